/*
 * Covers the details editor. It checks that the "data" extra fills the edit field and that each of
 * the four sharing tiles acts on the text as edited, not as passed in. It also checks that back
 * first shows a rating dialog and finishes only once a rating is chosen, while up navigation
 * finishes at once.
 */
package stylish.text.generator.fancyfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stylish.text.generator.fancyfonts.DataAdda.recentNumberDB;

/**
 * The editor: the text it is given, its sharing grid, and leaving it.
 */
public class DetailsTest extends AppTest {

    @Test
    public void sharingGridActsOnTheEditedText() throws Exception {
        details activity = start(details.class, new Intent().putExtra("data", "hello"));
        EditText editText = activity.findViewById(R.id.editText);
        assertEquals("hello", editText.getText().toString());
        // The field is changed before any tile is clicked, so the asserts prove that the tiles
        // read the field at click time.
        editText.setText("edited");
        GridView grid = activity.findViewById(R.id.grid);
        assertEquals(4, grid.getAdapter().getCount());

        // Tile 1 shares through a plain ACTION_SEND chooser intent, tile 2 saves to favourites and
        // tile 3 copies to the clipboard.
        grid.performItemClick(null, 1, 1);
        Intent share = next(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("edited", share.getStringExtra(Intent.EXTRA_TEXT));
        grid.performItemClick(null, 2, 2);
        // Each test starts with a fresh application, so the favourites table holds only this one
        // text.
        assertEquals(Arrays.asList("edited"), new recentNumberDB(activity).getCoolText());
        grid.performItemClick(null, 3, 3);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("edited", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // From here on, startActivity throws when no activity resolves the intent. This drives
        // tile 0, which targets one app, down its not-installed path, so that tile is clicked
        // last.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.performItemClick(null, 0, 0);
        assertEquals("app not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksForARatingUntilOneIsChosen() throws Exception {
        details activity = start(details.class);
        // The first back press only shows the rating dialog and leaves the activity running.
        activity.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertFalse(activity.isFinishing());
        // Choosing image3 closes the dialog, and the next back press then finishes.
        rating.findViewById(R.id.image3).performClick();
        assertFalse(rating.isShowing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        details other = start(details.class);
        // Up navigation finishes without showing the rating dialog.
        other.onSupportNavigateUp();
        assertTrue(other.isFinishing());
    }
}
