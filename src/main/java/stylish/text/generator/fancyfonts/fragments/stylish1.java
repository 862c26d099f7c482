package stylish.text.generator.fancyfonts.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import stylish.text.generator.fancyfonts.Adapters.CoolTextAdapter;
import stylish.text.generator.fancyfonts.Models.tool_model;
import stylish.text.generator.fancyfonts.R;
import stylish.text.generator.fancyfonts.regenerate_texts;

/**
 * Lets the user type a text and shows its styled forms in a list. Before any input, the saved text
 * is shown.
 */
public class stylish1 extends Fragment {

    private EditText editText;
    private List<tool_model> list;
    private ArrayList<String> cool_data;
    private Context context;
    private regenerate_texts textGenerator;
    private RecyclerView recyclerView;
    private CoolTextAdapter coolTextAdapter;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stylish1, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once. The first load and getSavedStyle use it, while update fetches its own
        // context.
        context = getContext();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getView()!=null){
            editText=getView().findViewById(R.id.input_text);
            View view=getView().findViewById(R.id.generate);
            // The input is read when the button is clicked, so the latest typed text is used. An
            // empty field is passed on as an empty string, not null.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     update(editText.getText().toString());
                }
            });
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                //tool model designed for coolfontsadpater which receive the receiver
                list = new ArrayList<>();
                textGenerator = new regenerate_texts();
                addtolist();
                // Skips loading and binding when the view is already gone at this point.
                if (getView() != null) {
                    cool_data = textGenerator.get(context, getSavedStyle());//passed for text generation of cool fonts
                    // Binding must happen on the main thread. It is posted there with a 150 ms
                    // delay after generation.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The view can be destroyed during the delay, so it is checked again.
                            if (getView() != null) {
                                recyclerView = getView().findViewById(R.id.recycle);
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));//default vertical linearlayout
                                coolTextAdapter = new CoolTextAdapter(cool_data, context, list, 2);

                                recyclerView.setAdapter(coolTextAdapter);

                            }
                        }

                    }, 150);
                }
            }
        }).start();
    }

    /**
     * Called from the click on the main thread; generation moves to a worker thread. Needs
     * textGenerator from the first load; before that load has bound the list, the new rows wait for
     * it. Does nothing when detached or data is null.
     */
    public void update(final String data) {
        Log.d("looplog", "update");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                if (context == null || data == null) {
                    return;
                }
                // A new list, so the one the shown adapter reads is not changed off the main thread.
                final ArrayList<String> rows = textGenerator.get(context, data);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        cool_data = rows;
                        // Replaces the shown adapter with one built on the new data. Before the
                        // first load has bound the list, that bind shows cool_data.
                        if (recyclerView != null) {
                            CoolTextAdapter coolTextAdapter = new CoolTextAdapter(cool_data, context, list, 2);
                            recyclerView.setAdapter(coolTextAdapter);
                        }
                    }
                });
            }
        }).start();
    }

    private void addtolist() {//the receiver options shown for each text

        list.add(new tool_model("Select option", R.drawable.down_arrow));
        list.add(new tool_model("Edit", R.drawable.edit));
        list.add(new tool_model("WhatsApp", R.drawable.whatsgreen));
        list.add(new tool_model("More Sharing", R.drawable.sharered));
        list.add(new tool_model("Make Favourite", R.drawable.heart_icon));
        list.add(new tool_model("Copy", R.drawable.copy));


    }

    private String getSavedStyle() {
        // One string resource serves as both the preferences file name and the key. It falls back
        // to "demo stylish text".
        return context.getSharedPreferences(context.getString(R.string.saved_style), Context.MODE_PRIVATE)
                .getString(getString(R.string.saved_style), "demo stylish text");
    }
}
