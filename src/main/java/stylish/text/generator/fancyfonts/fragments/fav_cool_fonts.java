/*
 * Shows the saved favourite texts in a RecyclerView and adds new favourites as they are broadcast.
 * On activity creation a background thread opens recentNumberDB, reads the stored texts and builds
 * the adapter, and the main thread attaches it with a layout animation 150 ms later. While the
 * view exists, a local receiver for "update" intents passes each broadcast text to update, which
 * appends it unless it is already listed. The receiver is registered in onActivityCreated and
 * unregistered in onDestroyView, so those two calls must stay paired.
 */
package stylish.text.generator.fancyfonts.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import stylish.text.generator.fancyfonts.Adapters.CoolTextAdapter;
import stylish.text.generator.fancyfonts.DataAdda.recentNumberDB;
import stylish.text.generator.fancyfonts.Models.tool_model;
import stylish.text.generator.fancyfonts.R;

public class fav_cool_fonts extends Fragment {
    private Context context;
    /**
     * The list the adapter reads; update appends to it in place, so new texts appear after
     * notifyDataSetChanged.
     */
    private ArrayList<String> cooldata;
    private CoolTextAdapter coolTextAdapter;
    private Handler handler;
    private recentNumberDB recentNumberDB;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycle_view, container, false);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final RecyclerView recyclerView = getView().findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        handler = new Handler(Looper.getMainLooper());

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The database is opened and read on this worker thread; only the adapter binding
                // is posted to the main thread.
                recentNumberDB = new recentNumberDB(context);
                cooldata = recentNumberDB.getCoolText();

                coolTextAdapter = new CoolTextAdapter(cooldata, context, getList(), 1);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(context, R.anim.amimaoe);
                        recyclerView.setLayoutAnimation(layoutAnimationController);
                        recyclerView.setAdapter(coolTextAdapter);
                    }
                }, 150);

            }
        });
        thread.start();
        // Registered right after the thread starts, so a broadcast can arrive before cooldata is
        // set; update then ignores it.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("update"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * A local "update" broadcast carries a text made favourite elsewhere under "data".
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // getStringExtra returns null when the intent has no "data" extra, and that null is
            // passed on to update.
            update(intent.getStringExtra("data"));
        }
    };

    /**
     * Row options for favourites: the same six as the text art screen, except that "Remove" takes
     * the place of "Make Favourite".
     */
    private List<tool_model> getList() {
        List<tool_model> list = new ArrayList<>();
        list.add(new tool_model("Select option", R.drawable.down_arrow));
        list.add(new tool_model("Edit", R.drawable.edit));
        list.add(new tool_model("WhatsApp", R.drawable.whatsgreen));
        list.add(new tool_model("More Sharing", R.drawable.sharered));
        list.add(new tool_model("Remove", R.drawable.remove_heart));
        list.add(new tool_model("Copy", R.drawable.copy));
        return list;
    }

    public void update(String add) {
        // Any exception thrown by the check, the append or the notify is caught and ignored.
        try {
            // The contains check keeps each text only once; a null cooldata means the database
            // read has not finished, so the text is not added.
            if (cooldata != null && !cooldata.contains(add)) {
                cooldata.add(add);
                coolTextAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }
}
