/*
 * Builds a list of decorated text rows and shows them in a RecyclerView, each row wrapping a
 * phrase between a left and a right ornament taken from two paired arrays. When the activity is
 * created, a background thread fills the ornament arrays and the six row options, reads the saved
 * phrase and builds the rows. It then posts the RecyclerView setup to the main thread 150 ms
 * later. The generate button calls update with the typed text, which rebuilds the rows from the
 * same arrays and swaps in a new adapter; if first or second is still null, it yields an empty
 * list.
 */
package stylish.text.generator.fancyfonts.fragments;

import android.content.Context;
import android.content.SharedPreferences;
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

public class art1 extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Row options handed to every CoolTextAdapter this fragment creates; filled once by addtolist
     * on the load thread.
     */
    private List<tool_model> list;
    /**
     * first[i] and second[i] are the left and right ornaments of row i, so the two arrays are
     * paired by index.
     */
    private String[] first;
    private String[] second;
    /**
     * Rows currently shown; update replaces this reference with a new list instead of editing it.
     */
    private ArrayList<String> cool_data;
    private CoolTextAdapter coolTextAdapter;
    private EditText editText;
    /**
     * Captured in onCreate and used for the layout manager and the first adapter.
     */
    private Context context;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.stylish1, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getContext();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("looplog", "activity created");
        View view = getView();
        // getView is null when onCreateView returned no view, and then nothing is wired or loaded.
        if (view != null) {
            editText = getView().findViewById(R.id.input_text);
            getView().findViewById(R.id.generate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    update(editText.getText().toString());
                }
            });
            // The arrays, option list and saved phrase are prepared off the main thread; only the
            // view work is posted back.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Both lists are created before the helpers run, because addtolist adds into
                    // list and would fail on a null field.
                    list = new ArrayList<>();
                    getfirstlist();

                    cool_data = new ArrayList<>();
                    addtolist();
                    // Falls back to "text art" when nothing is saved or no activity is attached.
                    String newdata = getSavedStyle();
                    Log.d("looplog", "newdata  " + newdata);
                    if (first != null && second != null) {
                        for (int i = 0; i < first.length; i++) {
                            // Only indices present in both arrays make a row, so first can never
                            // be read past the end of second. With the default phrase, row 0
                            // becomes "•♫•♬• text art •♫•♬•".
                            if (second.length>i)
                            {
                                String data = first[i] + " " + newdata + " " + second[i];
                                Log.d("looplog", "newdata  " + data);
                                cool_data.add(data);
                            }
                        }
                    }
                    // Views may only be touched on the main thread, so the RecyclerView lookup and
                    // binding are posted there, using the view captured above rather than getView.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("looplog", "set rec " + cool_data.size());
                            recyclerView = view.findViewById(R.id.recycle);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            coolTextAdapter = new CoolTextAdapter(cool_data, context, list, 2);
                            recyclerView.setAdapter(coolTextAdapter);
                        }
                    }, 150);


                }
            });
            thread.start();
        }
    }

    /**
     * Rebuilds every row with the given text in place of the saved one. It reuses the arrays and
     * list from the initial load; before that load has bound the list, the new rows wait for it.
     */
    public void update(String data) {
        Log.d("looplog", "art update");
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // A fresh list, so the one the shown adapter reads is not changed off the main
                // thread, and each call replaces the rows instead of appending to them.
                ArrayList<String> rows = new ArrayList<>();
                if (first != null && second != null) {
                    for (int i = 0; i < first.length; i++) {
                        // Same row shape as the initial load, with the typed text as the phrase:
                        // for index 3 and input "hello" the row is "꧁ hello ꧂".
                        String newdata = (first[i] + " " + data + " " + second[i]);
                        Log.d("looplog", "newdata  " + newdata);
                        rows.add(newdata);
                    }
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cool_data = rows;
                        // A new adapter is attached on every update rather than notifying the
                        // existing one. Before the first bind, that bind shows cool_data.
                        if (recyclerView != null) {
                            CoolTextAdapter coolTextAdapter = new CoolTextAdapter(cool_data, getContext(), list, 2);
                            recyclerView.setAdapter(coolTextAdapter);
                        }
                    }
                });


            }
        });
        thread.start();

    }

    /**
     * Appends the six row options in display order, each pairing a label with a drawable; the
     * adapter receives this list as built.
     */
    private void addtolist() {
        list.add(new tool_model("Select option", R.drawable.down_arrow));
        list.add(new tool_model("Edit", R.drawable.edit));
        list.add(new tool_model("WhatsApp", R.drawable.whatsgreen));
        list.add(new tool_model("More Sharing", R.drawable.sharered));
        list.add(new tool_model("Make Favourite", R.drawable.heart_icon));
        list.add(new tool_model("Copy", R.drawable.copy));

    }

    /**
     * Fills the paired ornament arrays. Where second holds an empty string, that row has only a
     * left ornament followed by the phrase and a trailing space.
     */
    private void getfirstlist() {
        first = new String[]{"•♫•♬•", "◦•●◉✿" ,  "★彡" ,"꧁", "°•✮•°" , "●⌾●⬤⚫⬤●" , "▁ ▂ ▄ ▅ ▆ ▇ █" , "▀▄▀▄▀▄", "║▌║▌║█│▌",
                "☛",
                "❣❢",
                "︻┳デ═—",
                "▄︻\u0337\u033f┻\u033f═━一",
                "︻╦\u0335\u0335\u0347\u033f\u033f\u033f\u033f╤──",
                "︻┳═一","•♥•♥•","\u0387\u0660•●♥","♡❧❦❥☙","☬","(--)","•.¸♡","♨♨","(ᵔᴥᵔ)(ᵔᴥᵔ)","⚆ _ ⚆","✦✧✧","╚»★«╝","【｡｡】","➶➶➶➶➶","ஜ۩۞۩ஜ","«-(¯`v´¯)-«","¤ (¯´☆✭.¸)¤","★·.·´¯`·.·★[","••¤(`×[¤","•..·°¯))؟•","¸,ø¤º°`°º¤ø,¸¸,ø¤º°","°°°·.°·..·°¯°·..·","•´¯`•.","×º°”˜`”°º×","• ••´º´•»","|I{•------»","§.•´¨'°÷•..×","•°¯`••","´¯`.¸¸.´¯`","(¯`·.¸¸.-> °º","|!¤'``'¤!|","•..••´¯``•.¸¸.•`","¸„.-•¹°”ˆ˜¨","(¯´•..•","••¤(`× ¤","•´¯`•»",".o0×X×0o.",",-'^'~-.,,.-~",".•°¤(¯`★´¯)¤°","๑۞๑,¸¸,ø¤º°`°๑۩","-漫'¨¯¨'·舞","ღ(¯`◕‿◕´¯) ♫ ♪ ♫","Ӂ","༺","༒࿐៚","⫷","⛣ｯ\ufb62ツッシツ","ıllıllı"
        };
        second = new String[]{"•♫•♬•", "✿◉●•◦","彡★" ,"꧂" , "°•✮•°" ,"●⬤⚫⬤⌾●", "█ ▇ ▆ ▅ ▄ ▂ ▁" , "▄▀▄▀▄▀" ,"▌│█║▌║▌║"  ,"☚",
                "❢❣" ,"","","","",
                "♥•♥•♥•","♥●•\u0660\u0387","\u0f89♡❧❦❥☙",
                "☬","(--)",
                "♡¸.•",
                "♨♨",
                "(ᵔᴥᵔ)(ᵔᴥᵔ)",
                "⚆ _ ⚆",
                "✧✧✦",
                "╚»★«╝",
                "【｡｡】",
                "➷➷➷➷➷",
                "ஜ۩۞۩ஜ",
                "«-(¯`v´¯)-«","¤ (¯´☆✭.¸)¤","]★·.·´¯`·.·★"
                ,"¤]×´)¤••"
                ,"•._.·°¯))؟•"
                , "°º¤ø,¸¸,ø¤º°`°º¤ø,¸" ,
                "·..·°¯°·.·° .·°°°",
                ".•´¯`•",
                "×º°”˜`”°º×",
                "«•´º´•• •"
                ,"«------•}I|","×,.•´¨'°÷•..§","••´¯°•",
                "´¯`.¸¸.´¯`",
                "<.¸¸.·´¯)","|!¤'``'¤!|"
                ,"•..••´¯``•.¸¸.•`",
                "¨˜ˆ”°¹•-.„¸","•..•´¯)","¤]×´)¤••","«•´¯`•",".o0×X×0o."
                ,"~-.,,.-~'^'-,","°¤(¯`★´¯)¤°•.","๑۩ ,¸¸,ø¤º°`°๑۞๑","舞'¨¯¨'·漫-","♫ ♪ ♫ (¯`◕‿◕´¯)ღ","Ӂ","༻",
                "༒࿐៚" ,"⫸","⛣ｯ\ufb62ツッシツ","ıllıllı"
        };
        Log.d("lengthlgo","first "+first.length +"  sedond "+second.length);
    }

    /**
     * Reads the phrase stored under the key "demo_art" in the private preferences file of the same
     * name.
     */
    private String getSavedStyle() {
        Context context = getActivity();
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("demo_art", Context.MODE_PRIVATE);
            return sharedPreferences.getString("demo_art", "text art");
        }
        return "text art";
    }
}
