/*
 * Shared base for the Robolectric tests. open runs an activity to resumed and then settles its
 * background threads and main looper, so assertions see finished work. start and tool are
 * shortcuts over open. rows binds every adapter row off-screen to read its text. next consumes the
 * next intent that an activity started.
 */
package stylish.text.generator.fancyfonts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: starting an activity as the app does and reading what its lists show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) throws InterruptedException {
        // setClass changes the given intent to point at the type and returns it. setup drives
        // create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        // Without this, results that the activity computes on threads or posts to the looper would
        // not be visible yet.
        Launch.settle();
        return controller;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        return open(type, intent).get();
    }

    static <T extends Activity> T start(Class<T> type) throws InterruptedException {
        return start(type, new Intent());
    }

    static Frame_fragments tool(int position) throws InterruptedException {
        // The position picks the tool fragment, as in Frame_fragments.
        return start(Frame_fragments.class, new Intent().putExtra("position", position));
    }

    /**
     * The texts of the rows that the list's adapter shows, hidden rows left out.
     */
    @SuppressWarnings("unchecked")
    static List<String> rows(RecyclerView recyclerView) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = recyclerView.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row gets a fresh holder instead of the ones laid out on screen, so rows beyond
            // the visible area are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Rows that the adapter hides are skipped, so the result can be shorter than
            // getItemCount.
            if (holder.itemView.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) holder.itemView.findViewById(R.id.text)).getText().toString());
            }
        }
        return texts;
    }

    static Intent next(Activity activity) {
        // Each call removes the intent it returns, so successive calls walk the started intents in
        // order and give null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
