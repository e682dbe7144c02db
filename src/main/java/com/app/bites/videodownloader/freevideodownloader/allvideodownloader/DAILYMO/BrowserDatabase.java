/*
 * Opens a SQLite database at schema version 14, stored as "places.sqlite" in the app's external
 * files directory, and creates its bookmarks, history and tabs tables on first open.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class BrowserDatabase extends SQLiteOpenHelper {

    public BrowserDatabase(Context context) {
        // Passing an absolute path as the name makes SQLiteOpenHelper open that file rather than
        // one in the app's default databases folder.
        super(context, new File(context.getExternalFilesDir(null), "places.sqlite").getAbsolutePath(), null, 14);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets creation run on a file that already holds these tables without
        // failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS bookmarks (id INTEGER PRIMARY KEY, title TEXT, url TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS history (id INTEGER PRIMARY KEY, title TEXT, url TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS tabs (id INTEGER PRIMARY KEY, url TEXT, title TEXT,currentTabIndex INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
