/*
 * Shows the typed text in three lists picked by tabs: styled versions from regenerate_texts, the
 * text wrapped between decorative prefix and suffix pairs, and saved favourites read from
 * recentNumberDB. tabsetup fills the input from SharedPreferences, builds the three tabs and loads
 * the first list. Tab selections and the generate button both call setRecyclerView with a list
 * number from 1 to 3. setRecyclerView builds a CoolTextAdapter on a worker thread and keeps it in
 * the coolTextAdapter field, then posts to the main looper to attach it to the RecyclerView.
 * getlist and getfavlist supply the option menus the adapter receives.
 */
package stylish.text.generator.fancyfonts.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import stylish.text.generator.fancyfonts.Adapters.CoolTextAdapter;
import stylish.text.generator.fancyfonts.DataAdda.recentNumberDB;
import stylish.text.generator.fancyfonts.Interfaces.updateInterface;
import stylish.text.generator.fancyfonts.Models.tool_model;
import stylish.text.generator.fancyfonts.R;
import stylish.text.generator.fancyfonts.regenerate_texts;

public class fragment_stylistFont extends Fragment implements updateInterface {

    /**
     * Written on the worker thread in setRecyclerView and read by the runnable it posts to the
     * main thread. It holds the most recently built adapter and is null until the first build
     * finishes.
     */
    private CoolTextAdapter coolTextAdapter;

    public fragment_stylistFont() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching to the container; the views are wired later in
        // onActivityCreated, once getView returns this layout.
        return inflater.inflate(R.layout.fragment_stylist_font, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is null when onCreateView produced no view, and setup is skipped in that case.
        if (getView() != null) {
            tabsetup(getView(), getContext());
        }

    }

