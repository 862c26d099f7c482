/*
 * Exercises the rows of the art tool, opened at position 1. A tap on a row's text opens the editor
 * with that text. Each menu choice acts on the row's text and then resets the spinner to 0. The
 * list's adapter is notified by a "cool" broadcast only while it is the adapter in use and its
 * screen is alive.
 */
package stylish.text.generator.fancyfonts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stylish.text.generator.fancyfonts.DataAdda.recentNumberDB;

/**
 * The menu of each row of a list of texts, and a tap on the text.
 */
public class RowMenuTest extends AppTest {

    @Test
    public void eachChoiceActsOnTheRowsText() throws Exception {
        // Position 1 maps to art1 in Frame_fragments.
        Frame_fragments activity = tool(1);
        RecyclerView list = activity.findViewById(R.id.recycle);
        // setup and settling have laid out the list, so row 0 has a holder here.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        Spinner menu = row.itemView.findViewById(R.id.spinner);
        String text = "•♫•♬• text art •♫•♬•";

        row.itemView.findViewById(R.id.text).performClick();
        assertEquals(text, next(activity).getStringExtra("data"));
        // A spinner reports only changes of selection. The reset to 0 after each choice is what
        // lets choice 1 fire a second time.
        for (int i = 0; i < 2; i++) {
            choose(menu, 1);
            Intent edit = next(activity);
            assertEquals(details.class.getName(), edit.getComponent().getClassName());
            assertEquals(text, edit.getStringExtra("data"));
        }

        choose(menu, 3);
        Intent share = next(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));

        // Favouriting the same text twice still leaves a single entry.
        choose(menu, 4);
        choose(menu, 4);
        assertEquals(Arrays.asList(text), new recentNumberDB(activity).getCoolText());

        choose(menu, 5);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // As in the editor, startActivity now throws for unresolved intents, which sends choice 2
        // down its app-not-installed path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        choose(menu, 2);
        assertEquals("app not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aListHearsTheCoolBroadcastOnlyWhileItShows() throws Exception {
        // open returns the controller, so the test can destroy the screen later.
        ActivityController<Frame_fragments> screen = open(Frame_fragments.class, new Intent().putExtra("position", 1));
        RecyclerView list = screen.get().findViewById(R.id.recycle);
        // changes[0] counts notifications to the first adapter and changes[1] to the one that
        // replaces it.
        int[] changes = new int[2];
        count(list.getAdapter(), changes, 0);
        cool();
        assertEquals(1, changes[0]);

        // Generating installs a new adapter. The old one then stops hearing the broadcast, which
        // is why changes[0] stays at 1.
        screen.get().findViewById(R.id.generate).performClick();
        Launch.settle();
        count(list.getAdapter(), changes, 1);
        cool();
        assertEquals(1, changes[0]);
        assertEquals(1, changes[1]);

        // After destroy, the broadcast changes nothing, so the receiver has been removed along
        // with the screen.
        screen.destroy();
        cool();
        assertEquals(1, changes[1]);
    }

    private static void count(RecyclerView.Adapter<?> adapter, int[] changes, int index) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[index]++;
            }
        });
    }

    private static void cool() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("cool"));
        // LocalBroadcastManager delivers through the main looper, so idling it runs the receivers
        // before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void choose(Spinner menu, int choice) throws InterruptedException {
        menu.setSelection(choice);
        Launch.settle();
        // Every handled choice must put the spinner back on entry 0.
        assertEquals(0, menu.getSelectedItemPosition());
    }
}
