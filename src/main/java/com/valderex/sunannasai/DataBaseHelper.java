/*
 * Provides a prebuilt SQLite file from the app's assets and reads chapter text from its reda
 * table. onCreate is empty, so the table exists only once createDatabase has copied nasai.db out
 * of the assets into the database path. Rows are keyed by a number column made of k, a first
 * number, b and a second number, e.g. "k2b5". The query methods match either every row for one
 * first number or one exact number. They split the HTML text into a name or into red-marked
 * sections.
 */
package com.valderex.sunannasai;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "nasai.db";
    public static final String DATABASE_PATH = "/data/data/com.valderex.sunannasai/databases/";
    public static final int DATABASE_VERSION = 1;


    private final Context myContext;
    private SQLiteDatabase myDataBase;

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;

    }

    public void createDatabase() throws IOException {
		 
    	if (checkDataBase()) {
			Log.v("DB Exists", "db exists");        }

        boolean dbExist = checkDataBase();


        // Opening the database first makes SQLite create the databases directory and an empty
        // file. Closing it then lets the copy overwrite that file. An IOException during the copy
        // becomes an Error.
        if (dbExist == false) {

            this.getReadableDatabase();

            try {
                this.close();
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    private boolean checkDataBase() {

        File dbFile = myContext.getDatabasePath(DATABASE_NAME);

        try {
            return dbFile.exists();
        } catch (SQLiteException e) {
            //database does't exist yet.
            return false;
        }
    }

    private void copyDataBase() throws IOException {

        InputStream input = myContext.getAssets().open(DATABASE_NAME);

        OutputStream output = new FileOutputStream(
                myContext.getDatabasePath(DATABASE_NAME));


        // Copies in 2024-byte chunks until read reports the end of the stream.
        byte[] buffer = new byte[2024];
        int length;
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.flush();
        output.close();
        input.close();

    }

    public void db_delete() {
        File file =
                myContext.getDatabasePath(DATABASE_NAME);
        if (file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }

    /**
     * Opens a separate read-write handle kept in myDataBase; the query methods below go through
     * getReadableDatabase instead.
     */
    public void openDatabase() throws SQLException {

        myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);

    }

    public synchronized void closeDataBase() throws SQLException {

        if (myDataBase != null)
            myDataBase.close();
        super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * A higher version only deletes the file. A fresh copy comes only from a later createDatabase
     * call.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            Log.v("Database Upgrade", "Database version higher than old.");
            db_delete();

        }
    }

    public List<String> getChapterContent(String kNumber) {
        List<String> chptr_content = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * from reda WHERE number like ?";
        // The LIKE pattern is k, kNumber and b followed by any suffix, e.g. "k2b%". Each name is
        // the text_wot column up to its first colon, with <br> tags removed.
        Cursor cursor = db.rawQuery(query, new String[] {"k"+kNumber+"b%"});

        if(cursor.moveToFirst()) {

            while(!cursor.isAfterLast()) {
                String text = cursor.getString(cursor.getColumnIndex("text_wot"));
                String[] split_text = text.split(":");
                String chapter_name = split_text[0].replace("<br>", "");
                chptr_content.add(chapter_name);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return chptr_content;
    }

    public Map<String, List<String>> getSpecificValues(String number){

        Map<String, List<String>> mapValues = new HashMap<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * from reda WHERE number like ?";
        // Matches the chapters of book "k" plus number, as in getChapterContent: "1" gives k1b1,
        // k1b2 and so on but not k10. Rows that share a name before the colon overwrite one
        // another in the map.
        Cursor cursor = db.rawQuery(query, new String[] {"k"+number+"b%"});

        if(cursor.moveToFirst()) {

            while(!cursor.isAfterLast()) {

                List<String> split_chapter_values = new ArrayList<>();
                // Unlike getChapterContent, this reads the text column and keeps <br> tags. Each
                // map value is the row split at red font tags, with the tag restored on every
                // piece.
                String text = cursor.getString(cursor.getColumnIndex("text"));
                String[] split_text = text.split(":");
                String chapter_name = split_text[0];
                String [] split_chptr_values = text.split("<FONT COLOR=\"red\">");

                for (String chptr_values : Arrays.asList(split_chptr_values)) {
                    chptr_values = "<FONT COLOR=\"red\">" + chptr_values;
                    split_chapter_values.add(chptr_values);
                }

                mapValues.put(chapter_name, split_chapter_values);

                cursor.moveToNext();
            }
        }
        cursor.close();

        return mapValues;

    }

    // Getting specific value
    public List<String> getContentValues(String kNumber, String bNumber){
        List<String> chapterValues = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * from reda WHERE number = ?";



        // Matches one exact number: kNumber "2" and bNumber "5" give "k2b5". Every matching row's
        // text_wot pieces are appended in cursor order.
        Cursor cursor = db.rawQuery(query, new String[] {"k"+kNumber +"b"+bNumber});

        if(cursor.moveToFirst()) {

            while(!cursor.isAfterLast()) {

                String text = cursor.getString(cursor.getColumnIndex("text_wot"));
                String[] details = text.split("<FONT COLOR=\"red\">");
                for (String chptr_given_details : Arrays.asList(details)) {
                    chptr_given_details = "<FONT COLOR=\"red\">" + chptr_given_details;
                    chapterValues.add(chptr_given_details);
                }

                cursor.moveToNext();
            }
        }
        cursor.close();



        return chapterValues;
    }
}
