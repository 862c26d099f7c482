/*
 * Fragment that shows a list of decorated text rows, each made by wrapping a saved phrase between
 * an opening decoration and the closing decoration at the same index. After the activity is
 * created, a background thread fills the option list and both decoration arrays and reads the
 * phrase from shared preferences. A delayed main-thread step then binds the rows to the
 * RecyclerView. update later rebuilds the rows for a new phrase from the same arrays and swaps in
 * a fresh adapter. The fields are written on worker threads and read on the main thread.
 */
package stylish.text.generator.fancyfonts.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import stylish.text.generator.fancyfonts.Adapters.CoolTextAdapter;
import stylish.text.generator.fancyfonts.Models.tool_model;
import stylish.text.generator.fancyfonts.R;

public class art extends Fragment
{
    /**
     * Opening decorations, paired by index with second. Filled once by getfirstlist on the first
     * worker thread and reused by every later update.
     */
    private String[] first;
    /**
     * Closing decorations. An empty entry leaves the row ending in the phrase plus one space.
     */
    private String[] second;
    /**
     * Rows currently shown. update replaces the whole list on the main thread instead of editing
     * it.
     */
    private ArrayList<String> cool_data;
    private RecyclerView recyclerView;
    private CoolTextAdapter coolTextAdapter;
    /**
     * Action options handed unchanged to every adapter this fragment creates.
     */
    private List<tool_model> list;
    /**
     * Captured in onCreate and used by the first bind. update asks for the context again instead.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third argument is false because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.recycle_view, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);


        Log.d("looplog", "activity created");

        final View view = getView();
        // With no view there is nothing to bind, so no worker thread starts.
        if (view == null) {
            return;
        }
        // build the decorated list off the main thread, then attach the adapter on the main thread
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The list must exist before addtolist appends to it. Building it here, rather
                // than at declaration, gives each run a fresh six-item list.
                list = new ArrayList<>();
                getfirstlist();
                cool_data = new ArrayList<>();

                addtolist();
                // The preferences are read on the worker thread, so the lookup never blocks the
                // main thread.
                String newdata = getSavedStyle();
                Log.d("looplog", "newdata  " + newdata);
                if (first != null && second != null) {

                    for (int i = 0; i < first.length; i++) {
                        // Indices past the end of second are skipped, so extra opening decorations
                        // produce no row.
                        if (second.length > i) {
                            // For example, with the default phrase, entry 11 becomes first[11] + "
                            // text art " followed by an empty closing, because second[11] is "".
                            String data = first[i] + " " + newdata + " " + second[i];
                            Log.d("looplog", "newdata  " + data);
                            cool_data.add(data);
                        }
                    }
                }

                // Views may only be touched on the main thread. The bind runs there 150 ms after
                // the rows are built and reuses the view captured before the thread started.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("looplog", "set rec " + cool_data.size());
                        recyclerView = view.findViewById(R.id.recycle);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        // The adapter receives the row list itself, so anything later written into
                        // cool_data's old list would also reach it.
                        coolTextAdapter = new CoolTextAdapter(cool_data, context, list, 2);
                        recyclerView.setAdapter(coolTextAdapter);

                    }
                }, 150);
            }
        });
        thread.start();
    }

    /**
     * Rebuilds the rows from newdata, using the arrays already filled. Before onActivityCreated's
     * thread and its posted step have bound the list, the new rows wait for that bind.
     */
    public void update(String newdata) {
        Log.d("looplog", "art update");
        // Each call starts its own thread. If calls overlap, the one whose main-thread post runs
        // last decides what is shown.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Fills a fresh list, so the one the old adapter reads is not changed off the main
                // thread, and its rows are replaced rather than appended to.
                ArrayList<String> rows = new ArrayList<>();
                // If getfirstlist has not run yet, no rows are built, so the new adapter shows an
                // empty list.
                if (first != null && second != null) {

                    for (int i = 0; i < first.length; i++) {
                        String data = first[i] + " " + newdata + " " + second[i];
                        Log.d("looplog", "newdata  " + data);
                        rows.add(data);
                    }
                }

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Assigning here, on the main thread, keeps the swap ordered with other
                        // main-thread reads of cool_data.
                        cool_data = rows;
                        // recyclerView stays null until the delayed bind in onActivityCreated
                        // runs. Until then, only cool_data changes.
                        if (recyclerView != null) {
                            // A new adapter is built rather than notifying the old one, so the old
                            // adapter keeps its own row list untouched.
                            CoolTextAdapter adapter = new CoolTextAdapter(cool_data, getContext(), list, 2);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                });
            }
        });
        thread.start();


    }


    /**
     * Appends the options in display order, each label with its icon. Calling it twice on the same
     * list would duplicate all six.
     */
    private void addtolist() {

        list.add(new tool_model("Select option", R.drawable.down_arrow));
        list.add(new tool_model("Edit", R.drawable.edit));
        list.add(new tool_model("WhatsApp", R.drawable.whatsgreen));
        list.add(new tool_model("More Sharing", R.drawable.sharered));
        list.add(new tool_model("Make Favourite", R.drawable.heart_icon));
        list.add(new tool_model("Copy", R.drawable.copy));

    }

    private void getfirstlist() {

        // Opening decorations. Row i uses entry i here and entry i of second as its closing.
        first = new String[]{
                "\u2022\u266b\u2022\u266c\u2022", "\u25e6\u2022\u25cf\u25c9\u273f", "\u2605\u5f61",
                "\ua9c1", "\u00b0\u2022\u272e\u2022\u00b0", "\u25cf\u233e\u25cf\u2b24\u26ab\u2b24\u25cf",
                "\u2581 \u2582 \u2584 \u2585 \u2586 \u2587 \u2588",
                "\u2580\u2584\u2580\u2584\u2580\u2584",
                "\u2551\u258c\u2551\u258c\u2551\u2588\u2502\u258c", "\u261b", "\u2763\u2762",
                "\ufe3b\u2533\u30c7\u2550\u2014",
                "\u2584\ufe3b\u0337\u033f\u253b\u033f\u2550\u2501\u4e00",
                "\ufe3b\u2566\u0335\u0335\u0347\u033f\u033f\u033f\u033f\u2564\u2500\u2500", "\ufe3b\u2533\u2550\u4e00",
                "\u2022\u2665\u2022\u2665\u2022",
                "\u0387\u0660\u2022\u25cf\u2665",
                "\u2661\u2767\u2766\u2765\u2619", "\u262c",
                "(--)", "\u2022.\u00b8\u2661",
                "\u2668\u2668", "(\u1d54\u1d25\u1d54)(\u1d54\u1d25\u1d54)", "\u2686 _ \u2686", "\u2726\u2727\u2727",
                "\u255a\u00bb\u2605\u00ab\u255d",
                "\u3010\uff61\uff61\u3011", "\u27b6\u27b6\u27b6\u27b6\u27b6", "\u0b9c\u06e9\u06de\u06e9\u0b9c",
                "\u00ab-(\u00af`v\u00b4\u00af)-\u00ab",
                "\u00a4 (\u00af\u00b4\u2606\u272d.\u00b8)\u00a4", "\u2605\u00b7.\u00b7\u00b4\u00af`\u00b7.\u00b7\u2605[",
                "\u2022\u2022\u00a4(`\u00d7[\u00a4",
                "\u2022..\u00b7\u00b0\u00af))\u061f\u2022",
                "\u00b8,\u00f8\u00a4\u00ba\u00b0`\u00b0\u00ba\u00a4\u00f8,\u00b8\u00b8,\u00f8\u00a4\u00ba\u00b0",
                "\u00b0\u00b0\u00b0\u00b7.\u00b0\u00b7..\u00b7\u00b0\u00af\u00b0\u00b7..\u00b7",
                "\u2022\u00b4\u00af`\u2022.", "\u00d7\u00ba\u00b0\u201d\u02dc`\u201d\u00b0\u00ba\u00d7",
                "\u2022 \u2022\u2022\u00b4\u00ba\u00b4\u2022\u00bb", "|I{\u2022------\u00bb",
                "\u00a7.\u2022\u00b4\u00a8'\u00b0\u00f7\u2022..\u00d7", "\u2022\u00b0\u00af`\u2022\u2022",
                "\u00b4\u00af`.\u00b8\u00b8.\u00b4\u00af`",
                "(\u00af`\u00b7.\u00b8\u00b8.-> \u00b0\u00ba", "|!\u00a4'``'\u00a4!|",
                "\u2022..\u2022\u2022\u00b4\u00af``\u2022.\u00b8\u00b8.\u2022`",
                "\u00b8\u201e.-\u2022\u00b9\u00b0\u201d\u02c6\u02dc\u00a8", "(\u00af\u00b4\u2022..\u2022",
                "\u2022\u2022\u00a4(`\u00d7 \u00a4", "\u2022\u00b4\u00af`\u2022\u00bb", ".o0\u00d7X\u00d70o.",
                ",-'^'~-.,,.-~",
                ".\u2022\u00b0\u00a4(\u00af`\u2605\u00b4\u00af)\u00a4\u00b0",
                "\u0e51\u06de\u0e51,\u00b8\u00b8,\u00f8\u00a4\u00ba\u00b0`\u00b0\u0e51\u06e9",
                "-\u6f2b'\u00a8\u00af\u00a8'\u00b7\u821e",
                "\u10e6(\u00af`\u25d5\u203f\u25d5\u00b4\u00af) \u266b \u266a \u266b", "\u04c1", "\u0f3a",
                "\u0f12\u0fd0\u17da", "\u2af7", "\u26e3\uff6f\ufb62\u30c4\u30c3\u30b7\u30c4", "\u0131ll\u0131ll\u0131"};

        // Closing decorations. Entries 11 to 14 are empty, so those rows have no closing
        // decoration.
        second = new String[]{
                "\u2022\u266b\u2022\u266c\u2022", "\u273f\u25c9\u25cf\u2022\u25e6", "\u5f61\u2605",
                "\ua9c2", "\u00b0\u2022\u272e\u2022\u00b0", "\u25cf\u2b24\u26ab\u2b24\u233e\u25cf",
                "\u2588 \u2587 \u2586 \u2585 \u2584 \u2582 \u2581",
                "\u2584\u2580\u2584\u2580\u2584\u2580",
                "\u258c\u2502\u2588\u2551\u258c\u2551\u258c\u2551", "\u261a", "\u2762\u2763", "", "", "", "",
                "\u2665\u2022\u2665\u2022\u2665\u2022", "\u2665\u25cf\u2022\u0660\u0387",
                "\u0f89\u2661\u2767\u2766\u2765\u2619", "\u262c", "(--)",
                "\u2661\u00b8.\u2022",
                "\u2668\u2668", "(\u1d54\u1d25\u1d54)(\u1d54\u1d25\u1d54)", "\u2686 _ \u2686", "\u2727\u2727\u2726",
                "\u255a\u00bb\u2605\u00ab\u255d", "\u3010\uff61\uff61\u3011", "\u27b7\u27b7\u27b7\u27b7\u27b7",
                "\u0b9c\u06e9\u06de\u06e9\u0b9c", "\u00ab-(\u00af`v\u00b4\u00af)-\u00ab",
                "\u00a4 (\u00af\u00b4\u2606\u272d.\u00b8)\u00a4",
                "]\u2605\u00b7.\u00b7\u00b4\u00af`\u00b7.\u00b7\u2605", "\u00a4]\u00d7\u00b4)\u00a4\u2022\u2022",
                "\u2022._.\u00b7\u00b0\u00af))\u061f\u2022",
                "\u00b0\u00ba\u00a4\u00f8,\u00b8\u00b8,\u00f8\u00a4\u00ba\u00b0`\u00b0\u00ba\u00a4\u00f8,\u00b8",
                "\u00b7..\u00b7\u00b0\u00af\u00b0\u00b7.\u00b7\u00b0 .\u00b7\u00b0\u00b0\u00b0",
                ".\u2022\u00b4\u00af`\u2022", "\u00d7\u00ba\u00b0\u201d\u02dc`\u201d\u00b0\u00ba\u00d7",
                "\u00ab\u2022\u00b4\u00ba\u00b4\u2022\u2022 \u2022",
                "\u00ab------\u2022}I|",
                "\u00d7,.\u2022\u00b4\u00a8'\u00b0\u00f7\u2022..\u00a7", "\u2022\u2022\u00b4\u00af\u00b0\u2022",
                "\u00b4\u00af`.\u00b8\u00b8.\u00b4\u00af`", "<.\u00b8\u00b8.\u00b7\u00b4\u00af)",
                "|!\u00a4'``'\u00a4!|", "\u2022..\u2022\u2022\u00b4\u00af``\u2022.\u00b8\u00b8.\u2022`",
                "\u00a8\u02dc\u02c6\u201d\u00b0\u00b9\u2022-.\u201e\u00b8", "\u2022..\u2022\u00b4\u00af)",
                "\u00a4]\u00d7\u00b4)\u00a4\u2022\u2022",
                "\u00ab\u2022\u00b4\u00af`\u2022", ".o0\u00d7X\u00d70o.", "~-.,,.-~'^'-,",
                "\u00b0\u00a4(\u00af`\u2605\u00b4\u00af)\u00a4\u00b0\u2022.",
                "\u0e51\u06e9 ,\u00b8\u00b8,\u00f8\u00a4\u00ba\u00b0`\u00b0\u0e51\u06de\u0e51",
                "\u821e'\u00a8\u00af\u00a8'\u00b7\u6f2b-",
                "\u266b \u266a \u266b (\u00af`\u25d5\u203f\u25d5\u00b4\u00af)\u10e6",
                "\u04c1",
                "\u0f3b",
                "\u0f12\u0fd0\u17da",
                "\u2af8",
                "\u26e3\uff6f\ufb62\u30c4\u30c3\u30b7\u30c4",
                "\u0131ll\u0131ll\u0131"};
        // Logs both lengths, so an index mismatch between the arrays is visible in the log.
        Log.d("lengthlgo", "first "+first.length+"  sedond "+second.length);
    }

    /**
     * Returns the saved phrase. It falls back to "text art" both when the fragment has no activity
     * and when nothing is stored.
     */
    private String getSavedStyle() {
        String saved = "text art";
        Activity activity;
        activity = getActivity();
        if (activity != null) {
            // The preferences file and the key inside it share the same name, so whatever writes
            // the phrase must use both.
            SharedPreferences pref = activity.getSharedPreferences("demo_art",
                    Activity.MODE_PRIVATE);


            // The same default as above applies when the key is absent, so callers never receive
            // null from this lookup.
            saved = pref.getString("demo_art", "text art");
        }

        return saved;
    }
}
