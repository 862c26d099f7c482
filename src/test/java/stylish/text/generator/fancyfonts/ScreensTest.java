/*
 * Checks the three standalone tool screens. Each must show its toolbar title and a view unique to
 * its tool, show a dialog on a local "main" broadcast while alive, finish on up navigation, and
 * ignore the broadcast once destroyed. The thanks screen finishes by itself after a delay between
 * 900 and 1100 milliseconds, or at once on back.
 */
package stylish.text.generator.fancyfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The three tool screens with their own toolbar, and the thanks screen.
 */
public class ScreensTest extends AppTest {

    @Test
    public void toolScreensShowTheirToolAndTitle() throws Exception {
        check(stylishcl.class, "Stylish Text", R.id.tab_layout);
        check(emojic.class, "Emoji Letter maker", R.id.scollView);
        check(repeat.class, "Text Repeater", R.id.switch2);
    }

    /**
     * toolView is a view id that only that tool's layout contains, proving the right tool was
     * inflated.
     */
    private static void check(Class<? extends AppCompatActivity> type, String title, int toolView) throws Exception {
        ActivityController<? extends AppCompatActivity> screen = open(type, new Intent());
        AppCompatActivity activity = screen.get();
        assertEquals(title, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertNotNull(activity.findViewById(toolView));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("main"));
        Launch.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog is dismissed so that later checks on the screen are not covered by it.
        ShadowDialog.getLatestDialog().dismiss();
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());

        screen.destroy();
        // The number of shown dialogs is taken before the broadcast; an unchanged count afterwards
        // proves no new dialog appeared after destroy.
        int shown = ShadowDialog.getShownDialogs().size();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("main"));
        Launch.settle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void thanksClosesItselfAfterASecond() {
        Thanks activity = Robolectric.buildActivity(Thanks.class).setup().get();
        assertTrue(activity.findViewById(R.id.icon) instanceof ImageView);
        // At 900 ms the screen is still open; 200 ms more finishes it, so the delay lies in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());

        Thanks left = Robolectric.buildActivity(Thanks.class).setup().get();
        // Back finishes the screen without waiting for the timer.
        left.onBackPressed();
        assertTrue(left.isFinishing());
    }
}
