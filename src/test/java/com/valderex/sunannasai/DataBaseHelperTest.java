/*
 * Exercises DataBaseHelper against the bundled nasai.db, copied into the app's database directory
 * by createDatabase, which every test calls first. The tests cover a lookup by book number, the
 * copied file's life through open, close, upgrade and delete, and Data's split of a chapter row
 * into a name and its pieces.
 */
package com.valderex.sunannasai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    private static final String RED = "<FONT COLOR=\"red\">";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The path the copy lands on; its existence shows whether copying or deletion took place.
     */
    private final File file = context.getDatabasePath("nasai.db");

    @Test
    public void specificValuesMapEachMatchingChapterToItsPieces() throws Exception {
        DataBaseHelper helper = new DataBaseHelper(context);
        helper.createDatabase();

        // "1" gives book 1's three chapters and none of books 10 to 19.
        Map<String, List<String>> values = helper.getSpecificValues("1");
        assertEquals(3, values.size());
        // Keys are chapter names that still end in <br>. Each value opens with the red font tag,
        // and index 3 holds piece #3, so index 0 is the heading ahead of pieces #1 to #3.
        List<String> pieces = values.get("Sample chapter 2 of book 1<br>");
        assertEquals(4, pieces.size());
        for (String piece : pieces) {
            assertTrue(piece.startsWith(RED));
        }
        assertTrue(pieces.get(3).startsWith(RED + "[k1b2 #3]"));
    }

    @Test
    public void openCloseAndDeleteWorkOnTheCopiedFile() throws Exception {
        DataBaseHelper helper = new DataBaseHelper(context);
        helper.createDatabase();
        helper.openDatabase();
        helper.closeDataBase();
        assertTrue(file.exists());

        // An upgrade from version 1 to 1 leaves the copy in place, while 1 to 2 removes it; the
        // next createDatabase copies it again.
        helper.onUpgrade(helper.getReadableDatabase(), 1, 1);
        assertTrue(file.exists());
        helper.onUpgrade(helper.getReadableDatabase(), 1, 2);
        assertFalse(file.exists());

        helper.createDatabase();
        assertTrue(file.exists());
        helper.db_delete();
        assertFalse(file.exists());
    }

    @Test
    public void dataSplitsAChapterRowIntoNameAndPieces() throws Exception {
        DataBaseHelper helper = new DataBaseHelper(context);
        helper.createDatabase();
        // Reads the row whose number column is k2b3; its first three columns go to the Data
        // constructor in table order.
        Cursor row = helper.getReadableDatabase().rawQuery("SELECT * FROM reda WHERE number = ?", new String[] {"k2b3"});
        row.moveToFirst();
        Data data = new Data(row.getString(0), row.getString(1), row.getString(2));
        row.close();

        assertEquals("Sample chapter 3 of book 2<br>", data.getChapterName());
        List<String> details = data.getChapterDetails();
        assertEquals(4, details.size());
        // The first detail is the chapter name followed by the text after its colon, prefixed with
        // the red tag.
        assertEquals(RED + "Sample chapter 3 of book 2<br>: placeholder heading of k2b3<br>", details.get(0));
        assertTrue(details.get(1).startsWith(RED + "[k2b3 #1]"));
        // A second argument with no colon comes back whole as the chapter name.
        assertEquals("no colon", new Data("x", "no colon", "").getChapterName());
    }
}
