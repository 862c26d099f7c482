package stylish.text.generator.fancyfonts.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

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
 * Shows the generated styles of a text in a vertical list. The list is built on a worker thread
 * and bound on the main thread.
 */
public class generated_cool_fonts extends Fragment {


    private List<tool_model> list;
    private ArrayList<String> cool_data;
    private Context context;
    private regenerate_texts textGenerator;
    private RecyclerView recyclerView;
    private CoolTextAdapter coolTextAdapter;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycle_view, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here. The first load and getSavedStyle use this value, while update asks
        // getContext() again each time.
        context = getContext();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new Thread(new Runnable() {
            @Override
            public void run() {
                //calling tool model designed for coolfonts adapter's receiver model
                list = new ArrayList<>();
                textGenerator = new regenerate_texts();
                addtolist();
                // The view may already be gone when generation starts; then nothing is loaded or
                // bound.
                if (getView() != null) {
                    cool_data = textGenerator.get(context, getSavedStyle());//text generator to display the cool fonts
                    // Views may only be touched on the main thread, so binding is posted there and
                    // runs 150 ms after generation ends.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Checked again because the view can be destroyed during the delay.
                            if (getView() != null) {
                                recyclerView = getView().findViewById(R.id.recycle);
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));//as it is vertical scrolling so its set to default linearlaoutlist
                                coolTextAdapter = new CoolTextAdapter(cool_data, context, list, 2);

                                LayoutAnimationController controller= AnimationUtils.loadLayoutAnimation(context,
                                        R.anim.amimaoe);
                                // Set before the adapter so the first rows shown play the layout
                                // animation.
                                recyclerView.setLayoutAnimation(controller);
                                recyclerView.setAdapter(coolTextAdapter);

                            }
                        }

                    }, 150);
                }
            }
        }).start();
    }

    /**
     * Regenerates the styles for the given text. Needs textGenerator from the first load; before
     * that load has bound the list, the new rows wait for it. Returns without change when the
     * fragment has no context or data is null.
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
                final ArrayList<String> rows = textGenerator.get(context, data);//cool fonts to be generated according to the given data
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        cool_data = rows;
                        // A new adapter replaces the old one instead of notifying it of changed
                        // data. Before the first load has bound the list, that bind shows cool_data.
                        if (recyclerView != null) {
                            CoolTextAdapter coolTextAdapter = new CoolTextAdapter(cool_data, context, list, 2);
                            recyclerView.setAdapter(coolTextAdapter);
                        }
                    }
                });
            }
        }).start();
    }

    private void addtolist() {//the receiver model added

        list.add(new tool_model("Select option", R.drawable.down_arrow));
        list.add(new tool_model("Edit", R.drawable.edit));
        list.add(new tool_model("WhatsApp", R.drawable.whatsgreen));
        list.add(new tool_model("More Sharing", R.drawable.sharered));
        list.add(new tool_model("Make Favourite", R.drawable.heart_icon));
        list.add(new tool_model("Copy", R.drawable.copy));


    }

    private String getSavedStyle() {
        // The same string resource names both the preferences file and the key. "demo stylish
        // text" is used when nothing is saved.
        return context.getSharedPreferences(context.getString(R.string.saved_style), Context.MODE_PRIVATE)
                .getString(getString(R.string.saved_style), "demo stylish text");
    }
}
