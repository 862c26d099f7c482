/*
 * Covers the start screen. It checks that the grid shows eight tiles labelled in the order of the
 * grid string array. Tiles 0 to 4 open Frame_fragments with their own index as the position. The
 * last three open the privacy page, a store search and a mail draft, and a banner ad view sits
 * first in its container.
 */
package stylish.text.generator.fancyfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class StartGridTest extends AppTest {

    @Test
    public void showsTheEightTilesAndOpensEachTool() throws Exception {
        categories activity = start(categories.class);
        GridView grid = activity.findViewById(R.id.grid);
        String[] names = activity.getResources().getStringArray(R.array.grid);
        assertEquals(8, grid.getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            // A null convertView makes each call inflate a new tile.
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.text);
            assertEquals(names[i], name.getText().toString());
        }
        for (int i = 0; i < 5; i++) {
            // Each click must start the host with the same index, which Frame_fragments then maps
            // to a tool.
            grid.performItemClick(null, i, i);
            Intent intent = next(activity);
            assertEquals(Frame_fragments.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("position", -1));
        }
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void lastTilesOpenPrivacyStoreAndMail() throws Exception {
        categories activity = start(categories.class);
        GridView grid = activity.findViewById(R.id.grid);
        // Tile 5 starts an ACTION_VIEW intent on the privacy page.
        grid.performItemClick(null, 5, 5);
        Intent privacy = next(activity);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().contains("privacy-policy"));
        grid.performItemClick(null, 6, 6);
        assertTrue(next(activity).getDataString().startsWith("https://play.google.com/store/search"));
        // Tile 7 uses ACTION_SENDTO with a mailto URI, which only mail apps handle.
        grid.performItemClick(null, 7, 7);
        Intent mail = next(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("contact@developer.example", mail.getData().getSchemeSpecificPart());
    }
}
