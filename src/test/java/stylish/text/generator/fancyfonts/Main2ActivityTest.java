/*
 * Drives the bottom-navigation screen. It checks that each navigation item swaps the fragment in
 * R.id.frame and the action bar title, and that the menu opens the privacy page or exits. Back
 * shows a rating dialog whose top choice opens the store page. A local "main" broadcast shows an
 * update prompt that also leads there. Switching the stylist's tabs lists styles, art and saved
 * favourites, following the text generated from the input.
 */
package stylish.text.generator.fancyfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stylish.text.generator.fancyfonts.DataAdda.recentNumberDB;
import stylish.text.generator.fancyfonts.fragments.fragment_emojiText;
import stylish.text.generator.fancyfonts.fragments.fragment_stylistFont;
import stylish.text.generator.fancyfonts.fragments.fragment_textRepeater;

/**
 * The screen with the bottom navigation and the stylist's tabs.
 */
public class Main2ActivityTest extends AppTest {
    /**
     * The store page expected from both the rating dialog and the update prompt.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=stylish.text.generator.fancyfonts";

    @Test
    public void tabsSwapTheToolsAndTheMenuActs() throws Exception {
        Main2Activity activity = start(Main2Activity.class);
        // The stylist fragment is the one shown on start.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof fragment_stylistFont);
        assertEquals("Stylish Text", activity.getSupportActionBar().getTitle());
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        // setSelectedItemId fires the same listener as a tap. Settling lets the fragment
        // transaction and the title change complete before the checks.
        navigation.setSelectedItemId(R.id.emoji);
        Launch.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof fragment_emojiText);
        assertEquals("Emoji Letter", activity.getSupportActionBar().getTitle());
        navigation.setSelectedItemId(R.id.text_repeat);
        Launch.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof fragment_textRepeater);
        assertEquals("Text Repeater", activity.getSupportActionBar().getTitle());

        // clickMenuItem routes through onOptionsItemSelected as a real menu tap would.
        shadowOf(activity).clickMenuItem(R.id.privacy);
        assertTrue(next(activity).getDataString().contains("privacy-policy"));
        shadowOf(activity).clickMenuItem(R.id.exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksForARatingAndTheTopOnesOpenTheStore() throws Exception {
        Main2Activity activity = start(Main2Activity.class);
        activity.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertFalse(activity.isFinishing());
        // image4 counts as a top rating, so it starts the store intent and closes the dialog.
        rating.findViewById(R.id.image4).performClick();
        assertEquals(STORE, next(activity).getDataString());
        assertFalse(rating.isShowing());
        // Once a rating has been chosen, back finishes instead of asking again.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainBroadcastShowsTheUpdatePrompt() throws Exception {
        Main2Activity activity = start(Main2Activity.class);
        // The prompt reacts to the "main" action sent through LocalBroadcastManager. Settling lets
        // the broadcast reach its receiver.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("main"));
        Launch.settle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The prompt's button opens the store and closes the prompt.
        update.findViewById(R.id.button).performClick();
        assertEquals(STORE, next(activity).getDataString());
        assertFalse(update.isShowing());
    }

    @Test
    public void stylistTabsListStylesArtAndFavourites() throws Exception {
        // The text is saved before the activity starts, so the favourites tab shows exactly this
        // one entry.
        new recentNumberDB(RuntimeEnvironment.getApplication()).addCoolText("kept");
        Main2Activity activity = start(Main2Activity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Before any input, the first style row renders the default demo text.
        assertEquals("𝐝𝐞𝐦𝐨 𝐬𝐭𝐲𝐥𝐞", rows(list).get(0));

        tabs.getTabAt(1).select();
        Launch.settle();
        List<String> art = rows(list);
        // The art tab shows 62 visible rows, each wrapping the demo text in its own ornament.
        assertEquals(62, art.size());
        assertTrue(art.contains("☛ demo style ☚"));

        ((EditText) activity.findViewById(R.id.input_text)).setText("Abc");
        // Typing alone changes nothing; the generate button applies the input to the list.
        activity.findViewById(R.id.generate).performClick();
        Launch.settle();
        assertTrue(rows(list).contains("☛ Abc ☚"));

        tabs.getTabAt(2).select();
        Launch.settle();
        // The favourites tab shows saved texts, not the typed one.
        assertEquals(Arrays.asList("kept"), rows(list));

        tabs.getTabAt(0).select();
        Launch.settle();
        // Returning to the first tab shows that the generated text reached the styles as well,
        // lower-cased by the style, as the expected value shows.
        assertEquals("𝐚𝐛𝐜", rows(list).get(0));
    }
}