    /**
     * Static helper usable from any activity. When nothing has focus, getCurrentFocus returns null
     * and the resulting exception is caught and ignored, like any other exception thrown here.
     */
    public static void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Does nothing while the fragment is not attached to an activity.
     */
    private void add_fragment(int containerId, Fragment fragment) {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(containerId, fragment);
        }
    }


    /**
     * Reads the SharedPreferences file named by R.string.saved_style, using that same string as
     * the key. "demo style" is returned both when the key is absent and when the fragment has no
     * context.
     */
    private String getSavedText() {
        String data="demo style";

        if (getContext() != null) {
            SharedPreferences preferences = getContext().getSharedPreferences(getContext().getString(R.string.saved_style), Context.MODE_PRIVATE);
            data = preferences.getString(getContext().getString(R.string.saved_style), "demo style");
        }
        return data;
    }

    /**
     * The input text is set before the first list is built at the end, since every list is built
     * from the input's current text. The tab listener is added after the three addTab calls, and
     * the first list is loaded directly rather than through onTabSelected.
     */
    private void tabsetup(View view, Context context) {
       final EditText editText = view.findViewById(R.id.input_text);
        editText.setText(getSavedText());
        final TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        final TabLayout.Tab current = tabLayout.newTab();
        final TabLayout.Tab art = tabLayout.newTab();
        final TabLayout.Tab fav = tabLayout.newTab();
        // Tab positions 0, 1 and 2 map to list numbers 1, 2 and 3, so this order must match both
        // the switch in onTabSelected and the +1 in the generate handler.
        tabLayout.addTab(current.setText("Current"));
        tabLayout.addTab(art.setText("Text Art"));
        tabLayout.addTab(fav.setText("Favourites"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(getResources().getColor(R.color.dim_white), getResources().getColor(R.color.white));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Switching tabs rebuilds the list from the text as it is now, with the spinner
                // and its delay. Reselecting the current tab does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        setRecyclerView(view, context, editText.getText().toString(), 1,true);
                        break;
                    case 1:
                        setRecyclerView(view, context, editText.getText().toString(), 2,true);
                        break;
                    case 2:
                        setRecyclerView(view, context, editText.getText().toString(), 3,true);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Loads list 1, the styled texts, for the Current tab that is shown first.
        setRecyclerView(view, context, editText.getText().toString(), 1,true);
        view.findViewById(R.id.generate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected position plus one gives the list number; for example, Text Art at
                // position 1 gives 2. progress is false, so there is no spinner and no half-second
                // pause.
                setRecyclerView(view, context, editText.getText().toString(), tabLayout.getSelectedTabPosition() + 1,false);
            }
        });


    }

    /**
     * frag picks the list: 1 is styled texts, 2 is text art and 3 is favourites. The adapter is
     * built off the main thread, while the RecyclerView setup and the visibility changes run in a
     * runnable posted to the main looper.
     */
    private void setRecyclerView(final View view, final Context context, final String editstring, final int frag, final boolean progress) {
        // When progress is set, the spinner is tinted and shown and the list is hidden, until the
        // posted runnable reverses both.
        if (progress) {
            ProgressBar progressBar=view.findViewById(R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.dim_white), PorterDuff.Mode.MULTIPLY);
            progressBar.setVisibility(View.VISIBLE);
            view.findViewById(R.id.recyclerview).setVisibility(View.INVISIBLE);
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Sleeps 500 ms only in the progress case, so the spinner stays up at least that
                // long. An interrupt ends the wait early and the build continues.
                if(progress){
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                Log.d("editlog", editstring + " " + frag);
                // There is no default branch: a frag outside 1 to 3 leaves coolTextAdapter as it
                // was, so any earlier adapter is attached again.
                switch (frag) {
                    case 1:
                        regenerate_texts regenerate_texts = new regenerate_texts();
                        ArrayList<String> styles = regenerate_texts.get(context, editstring);
                        // The regenerated styles and text art use getlist() with mode 2, which
                        // offers "Make Favourite". Favourites use getfavlist() with mode 1, which
                        // offers "Remove" in that slot.
                        coolTextAdapter = new CoolTextAdapter(styles, context, getlist(),2);
                        break;
                    case 2:
                        coolTextAdapter = new CoolTextAdapter(getart(editstring), context, getlist(),2);
                        break;
                    case 3:
                        coolTextAdapter = new CoolTextAdapter(getfav(context), context, getfavlist(),1);
                }
                final RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(progress){
                            view.findViewById(R.id.progress).setVisibility(View.GONE);
                            view.findViewById(R.id.recyclerview).setVisibility(View.VISIBLE);
                        }
                        // A new LinearLayoutManager is set on every rebuild. Attaching the adapter
                        // is skipped while the field is still null.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        if (coolTextAdapter != null) {
                            recyclerView.setAdapter(coolTextAdapter);
                        }
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Opens a recentNumberDB on the given context and returns its getCoolText list for the
     * Favourites tab.
     */
    private ArrayList<String> getfav(Context context) {
        recentNumberDB recentNumberDB = new recentNumberDB(context);
        return recentNumberDB.getCoolText();
    }

    /**
     * Puts the input between the prefix at index i of getfirst and the suffix at the same index of
     * getSecond, with single spaces between them. For "hi" and the pair "☛" and "☚", the line is
     * "☛ hi ☚". Where the suffix is empty, the line ends with a trailing space.
     */
    private ArrayList<String> getart(String editstring) {
        ArrayList<String> arrayList = new ArrayList<>();
        String[] firstarray = getfirst();
        String[] second = getSecond();
        String newdata;
        // The loop is bounded by the first array's length but indexes both arrays, so getSecond
        // must be at least as long as getfirst. Both currently hold 62 entries.
        for (int i = 0; i < firstarray.length; i++) {
            newdata = firstarray[i] + " " + editstring + " " + second[i];
            Log.d("looplog", "newdata  " + newdata);
            arrayList.add(newdata);
        }
        return arrayList;
    }

    /**
     * Six labelled options, each with a drawable, for styled and text-art items. getfavlist has
     * the same order except at index 4. Each call returns a new list.
     */
    private ArrayList<tool_model> getlist() {
        ArrayList<tool_model> tool_models = new ArrayList<>();
        tool_models.add(new tool_model("Select option", R.drawable.down_arrow));
        tool_models.add(new tool_model("Edit", R.drawable.edit));
        tool_models.add(new tool_model("WhatsApp", R.drawable.whatsgreen));
        tool_models.add(new tool_model("More Sharing", R.drawable.sharered));
        tool_models.add(new tool_model("Make Favourite", R.drawable.heart_icon));
        tool_models.add(new tool_model("Copy", R.drawable.copy));
        return tool_models;
    }

    /**
     * Used only for the Favourites list. Each call returns a new list.
     */
    private List<tool_model> getfavlist() {
        List<tool_model> tool_models = new ArrayList<>();
        tool_models.add(new tool_model("Select option", R.drawable.down_arrow));
        tool_models.add(new tool_model("Edit", R.drawable.edit));
        tool_models.add(new tool_model("WhatsApp", R.drawable.whatsgreen));
        tool_models.add(new tool_model("More Sharing", R.drawable.sharered));
        tool_models.add(new tool_model("Remove", R.drawable.remove_heart));
        tool_models.add(new tool_model("Copy", R.drawable.copy));
        return tool_models;
    }

    /**
     * Prefixes for getart, paired by index with getSecond. Adding or removing an entry here needs
     * the matching change there to keep the pairs aligned.
     */
    private String[] getfirst() {
        return new String[]{
                "•♫•♬•",
                "◦•●◉✿",
                "★彡",
                "\ua9c1",
                "°•✮•°",
                "\u25cf\u233e\u25cf\u2b24\u26ab\u2b24\u25cf",
                "▁ ▂ ▄ ▅ ▆ ▇ █",
                "▀▄▀▄▀▄",
                "║▌║▌║█│▌",
                "☛",
                "❣❢",
                "︻┳デ═—",
                "\u2584\ufe3b\u0337\u033f\u253b\u033f\u2550\u2501\u4e00",
                "\ufe3b\u2566\u0335\u0335\u0347\u033f\u033f\u033f\u033f\u2564\u2500\u2500",
                "︻┳═一",
                "•♥•♥•",
                "\u0387\u0660\u2022\u25cf\u2665",
                "♡❧❦❥☙",
                "☬",
                "(--)",
                "•.¸♡",
                "♨♨",
                "(\u1d54\u1d25\u1d54)(\u1d54\u1d25\u1d54)",
                "⚆ _ ⚆",
                "✦✧✧",
                "╚»★«╝",
                "【｡｡】",
                "➶➶➶➶➶",
                "ஜ۩۞۩ஜ",
                "«-(¯`v´¯)-«",
                "¤ (¯´☆✭.¸)¤",
                "★·.·´¯`·.·★[",
                "••¤(`×[¤",
                "•..·°¯))؟•",
                "¸,ø¤º°`°º¤ø,¸¸,ø¤º°",
                "°°°·.°·..·°¯°·..·",
                "•´¯`•.",
                "×º°”˜`”°º×",
                "• ••´º´•»",
                "|I{•------»",
                "§.•´¨'°÷•..×",
                "•°¯`••",
                "´¯`.¸¸.´¯`",
                "(¯`·.¸¸.-> °º",
                "|!¤'``'¤!|",
                "•..••´¯``•.¸¸.•`",
                "¸„.-•¹°”ˆ˜¨",
                "(¯´•..•",
                "••¤(`× ¤",
                "•´¯`•»",
                ".o0×X×0o.",
                ",-'^'~-.,,.-~",
                ".•°¤(¯`★´¯)¤°",
                "๑۞๑,¸¸,ø¤º°`°๑۩",
                "-漫'¨¯¨'·舞",
                "ღ(¯`◕‿◕´¯) ♫ ♪ ♫",
                "\u04c1",
                "༺",
                "\u0f12\u0fd0\u17da",
                "⫷",
                "\u26e3\uff6f\ufb62\u30c4\u30c3\u30b7\u30c4",
                "\u0131ll\u0131ll\u0131"
        };
    }

    /**
     * Suffixes paired by index with getfirst. Indices 11 to 14 hold empty strings, so those lines
     * end with the input followed by a trailing space.
     */
    private String[] getSecond() {
        return new String[]{
                "•♫•♬•",
                "✿◉●•◦",
                "彡★",
                "\ua9c2",
                "°•✮•°",
                "\u25cf\u2b24\u26ab\u2b24\u233e\u25cf",
                "█ ▇ ▆ ▅ ▄ ▂ ▁",
                "▄▀▄▀▄▀",
                "▌│█║▌║▌║",
                "☚",
                "❢❣",
                "",
                "",
                "",
                "",
                "♥•♥•♥•",
                "\u2665\u25cf\u2022\u0660\u0387",
                "\u0f89\u2661\u2767\u2766\u2765\u2619",
                "☬",
                "(--)",
                "♡¸.•",
                "♨♨",
                "(\u1d54\u1d25\u1d54)(\u1d54\u1d25\u1d54)",
                "⚆ _ ⚆",
                "✧✧✦",
                "╚»★«╝",
                "【｡｡】",
                "➷➷➷➷➷",
                "ஜ۩۞۩ஜ",
                "«-(¯`v´¯)-«",
                "¤ (¯´☆✭.¸)¤",
                "]★·.·´¯`·.·★",
                "¤]×´)¤••",
                "•._.·°¯))؟•",
                "°º¤ø,¸¸,ø¤º°`°º¤ø,¸",
                "·..·°¯°·.·° .·°°°",
                ".•´¯`•",
                "×º°”˜`”°º×",
                "\u00ab\u2022\u00b4\u00ba\u00b4\u2022\u2022 \u2022",
                "«------•}I|",
                "×,.•´¨'°÷•..§",
                "••´¯°•",
                "´¯`.¸¸.´¯`",
                "<.¸¸.·´¯)",
                "|!¤'``'¤!|",
                "•..••´¯``•.¸¸.•`",
                "¨˜ˆ”°¹•-.„¸",
                "\u2022..\u2022\u00b4\u00af)",
                "¤]×´)¤••",
                "«•´¯`•",
                ".o0×X×0o.",
                "~-.,,.-~'^'-,",
                "°¤(¯`★´¯)¤°•.",
                "๑۩ ,¸¸,ø¤º°`°๑۞๑",
                "舞'¨¯¨'·漫-",
                "♫ ♪ ♫ (¯`◕‿◕´¯)ღ",
                "\u04c1",
                "༻",
                "\u0f12\u0fd0\u17da",
                "⫸",
                "\u26e3\uff6f\ufb62\u30c4\u30c3\u30b7\u30c4",
                "\u0131ll\u0131ll\u0131"
        };
    }

    /**
     * Required by updateInterface. The body is empty, so calls leave the input and the lists
     * unchanged.
     */
    @Override
    public void update(String newText) {

    }
}
