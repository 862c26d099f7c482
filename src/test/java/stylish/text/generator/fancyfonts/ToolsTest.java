/*
 * Drives the five start-grid tools through Frame_fragments under Robolectric, picking each by its
 * "position" extra, and checks what the user sees: list rows, result text, field errors, toasts
 * and the intents fired by share and tap. Tests seed recentNumberDB before opening a screen that
 * reads stored texts. Where output comes later, Launch.join and then Launch.settle are called; the
 * list tests show join alone still leaves the old rows.
 */
package stylish.text.generator.fancyfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stylish.text.generator.fancyfonts.DataAdda.recentNumberDB;
import stylish.text.generator.fancyfonts.Models.tool_model;

/**
 * The five tools of the start grid, each opened in Frame_fragments.
 */
public class ToolsTest extends AppTest {

    @Test
    public void stylishFontsListsTheTextInEveryStyle() throws Exception {
        Frame_fragments activity = tool(0);
        RecyclerView list = activity.findViewById(R.id.recycle);
        int styles = activity.getResources().getStringArray(R.array.arrayOfArray).length;
        List<String> rows = rows(list);
        assertEquals(styles, rows.size());
        // The adapter holds one item more than the rows read back as text.
        assertEquals(styles + 1, list.getAdapter().getItemCount());
        // With no input the list shows a default text, rendered in bold by the first style.
        assertEquals("𝐝𝐞𝐦𝐨 𝐬𝐭𝐲𝐥𝐢𝐬𝐡 𝐭𝐞𝐱𝐭", rows.get(0));
        assertTrue(rows.contains("ⓓⓔⓜⓞ ⓢⓣⓨⓛⓘⓢⓗ ⓣⓔⓧⓣ"));

        ((EditText) activity.findViewById(R.id.input_text)).setText("Hi You");
        activity.findViewById(R.id.generate).performClick();
        // After join alone the rows equal the old ones; the restyled list appears only once settle
        // has run.
        Launch.join();
        assertEquals(rows, rows(list));
        Launch.settle();
        rows = rows(list);
        assertEquals(styles, rows.size());
        // The input "Hi You" comes back lower-cased in bold, as "hi you".
        assertEquals("𝐡𝐢 𝐲𝐨𝐮", rows.get(0));
        assertTrue(rows.contains("𝕙𝕚 𝕪𝕠𝕦"));
    }

    @Test
    public void textArtWrapsTheTextInEachOrnament() throws Exception {
        Frame_fragments activity = tool(1);
        RecyclerView list = activity.findViewById(R.id.recycle);
        List<String> rows = rows(list);
        assertEquals(62, rows.size());
        assertTrue(rows.contains("☛ text art ☚"));

        ((EditText) activity.findViewById(R.id.input_text)).setText("hey");
        activity.findViewById(R.id.generate).performClick();
        Launch.join();
        assertEquals(rows, rows(list));
        Launch.settle();
        rows = rows(list);
        // The count stays 62 after generating; only the text inside each ornament changes.
        assertEquals(62, rows.size());
        assertEquals("•♫•♬• hey •♫•♬•", rows.get(0));
        assertTrue(rows.contains("☛ hey ☚"));
        // Rows 52 and 54 pin two fixed ornaments, so reordering the ornament list breaks this
        // check.
        assertEquals(".•°¤(¯`★´¯)¤° hey °¤(¯`★´¯)¤°•.", rows.get(52));
        assertEquals("-漫'¨¯¨'·舞 hey 舞'¨¯¨'·漫-", rows.get(54));
    }

    @Test
    public void generateBeforeTheFirstListIsShownShowsTheNewText() throws Exception {
        // Positions 0 and 1 are the two list tools; each generates right after join, before settle
        // shows the first list, and the new text must still end up shown.
        for (int position = 0; position < 2; position++) {
            Frame_fragments activity = Robolectric.buildActivity(Frame_fragments.class,
                    new Intent(RuntimeEnvironment.getApplication(), Frame_fragments.class).putExtra("position", position)).setup().get();
            Launch.join();
            ((EditText) activity.findViewById(R.id.input_text)).setText("hey");
            activity.findViewById(R.id.generate).performClick();
            Launch.settle();
            assertTrue(rows(activity.findViewById(R.id.recycle)).contains(position == 0 ? "𝐡𝐞𝐲" : "☛ hey ☚"));
        }
    }

    @Test
    public void emojiLettersDrawTheTextWithTheEmoji() throws Exception {
        Frame_fragments activity = tool(2);
        EditText input = activity.findViewById(R.id.input_text);
        EditText emoji = activity.findViewById(R.id.editText);
        TextView result = activity.findViewById(R.id.text);
        // The empty input carries an error as soon as the tool opens.
        assertEquals("Please add your text", input.getError().toString());

        activity.findViewById(R.id.fab).performClick();
        assertEquals("Please add text", ShadowToast.getTextOfLatestToast());
        // With no text the share button only toasts and starts no activity.
        assertNull(next(activity));

        input.setText("Hi");
        activity.findViewById(R.id.generate).performClick();
        // Generating without an emoji puts the addemoji prompt into the emoji field and keeps the
        // result hidden.
        assertEquals(activity.getString(R.string.addemoji), emoji.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.scollView).getVisibility());

