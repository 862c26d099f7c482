/*
 * Shows a list of styled texts as cards: tapping the text opens the details screen, and a spinner
 * offers open, share to one fixed app, share through the system chooser, add to or remove from
 * favourites, and copy. The constructor puts one or two placeholder rows into the caller's list.
 * Those rows are then found by reference and bound as hidden views. The `which` flag sets the
 * favourites action: 1 removes the text from the database and from the list, and any other value
 * stores it. The adapter hears the local "cool" broadcast only while its list is on a window, and
 * several actions send "home" or "update" broadcasts.
 */
package stylish.text.generator.fancyfonts.Adapters;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import stylish.text.generator.fancyfonts.DataAdda.recentNumberDB;
import stylish.text.generator.fancyfonts.Models.tool_model;
import stylish.text.generator.fancyfonts.R;
import stylish.text.generator.fancyfonts.details;

public class CoolTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private Context context;
    /**
     * This is the caller's own list, not a copy. Placeholders are inserted into it and removed
     * texts are taken out of it, so the caller sees both changes.
     */
    private ArrayList<String> reply_data;
    private List<tool_model> list;
    private recentNumberDB recentNumberDB;
    /**
     * A value of 1 turns spinner action 4 into removal from favourites; any other value makes it
     * an add.
     */
    private int which;

    /**
     * These are the two view types returned by getItemViewType and checked in onCreateViewHolder
     * and onBindViewHolder.
     */
    private final int AD=1;

    private final int TEXT=0;

    /**
     * The placeholder row. Rows are told from it by reference, so a text that reads "ad" still
     * shows.
     */
    private static final String AD_ROW = new String("ad");


    public CoolTextAdapter(ArrayList<String> reply_data, Context context, List<tool_model> list, int which) {
        Log.d("adptlog","on create");
        this.reply_data = reply_data;
        this.context = context;
        this.list = list;
        this.which=which;
        recentNumberDB =new recentNumberDB(context);
        // Placeholders go in only when there are more than five texts. With 10 texts the list
        // becomes 11, with a placeholder at index 5. With 45 texts the first insert gives 46,
        // which passes the second check, so another placeholder goes in at index 40 and the size
        // becomes 47. Index 40 is counted after the first insert.
        if (this.reply_data.size()>5)
        {
            this.reply_data.add(5,AD_ROW);
            if (this.reply_data.size()>40)
                this.reply_data.add(40,AD_ROW);
            notifyDataSetChanged();
        }
        Log.d("adptlog","size"+reply_data.size());
    }

    /**
     * Any local "cool" broadcast rebinds every row. It is listened to only while a list showing
     * this adapter is on a window, so a replaced adapter or a closed screen is let go.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            notifyDataSetChanged();
        }
    };

    private final View.OnAttachStateChangeListener listening = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("cool"));
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnAttachStateChangeListener(listening);
        // A listener added now does not hear about an attach that already happened, so the
        // register call is made by hand for a list that is already on a window.
        if (recyclerView.isAttachedToWindow()) {
            listening.onViewAttachedToWindow(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnAttachStateChangeListener(listening);
        // The receiver is unregistered here as well, because the list may still be on a window
        // when this adapter is swapped out, and its later detach would no longer reach this
        // listener.
        listening.onViewDetachedFromWindow(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Placeholder rows get the "linear" layout; every other view type gets a text card.
        if (viewType==AD)
        {
            return new adholder(LayoutInflater.from(context).inflate(R.layout.linear,parent,false));

        }
        else
        {
            return new RecentViewHolder(LayoutInflater.from(context).inflate(R.layout.large_cool, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (getItemViewType(position)==AD)
        {
            // Placeholder rows are bound as hidden views, so they take up no space in the list.
            holder.itemView.setVisibility(View.GONE);
        }
        else {
            RecentViewHolder viewHolder = (RecentViewHolder) holder;
                viewHolder.text.setText(reply_data.get(position));
                viewHolder.text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // The position is read at tap time, not at bind time, because a removal
                        // shifts the rows below it without rebinding them.
                        context.startActivity(new Intent(context, details.class)
                                .putExtra("data",reply_data.get(holder.getAdapterPosition())));
                    }
                });


                // A new spinner adapter is made on every bind, with flag 1 to pick the compact
                // spinner item layout.
                SpinnerAdpater spinnerAdpater =new SpinnerAdpater(context,list,1);
                viewHolder.spinner.setAdapter(spinnerAdpater);
                // Setting the adapter selects item 0 and fires this listener once, but position 0
                // matches no case, so nothing runs. Each case sets the selection back to 0 because
                // a spinner does not report a second pick of the item already selected.
                viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                    {
                        Log.d("selolog",""+position);
                        switch (position)
                        {
                            case 1: {
                                context.startActivity(new Intent(context, details.class).putExtra("data", reply_data.get(holder.getAdapterPosition())));
                                viewHolder.spinner.setSelection(0);
                                break;
                            }
                            case 2:
                            {
                                shareWhats(reply_data.get(holder.getAdapterPosition()));
                                viewHolder.spinner.setSelection(0);
                                break;
                            }
                            case 3: {
                                shareall(reply_data.get(holder.getAdapterPosition()));
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("home"));
                                viewHolder.spinner.setSelection(0);
                                break;
                            }
                            case 4: {
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("home"));

                                // In the favourites list the text leaves the database and the
                                // shown list together. Anywhere else it is stored, and an "update"
                                // broadcast carries it.
                                if (which==1)
                                {
                                    removeFav(reply_data.get(holder.getAdapterPosition()));
                                    reply_data.remove(holder.getAdapterPosition());
                                    notifyItemRemoved(holder.getAdapterPosition());
                                }
                                else
                                    addFav(reply_data.get(holder.getAdapterPosition()));

                                viewHolder.spinner.setSelection(0);

                                break;
                            }
                            case 5:
                            {
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("home"));
                                copy(reply_data.get(holder.getAdapterPosition()));
                                viewHolder.spinner.setSelection(0);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
        }
    }


    private void removeFav(String text) {
        recentNumberDB.removeCoolText(text);
    }

    /**
     * Puts the text on the clipboard as plain text labelled "text", then confirms with a toast.
     */
    private void copy(String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context,"Copied",Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * The "update" broadcast goes out before the insert. Because the cool table's text column is
     * unique, adding a text that is already stored leaves a single row, and the toast still shows.
     */
    private void addFav(String s) {
        try {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("update").putExtra("data",s));
            recentNumberDB.addCoolText(s);
            Toast.makeText(context,"Added to favourites",Toast.LENGTH_SHORT).show();

        }
        catch (Exception e)
        {
        }
    }

    /**
     * Hands plain text to any app that accepts ACTION_SEND. If no activity can take it, the
     * exception is reported as an "app not installed" toast.
     */
    private void shareall(String text) {
        try {
            Intent i =new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT , text);
            i.setType("text/plain");
            context.startActivity(i);
        }
        catch (Exception e)
        {
            Toast.makeText(context,"app not installed",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like shareall but is limited to one package, so a device without that app gets the
     * "app not installed" toast.
     */
    private void shareWhats(String text) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setPackage("com.whatsapp");
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(i);
        }
        catch (Exception e)
        {
            Toast.makeText(context,"app not installed",Toast.LENGTH_SHORT).show();
        }
    }

    private void makeToast(String s) {
        Toast.makeText(context,s,Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        // The count includes placeholders, since they sit in the same list as the texts.
        return reply_data.size();

    }

    @Override
    public int getItemViewType(int position)
    {
        // Ad rows are the placeholders the constructor inserted, found by reference rather than
        // by index, since removing a text before one shifts it.
        if (reply_data.get(position)==AD_ROW)
        {
            return AD;
        }
        else
            return TEXT;
    }

    /**
     * Holds a placeholder row, which onBindViewHolder only ever hides.
     */
    private class adholder extends RecyclerView.ViewHolder
    {
        private LinearLayout linearLayout;

        private adholder(@NonNull View itemView)
        {
            super(itemView);
            linearLayout=itemView.findViewById(R.id.linear);
        }
    }

    /**
     * Holds a text card: the styled text and its action spinner.
     */
    private class RecentViewHolder extends RecyclerView.ViewHolder
    {
        private TextView text;
        private Spinner spinner;

        public RecentViewHolder(@NonNull View itemView)
        {
            super(itemView);
            text =itemView.findViewById(R.id.text);
            spinner =itemView.findViewById(R.id.spinner);
        }
    }


}
