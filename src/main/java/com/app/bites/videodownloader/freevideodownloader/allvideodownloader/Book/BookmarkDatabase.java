/*
 * Stores bookmarks in a SQLite table, dbtable, with columns _id, _title, _website and _image, and
 * converts rows to and from PlaceItem. A single process-wide instance is available through
 * getInstance, but the constructor is public and can create more. insertBookmark and both delete
 * methods close the database when they finish. Later calls get it again through
 * getWritableDatabase or getReadableDatabase, and SQLiteOpenHelper reopens a closed database on
 * demand.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.browser.PlaceItem;

import java.util.ArrayList;
import java.util.List;

public class BookmarkDatabase extends SQLiteOpenHelper {

    /**
     * Opened in the constructor, so the database file and its table exist as soon as an instance
     * is created.
     */
    public SQLiteDatabase db;

    private static int dbVersion = 1;

    private static String dbName = "BookmarkDB";

    private static BookmarkDatabase instance;


    public BookmarkDatabase(Context context) {
        super(context, dbName, null, dbVersion);
        db = getWritableDatabase();
    }

    /**
     * synchronized so that two threads cannot both see null and build separate instances; once the
     * instance exists, later Context arguments are ignored.
     */
    public static synchronized BookmarkDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new BookmarkDatabase(context);
        }
        return instance;
    }


    public void insertBookmark(PlaceItem bookmark) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_title", bookmark.getTitle());
        values.put("_website", bookmark.getWebsite());
        values.put("_image", bookmark.getImage());
        database.insert("dbtable", null, values);
        database.close();
    }

    public List<PlaceItem> getAllBookmarks() {
        List<PlaceItem> bookmarkList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM dbtable";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        // Column indexes 1 to 3 follow the CREATE TABLE order, with index 0 being _id; an empty
        // table gives an empty list.
        if (c.moveToFirst()) {
            do {
                PlaceItem item = new PlaceItem("", "", "");
                item.setTitle(c.getString(1));
                item.setWebsite(c.getString(2));
                item.setImage(c.getString(3));
                bookmarkList.add(item);
            } while (c.moveToNext());
        }
        c.close();

        return bookmarkList;
    }

    public boolean isUrlSaved(String url) {
        try {
            // The bound parameter must match _website exactly. Any count above zero means the URL
            // is saved, and any exception reports false.
            Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM dbtable WHERE _website=?", new String[]{url});
            if (cursor.getCount() > 0) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return true;
            } else {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public void deleteBookmark(String name, String url) {
        SQLiteDatabase database = this.getWritableDatabase();

        // Both website and title must match, so a bookmark for the same URL saved under another
        // title is kept.
        database.execSQL("DELETE FROM dbtable WHERE _website= ? AND _title= ?", new Object[]{url, name});
        database.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE dbtable" + "(_id INTEGER PRIMARY KEY," + "_title TEXT," + "_website TEXT," + "_image TEXT)");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        // Write-ahead logging is turned off on every open, so the database uses a rollback
        // journal.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so all stored bookmarks are lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS dbtable");
        onCreate(db);
    }


    public void deleteByWebsite(String url) {
        SQLiteDatabase database = this.getWritableDatabase();
        // Removes every row with this URL, including duplicates saved under different titles.
        database.execSQL("DELETE FROM dbtable WHERE _website= ?", new Object[]{url});
        database.close();
    }
}
