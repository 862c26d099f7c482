/*
 * Checks the repeater-text store in recentNumberDB: texts come back in insertion order with
 * duplicates kept, and removal by value drops every match.
 */
package stylish.text.generator.fancyfonts;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stylish.text.generator.fancyfonts.DataAdda.recentNumberDB;

public class StorageTest extends AppTest {

    @Test
    public void repeaterTextsComeBackAndRemoveDeletesEveryEqualRow() {
        recentNumberDB db = new recentNumberDB(RuntimeEnvironment.getApplication());
        db.addRepeaterText("hi");
        db.addRepeaterText("yo");
        db.addRepeaterText("hi");
        assertEquals(Arrays.asList("hi", "yo", "hi"), db.getTextRepeater());
        // Both "hi" rows go though only one call names it, leaving "yo".
        db.removeTextRepeater("hi");
        assertEquals(Arrays.asList("yo"), db.getTextRepeater());
    }
}
