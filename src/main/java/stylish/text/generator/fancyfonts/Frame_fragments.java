/*
 * Hosts a single tool fragment, chosen by the int "position" extra, in the activity's whole
 * content area. The screen title is the entry of the grid string array at the same index.
 */
package stylish.text.generator.fancyfonts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import stylish.text.generator.fancyfonts.fragments.art1;
import stylish.text.generator.fancyfonts.fragments.fav_cool_fonts;
import stylish.text.generator.fancyfonts.fragments.fragment_emojiText;
import stylish.text.generator.fancyfonts.fragments.fragment_textRepeater;
import stylish.text.generator.fancyfonts.fragments.stylish1;

/**
 * Shows the tool of the start grid's tile given by the "position" extra, 0 to 4, in the order of
 * the grid's names.
 */
public class Frame_fragments extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra, the position is 0, which opens the styles tool.
        int position = getIntent().getIntExtra("position", 0);
        // A position outside the grid array throws here, before any fragment is chosen.
        setTitle(getResources().getStringArray(R.array.grid)[position]);
        // After recreation, the fragment manager restores the fragment it already held, so
        // replacing it again is skipped.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tool(position)).commit();
        }
    }

    private Fragment tool(int position) {
        // Any position other than 1 to 4 falls through to stylish1, including 0.
        switch (position) {
            case 1:
                return new art1();
            case 2:
                return new fragment_emojiText();
            case 3:
                return new fragment_textRepeater();
            case 4:
                return new fav_cool_fonts();
            default:
                return new stylish1();
        }
    }
}
