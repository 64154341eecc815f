/*
 * Serves a prebuilt SQLite database that ships in the app's assets, and runs the app's read
 * queries and one favourite update against it. openDataBase needs to run before the first
 * getReadableDatabase or getWritableDatabase call. It drops a copy whose stored version is below
 * DATABASE_VERSION, then copies the asset in place when no file is there, so the SQLiteOpenHelper
 * base class finds a ready file and onCreate has nothing to build. All query methods share the
 * helper's connection. The word-table and column names come from string resources on each call,
 * while the grammar, phrase and category tables are named in the SQL.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.GrammarModel;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.ListModel;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.MainCategoryGrammarModel;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.SubCategoryGrammarModel;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.Word;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    //the name of the database shipped in the assets folder
    private static final String DATABASE_NAME = "database.db";

    /**
     * openDataBase compares this with the file's stored version before the helper opens it; a
     * lower stored version makes it recopy the asset over the file.
     */
    private static final int DATABASE_VERSION = 4;
    /**
     * Held statically and replaced by every constructor call, so getDatabasePath and all resource
     * lookups use the context of the most recently created helper.
     */
    private static Context myContext;

    /**
     * Joined to the application's data directory, giving dataDir/databases/database.db as the copy
     * target.
     */
    private static final String DB_PATH_SUFFIX = "/databases/";

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DatabaseHelper(Context context) {
        // The version passed here is stamped into the file by the base class after it calls
        // onCreate or onUpgrade, so a freshly copied asset that carries a lower version is raised
        // to 4 on first open and then kept by openDataBase on later launches.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }

    // ===========================METHODS===============================//
    /**
     * Copies the database from the local assets-folder to the database file in the
     * system folder, from where it can be accessed and handled.
     * */
    public void CopyDataBaseFromAsset() throws IOException {

        // The asset is opened first, so a missing asset fails with IOException before any folder
        // or output file is created.
        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);

//         Path to the just created empty db
        String outFileName = getDatabasePath();

//        if the path doesn't exist first, create it
        File f = new File(myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
        // mkdir creates only the final databases folder; the application data directory itself
        // must already exist.
        if (!f.exists())
            f.mkdir();

//        Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the asset, which ends the loop; each pass writes only the
        // length bytes just read, so a last block of 300 bytes carries no stale bytes from the
        // previous 1024-byte read.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    /**
     * Builds the copy target from the application data directory rather than from
     * Context.getDatabasePath, which is the lookup openDataBase uses to test whether the file
     * exists.
     */
    private static String getDatabasePath() {
        return myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX + DATABASE_NAME;
    }

    /**
     * Checks the version stored in an existing copy, then makes sure a copy exists. With
     * DATABASE_VERSION 4, a stored version of 3 deletes the file and recopies the asset, while 4
     * or more keeps the file and any favourites saved in it.
     */
    public void openDataBase() throws SQLException {

        // An older file is deleted while no connection has it open, so the copy below replaces it
        // rather than writing over an open database in onUpgrade.
        File dbFile = myContext.getDatabasePath(DATABASE_NAME);
        if (dbFile.exists()) {
            // Opened read-only only to read the user_version that the base class stamps into the
            // file.
            SQLiteDatabase stored = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            int storedVersion = stored.getVersion();
            stored.close();
            if (storedVersion < DATABASE_VERSION) {
                // deleteDatabase also removes the journal, WAL and shared-memory files beside the
                // database, so the copy below starts from a clean set, and dbFile no longer exists
                // for the check that follows.
                SQLiteDatabase.deleteDatabase(dbFile);
            }
        }
        //Copy the database from the assets if it is not there yet
        if (!dbFile.exists()) {
            try {
                CopyDataBaseFromAsset();
                System.out.println("Copying success from Assets folder");
            } catch (IOException e) {
                // The IOException is wrapped in an unchecked exception, so openDataBase still
                // declares only SQLException and callers are not forced to handle IOException.
                throw new RuntimeException("Error creating source database", e);
            }
        }
    }


    /**
     * Left empty because the schema and data arrive with the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Once openDataBase has run, this is reached only for a freshly copied asset whose stored
     * version is below DATABASE_VERSION. Returning normally lets the base class raise the stored
     * version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DatabaseHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");


        // openDataBase has already replaced an older file with the asset before this open, so
        // favourites written by updateFavorites are gone and nothing is copied here.

        Log.w(DatabaseHelper.class.getName(), "Data base is upgraded  ");
    }

    public int getDBVersion() {
        // Reads the db_version integer resource, a value separate from the DATABASE_VERSION
        // constant that openDataBase and the base class compare.
        return myContext.getResources().getInteger(R.integer.db_version);
    }


    /*
     *  Get all data grammar from the database
     */
    public ArrayList<GrammarModel> getGRAMMAR() {
        ArrayList<GrammarModel> arraylist = new ArrayList<GrammarModel>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM grammar", null);
        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop does
        // not run and an empty list is returned.
        res.moveToFirst();

        while (res.isAfterLast() == false) {
            // The id is read by position from column 0, while title and text are looked up by
            // name.
            int id = res.getInt(0);
            String title = res.getString(res.getColumnIndex("title"));
            String text = res.getString(res.getColumnIndex("text"));

            GrammarModel gi = new GrammarModel(id, title, text);
            arraylist.add(gi);
            res.moveToNext();
        }
        res.close();

        return arraylist;

    }

    /*
        get one grammar from the database
     */
    public GrammarModel getGRAMMARById(int idd) {
        GrammarModel gi = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM grammar WHERE _id=" + idd, null);
        // Leaves gi null, and so returns null, when no row has this _id.
        if (res.moveToFirst()) {
            int id = res.getInt(res.getColumnIndex("_id"));
            String title = res.getString(res.getColumnIndex("title"));
            String text = res.getString(res.getColumnIndex("text"));
            gi = new GrammarModel(id, title, text);
        }
        res.close();
        return gi;
    }


    public ArrayList<ListModel> getAllData() {
        ArrayList<ListModel> arraylist = new ArrayList<ListModel>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Phrases", null);
        res.moveToFirst();

        while (res.isAfterLast() == false) {
            // Column 0 is taken as the id; fav keeps the raw stored text and is passed to
            // ListModel unchanged.
            int id = res.getInt(0);
            String name = res.getString(res.getColumnIndex("Phrase"));
            String description = res.getString(res.getColumnIndex("Description"));
            String definition = res.getString(res.getColumnIndex("Definition"));
            String exampleHtml = res.getString(res.getColumnIndex("ExampleHtml"));
            String fav = res.getString(res.getColumnIndex("fav"));
            ListModel gi = new ListModel(id, name, description, definition, exampleHtml, fav);
            arraylist.add(gi);
            res.moveToNext();
        }
        res.close();


        return arraylist;

    }


    public ListModel getItemById(int idd) {
        ListModel gi = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Phrases WHERE _id=" + idd, null);

        // Returns null when no phrase has this _id; only the first matching row is read.
        if (res.moveToFirst()) {
            int id = res.getInt(res.getColumnIndex("_id"));
            String name = res.getString(res.getColumnIndex("Phrase"));
            String description = res.getString(res.getColumnIndex("Description"));
            String definition = res.getString(res.getColumnIndex("Definition"));
            String exampleHtml = res.getString(res.getColumnIndex("ExampleHtml"));
            String fav = res.getString(res.getColumnIndex("fav"));
            gi = new ListModel(id, name, description, definition, exampleHtml, fav);
        }
        res.close();

        return gi;
    }


    /**************************************Ind-En***********************************************************/


    /**
     * Get all the rows whose word starts with the given text
     *
     * @param selection the beginning of the word to look for
     * @param table     the table name
     * @param isLimited whether to return at most 30 rows
     * @return a list of words, empty if the query failed.
     */
    public List<Word> getAllRow(String selection, String table, boolean isLimited) {
        List<Word> tempList = new ArrayList<Word>();
        Word taskOrTask;
        SQLiteDatabase db = getReadableDatabase();
        try {
            Cursor cursor;
            if (isLimited) {
                String selectQuery =
                        "SELECT * FROM " + table
                                + " WHERE " + getCOL4_WORD() + " LIKE ?"
                                + " LIMIT 30";
                // The bound argument appends the LIKE wildcard, which makes this a prefix search:
                // selection "bon" matches "bonjour" and "bonne", ignoring ASCII case as SQLite
                // LIKE does by default. The limited form stops after 30 rows.
                cursor = db.rawQuery(selectQuery, new String[]{selection + "%"});
            } else {
                String selectQuery =
                        "SELECT * FROM " + table
                                + " WHERE " + getCOL4_WORD() + " LIKE ?";
                cursor = db.rawQuery(selectQuery, new String[]{selection + "%"});
            }


            cursor.moveToFirst();
            // An empty result skips the do-while, so tempList stays empty.
            if (!cursor.isAfterLast()) {
                do {
                    taskOrTask = new Word();
                    // Columns are read by position, so the table must keep edited, favorites, id,
                    // word and result as its first five columns, in that order.
                    taskOrTask.setEdited(cursor.getString(0));
                    taskOrTask.setFavorites(cursor.getString(1));
                    taskOrTask.setId(cursor.getString(2));
                    taskOrTask.setWord(cursor.getString(3));
                    taskOrTask.setResult(cursor.getString(4));
                    taskOrTask.setUserDb(false);
                    tempList.add(taskOrTask);

                } while (cursor.moveToNext());


            }
            cursor.close();

        } catch (Exception e) {
            // Any failure, such as a missing table, is logged and swallowed, and the caller gets
            // the rows collected before it, often none.
            e.printStackTrace();
            Log.e("DB ERROR", e.toString());
        }

        return tempList;
    }


    /**
     * Stores the word's favorites text in the favorites column of the row whose _id equals
     * word.getId(); getFavoritesRow lists a row only when that text is exactly true. The
     * connection is closed after the write, and the next getReadableDatabase or
     * getWritableDatabase call reopens it.
     */
    public void updateFavorites(String tablename, Word word) {
        String updateQuery = "UPDATE " + tablename + " SET favorites='" + word.getFavorites() + "' WHERE _id=" + word.getId();
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(updateQuery);
        db.close();
    }

    /**
     * Collects favourite rows from the first word table and then the second, so the first table's
     * matches come first. Both queries share one try block, so if the first query fails the second
     * table is never read and an empty list is returned.
     */
    public List<Word> getFavoritesRow() {
        List<Word> tempList = new ArrayList<Word>();
        Word taskOrTask;
        SQLiteDatabase db = getReadableDatabase();
        try {
            Cursor cursor;

            String selectQuery =
                    "SELECT * FROM " + getTABLE1_NAME()
                            + " WHERE " + getCOL2_FAVORITES() + "='true'";
            cursor = db.rawQuery(selectQuery, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                do {
                    taskOrTask = new Word();
                    taskOrTask.setEdited(cursor.getString(0));
                    taskOrTask.setFavorites(cursor.getString(1));
                    taskOrTask.setId(cursor.getString(2));
                    taskOrTask.setWord(cursor.getString(3));
                    taskOrTask.setResult(cursor.getString(4));
                    taskOrTask.setUserDb(false);
                    tempList.add(taskOrTask);
                } while (cursor.moveToNext());
            }
            cursor.close();
            String selectQuery2 =
                    "SELECT * FROM " + getTABLE2_NAME()
                            + " WHERE " + getCOL2_FAVORITES() + "='true'";
            Cursor cursor2 = db.rawQuery(selectQuery2, null);
            cursor2.moveToFirst();
            if (!cursor2.isAfterLast()) {
                do {
                    taskOrTask = new Word();
                    taskOrTask.setEdited(cursor2.getString(0));
                    taskOrTask.setFavorites(cursor2.getString(1));
                    taskOrTask.setId(cursor2.getString(2));
                    taskOrTask.setWord(cursor2.getString(3));
                    taskOrTask.setResult(cursor2.getString(4));
                    taskOrTask.setUserDb(false);
                    tempList.add(taskOrTask);

                } while (cursor2.moveToNext());


            }
            cursor2.close();


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DB ERROR", e.toString());
        }

        return tempList;
    }


    /**
     * One random row of the first word table, for the word reminder.
     */
    public Cursor getItemNotify() {
        SQLiteDatabase db = getReadableDatabase();
        // Returns the cursor still open, holding one row, or none when the table is empty; the
        // caller must move it to its first row and close it.
        return db.rawQuery("SELECT * FROM " + getTABLE1_NAME() + " ORDER BY RANDOM() LIMIT 1", null);
    }


    /**************************************Ind-En***********************************************************/

    public String getDB_NAME() {
        // Each of these getters reads its name from string resources on every call, so the SQL
        // built by getAllRow and getFavoritesRow follows the current resource values. This db_name
        // string is separate from the DATABASE_NAME used for the copy.
        return myContext.getResources().getString(R.string.db_name);
    }

    public String getTABLE1_NAME() {
        return myContext.getResources().getString(R.string.table1_ind_en);
    }

    public String getTABLE2_NAME() {
        return myContext.getResources().getString(R.string.table2_en_ind);
    }

    public String getCOL1_EDITED() {
        return myContext.getResources().getString(R.string.column1_edited);
    }

    public String getCOL2_FAVORITES() {
        return myContext.getResources().getString(R.string.column2_favorites);
    }

    public String getCOL3_ID() {
        return myContext.getResources().getString(R.string.column3_id);
    }

    public String getCOL4_WORD() {
        return myContext.getResources().getString(R.string.column4_word);
    }

    public String getCOL5_RESULT() {
        return myContext.getResources().getString(R.string.column5_result);
    }


    public ArrayList<MainCategoryGrammarModel> getGrammar() {
        ArrayList<MainCategoryGrammarModel> array_list = new ArrayList<MainCategoryGrammarModel>();
        SQLiteDatabase db = this.getReadableDatabase();
        String str_query = "SELECT * FROM " + "MainCategory";
        Cursor cursor = db.rawQuery(str_query, null);
        if (cursor.moveToFirst()) {
            do {

                // Constructor arguments are taken by position in the order column 2, column 3,
                // column 0 as an int, then column 1, so the MainCategory column order must match
                // that mapping.
                array_list.add(new MainCategoryGrammarModel(
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getInt(0),
                        cursor.getString(1)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return array_list;
    }


    public List<SubCategoryGrammarModel> getSubCategory(String cat_id) {
        List<SubCategoryGrammarModel> array_list = new ArrayList<SubCategoryGrammarModel>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Casting id to REAL sorts the ids numerically: ids 2 and 10 come out as 2 then 10, where
        // text order would give 10 then 2.
        String str_query = "SELECT * FROM " + "SubCategory" + " where cat_id = '" + cat_id + "' ORDER BY cast(id as REAL) ASC";
        Cursor cursor = db.rawQuery(str_query, null);
        if (cursor.moveToFirst()) {
            do {
                // Columns 0 to 4 are read by position, with column 0 read as an int.
                array_list.add(new SubCategoryGrammarModel(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return array_list;


    }


}