        emoji.setText("*");
        activity.findViewById(R.id.generate).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scollView).getVisibility());
        // The text is drawn as rows of the emoji and U+3000 spaces: rows 0 to 4 come from "H", row
        // 5 is blank and row 6 starts the next letter.
        String[] lines = result.getText().toString().split("\n");
        assertEquals("*\u3000\u3000\u3000*", lines[0]);
        assertEquals("*****", lines[2]);
        assertEquals("", lines[5]);
        assertEquals("*****", lines[6]);

        activity.findViewById(R.id.fab).performClick();
        Intent share = next(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends the drawn text as EXTRA_TEXT; tapping the result opens details with the same
        // text under "data".
        assertEquals(result.getText().toString(), share.getStringExtra(Intent.EXTRA_TEXT));

        result.performClick();
        Intent edit = next(activity);
        assertEquals(details.class.getName(), edit.getComponent().getClassName());
        assertEquals(result.getText().toString(), edit.getStringExtra("data"));
    }

    @Test
    public void textRepeaterRepeatsTheText() throws Exception {
        Frame_fragments activity = tool(3);
        EditText input = activity.findViewById(R.id.input_text);
        EditText count = activity.findViewById(R.id.editText2);
        TextView result = activity.findViewById(R.id.text);
        // As in the emoji tool, the empty input has an error from the start and share without text
        // only toasts.
        assertEquals("Please input text", input.getError().toString());

        activity.findViewById(R.id.fab).performClick();
        assertEquals("add your text first", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        input.setText("hi");
        activity.findViewById(R.id.generate).performClick();
        // Text without a count sets the error on the count field instead of generating.
        assertEquals("input number", count.getError().toString());

        count.setText("3");
        activity.findViewById(R.id.generate).performClick();
        Launch.settle();
        // Three copies of "hi" are joined with nothing between them.
        assertEquals("hihihi", result.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollv).getVisibility());

        ((Switch) activity.findViewById(R.id.switch2)).setChecked(true);
        activity.findViewById(R.id.generate).performClick();
        Launch.settle();
        // With the switch on, each copy is preceded by a newline, so the result starts with one.
        assertEquals("\nhi\nhi\nhi", result.getText().toString());

        count.setText("99999999999");
        activity.findViewById(R.id.generate).performClick();
        // A count of 99999999999, beyond the int range, gets the same error, and the earlier
        // result stays, as the share and tap below both carry it.
        assertEquals("input number", count.getError().toString());

        activity.findViewById(R.id.fab).performClick();
        assertEquals("\nhi\nhi\nhi", next(activity).getStringExtra(Intent.EXTRA_TEXT));
        result.performClick();
        assertEquals("\nhi\nhi\nhi", next(activity).getStringExtra("data"));
    }

    @Test
    public void favouritesListAndRemoveTheStoredTexts() throws Exception {
        recentNumberDB db = new recentNumberDB(RuntimeEnvironment.getApplication());
        List<String> texts = Arrays.asList("one", "two", "ad", "four", "five", "six", "seven");
        for (String text : texts) {
            // Seven texts are stored before the tool opens, and the list shows them in the order
            // added.
            db.addCoolText(text);
        }
        Frame_fragments activity = tool(4);
        RecyclerView list = activity.findViewById(R.id.recycle);
        assertEquals(texts, rows(list));

        Spinner menu = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spinner);
        // Each row's spinner has "Remove" at item 4; selecting it on row 0 drops the first text
        // from both the database and the list.
        assertEquals("Remove", ((tool_model) menu.getAdapter().getItem(4)).getName());
        menu.setSelection(4);
        Launch.settle();
        assertEquals(texts.subList(1, 7), db.getCoolText());
        assertEquals(texts.subList(1, 7), rows(list));
    }

    @Test
    public void openFavouritesTakeInATextMadeFavouriteInTheEditor() throws Exception {
        new recentNumberDB(RuntimeEnvironment.getApplication()).addCoolText("one");
        ActivityController<Frame_fragments> screen = open(Frame_fragments.class, new Intent().putExtra("position", 4));
        Frame_fragments activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.recycle);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text).performClick();
        // Tapping a favourite opens details; grid item 2 is pressed on the unchanged text and
        // again after editing, and the list gains only the edited text.
        details editor = start(details.class, next(activity));
        GridView grid = editor.findViewById(R.id.grid);
        grid.performItemClick(null, 2, 2);
        ((EditText) editor.findViewById(R.id.editText)).setText("one more");
        grid.performItemClick(null, 2, 2);
        Launch.settle();
        assertEquals(Arrays.asList("one", "one more"), rows(list));

        screen.destroy();
        // With the screen destroyed, an "update" broadcast leaves the list's two rows as they
        // were.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("update").putExtra("data", "later"));
        Launch.settle();
        assertEquals(Arrays.asList("one", "one more"), rows(list));
    }
}
