/*
 * Tests DatabaseHelper against the bundled asset database. The tests cover the prefix-search cap,
 * favourites from both tables, replacing an older database file, and favourites surviving a
 * reopen. A new helper from open() is used partway through some tests to show that a change
 * reached the file on disk.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.ZALTERIX.dictinoryWordsArabicFrench.data.DatabaseHelper;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final DatabaseHelper db = open();

    private static DatabaseHelper open() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.openDataBase();
        return db;
    }

    @Test
    public void prefixSearchIsLimitedToThirtyRowsOnlyWhenAskedTo() {
        // With prefix "a", table 2 has 37 matches: true caps the result at 30, while false returns
        // all 37. Every returned word starts with "a", so the search is by prefix, not substring.
        List<Word> limited = db.getAllRow("a", db.getTABLE2_NAME(), true);
        List<Word> all = db.getAllRow("a", db.getTABLE2_NAME(), false);
        assertEquals(30, limited.size());
        assertEquals(37, all.size());
        for (Word word : all) {
            assertTrue(word.getWord(), word.getWord().startsWith("a"));
        }
        // No word of table 1 starts with "a", so that table yields nothing.
        assertEquals(0, db.getAllRow("a", db.getTABLE1_NAME(), false).size());
    }

    @Test
    public void favouritesComeFromBothTablesFirstTableFirst() {
        // The first table-2 row for "chat" and the first table-1 row for the other query are each
        // marked as favourites in their own table.
        Word french = db.getAllRow("chat", db.getTABLE2_NAME(), false).get(0);
        Word arabic = db.getAllRow("قط", db.getTABLE1_NAME(), false).get(0);
        french.setFavorites("true");
        arabic.setFavorites("true");
        db.updateFavorites(db.getTABLE2_NAME(), french);
        db.updateFavorites(db.getTABLE1_NAME(), arabic);

        // getFavoritesRow lists table-1 favourites before table-2 ones, so the table-1 word comes
        // first even though "chat" was marked first.
        List<Word> favorites = db.getFavoritesRow();
        assertEquals(2, favorites.size());
        assertEquals("قط", favorites.get(0).getWord());
        assertEquals("chat", favorites.get(1).getWord());

        arabic.setFavorites("false");
        db.updateFavorites(db.getTABLE1_NAME(), arabic);
        // A fresh helper sees one favourite, so the unmark was written to the file.
        assertEquals(1, open().getFavoritesRow().size());
    }

    @Test
    public void anUpdateReplacesTheOlderDatabaseFileWithTheAsset() {
        // This builds an older install: a version-3 file holding an unrelated table.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("database.db");
        db.close();
        SQLiteDatabase.deleteDatabase(file);
        SQLiteDatabase older = SQLiteDatabase.openOrCreateDatabase(file, null);
        older.execSQL("CREATE TABLE old_words(word TEXT)");
        older.setVersion(3);
        older.close();

        // Opening must replace that file with the asset: the "ami" lookup works and the version
        // reads 4.
        DatabaseHelper updated = open();
        assertEquals("صديق", updated.getAllRow("ami", updated.getTABLE2_NAME(), false).get(0).getResult());
        assertEquals(4, updated.getReadableDatabase().getVersion());
    }

    @Test
    public void reopeningKeepsTheFavouritesInsteadOfCopyingTheAssetAgain() {
        Word word = db.getAllRow("pain", db.getTABLE2_NAME(), false).get(0);
        word.setFavorites("true");
        db.updateFavorites(db.getTABLE2_NAME(), word);
        // The favourite survives a second open(), so an existing up-to-date file is kept rather
        // than copied from the asset again.
        assertEquals("pain", open().getFavoritesRow().get(0).getWord());
    }
}
