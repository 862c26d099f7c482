/*
 * Uses parts directly, the way a caller would. The generated_cool_fonts and art pages are placed
 * into Main2Activity's frame, and their update method rebuilds the list from new text. The loading
 * dialog is shown and cancelled. details_adapter turns text and tool entries into an editor row
 * and a sharing grid row.
 */
package stylish.text.generator.fancyfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stylish.text.generator.fancyfonts.Adapters.details_adapter;
import stylish.text.generator.fancyfonts.Models.tool_model;
import stylish.text.generator.fancyfonts.fragments.art;
import stylish.text.generator.fancyfonts.fragments.generated_cool_fonts;

/**
 * Pieces that no screen of the app uses, as a caller would use them.
 */
public class PublicPiecesTest extends AppTest {

    @Test
    public void pagesListTheSavedTextAndUpdateRebuildsThem() throws Exception {
        Main2Activity activity = start(Main2Activity.class);
        generated_cool_fonts styles = new generated_cool_fonts();
        // place swaps the page into the frame and returns its list.
        RecyclerView list = place(activity, styles);
        assertEquals("𝐝𝐞𝐦𝐨 𝐬𝐭𝐲𝐥𝐢𝐬𝐡 𝐭𝐞𝐱𝐭", rows(list).get(0));
        // update rebuilds the rows from the new text. The settle lets any background rebuild
        // finish before the rows are read.
        styles.update("Xy");
        Launch.settle();
        assertEquals("𝐱𝐲", rows(list).get(0));

        art ornaments = new art();
        list = place(activity, ornaments);
        // Before any update, the art page wraps its default text.
        assertTrue(rows(list).contains("☛ text art ☚"));
        ornaments.update("xy");
        Launch.settle();
        // The count stays at 62, so update replaces the rows rather than appending to them.
        assertEquals(62, rows(list).size());
        assertTrue(rows(list).contains("☛ xy ☚"));
    }

    private static RecyclerView place(Main2Activity activity, Fragment page) throws InterruptedException {
        // commitNow applies the transaction synchronously, so getView is non-null right after.
        // replace removes the page placed before.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, page).commitNow();
        Launch.settle();
        return page.getView().findViewById(R.id.recycle);
    }

    @Test
    public void loadingDialogShowsAndCloses() throws Exception {
        Main2Activity activity = start(Main2Activity.class);
        // Cancelling a dialog that was never shown must not throw.
        new customdialog().canceldialog();
        customdialog loading = new customdialog();
        loading.show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        loading.canceldialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void detailsAdapterShowsTheTextAndTheSharingTiles() throws Exception {
        details activity = start(details.class);
        ListView listView = new ListView(activity);
        details_adapter adapter = new details_adapter(activity, "some text",
                Arrays.asList(new tool_model("WhatsApp", R.drawable.whatsgreen), new tool_model("More", R.drawable.sharered),
                        new tool_model("Favourite", R.drawable.heart_icon), new tool_model("Copy", R.drawable.copy)));
        listView.setAdapter(adapter);
        // Position 0 is an EditText holding the given text; position 1 is a GridView of the tool
        // entries.
        assertEquals("some text", ((EditText) adapter.getView(0, null, listView)).getText().toString());
        GridView grid = (GridView) adapter.getView(1, null, listView);
        assertEquals(4, grid.getAdapter().getCount());
        TextView last = grid.getAdapter().getView(3, null, grid).findViewById(R.id.text);
        // Grid tiles follow the order of the list passed in, so the fourth tile is the last entry.
        assertEquals("Copy", last.getText().toString());
    }
}
