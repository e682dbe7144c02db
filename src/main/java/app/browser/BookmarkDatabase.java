/*
 * Stores browser tile bookmarks in one SQLite table, dbtable, with an auto-assigned _id followed
 * by title, website and image. The constructor opens a writable handle at once, so the first
 * construction creates the table and seeds four built-in tiles. Deletes match rows by both website
 * and title through the held database field.
 */
package app.browser;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class BookmarkDatabase extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade run on existing installs, which erases user entries.
     */
    private static int databaseVersion = 1;
    public int defaultCount = 3;
    private static String databaseName = "ADDWEBURL";
    private static BookmarkDatabase instance;
    public SQLiteDatabase database;
    private final Context context;

    public BookmarkDatabase(Context context) {
        super(context, databaseName, null, databaseVersion);
        this.context = context;
        // Opening here runs onCreate on a fresh install, so the seed rows exist before any query.
        this.database = getWritableDatabase();
    }

    /**
     * Synchronized so two threads cannot each create a helper; the first caller's Context is kept
     * for all later calls.
     */
    public static synchronized BookmarkDatabase getInstance(Context context) {

        if (instance == null) {
            instance = new BookmarkDatabase(context);
        }
        return instance;
    }

    public int countEntries() {

        try {
            SQLiteDatabase database = getReadableDatabase();
            // count(*) returns exactly one row, so moveToFirst and then column 0 give the total;
            // any failure is logged and reported as 0.
            Cursor cursor = database.rawQuery("select count(*) from dbtable", null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void addEntry(BookmarkItem item) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("_title", item.getTitle());
        values.put("_website", item.getWebsite());
        values.put("_image", item.getImage());
        // _id is left out, so SQLite assigns the next rowid for the INTEGER PRIMARY KEY.
        db.insert("dbtable", null, values);
    }

    public void deleteEntry(String name, String url) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM " + "dbtable" + " WHERE " + "_website" + "= ?" + " AND " + "_title" + "=" + "?");
        String logMessage = "deleteEntry: " + stringBuilder.toString();
        // Arguments bind in placeholder order, website first and then title; every row matching
        // both is deleted, so duplicates go together.
        this.database.execSQL(stringBuilder.toString(), new Object[]{url, name});
    }

    public List<BookmarkItem> getEntries() {
        List<BookmarkItem> bookmarkItems = new ArrayList<BookmarkItem>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Columns are read by position: _id is 0, then title 1, website 2 and image 3, as in
        // CREATE TABLE. An empty table gives an empty list.
        Cursor cursor = db.rawQuery("SELECT  * FROM dbtable", null);

        if (cursor.moveToFirst()) {
            do {
                BookmarkItem bookmarkItem = new BookmarkItem("", "", "");
                bookmarkItem.setTitle(cursor.getString(1));
                bookmarkItem.setWebsite(cursor.getString(2));
                bookmarkItem.setImage(cursor.getString(3));
                bookmarkItems.add(bookmarkItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return bookmarkItems;
    }

    public void deleteEntries(ArrayList<Integer> positions, ArrayList<BookmarkItem> bookmarkItems) {

        // Each value in positions indexes bookmarkItems; for positions [0, 2], the first and third
        // items are deleted by website and title, one statement each.
        for (int i = 0; i < positions.size(); i++) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("DELETE FROM " + "dbtable" + " WHERE " + "_website" + "= ?" + " AND " + "_title" + "=" + "?");
            String logMessage = "stringBuilder: " + stringBuilder.toString();
            this.database.execSQL(stringBuilder.toString(), new Object[]{bookmarkItems.get(positions.get(i)).getWebsite(), bookmarkItems.get(positions.get(i)).getTitle()});
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE dbtable(_id INTEGER PRIMARY KEY,_title TEXT,_website TEXT,_image TEXT)");
        // The built-in tiles a new database starts with.
        String[][] sites = {{"Facebook", "https://m.facebook.com", "drawable/site_facebook"},
                {"Instagram", "https://www.instagram.com", "drawable/site_instagram"},
                {"Twitter", "https://twitter.com", "drawable/site_twitter"},
                {"WhatsApp", "https://web.whatsapp.com", "drawable/site_whatsapp"}};
        for (String[] site : sites) {
            // Each row binds its three strings to title, website and image; image holds a resource
            // path that ThumbnailAdapter resolves.
            db.execSQL("INSERT INTO dbtable(_title,_website,_image) VALUES(?,?,?)", site);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Turned off on every open, so the database uses rollback journaling instead of
        // write-ahead logging.
        db.disableWriteAheadLogging();
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards all stored entries, and onCreate then rebuilds it with only
        // the seed rows.
        db.execSQL("DROP TABLE IF EXISTS dbtable");
        onCreate(db);
    }


    /**
     * Returns the bookmarks (the table of the "BookmarkDB" database) in ascending _id order,
     * looking columns up by name. Any exception gives an empty list instead.
     */
    public List<BookmarkItem> getBookmarks() {

        // The query runs on the database from the other BookmarkDatabase class's shared instance,
        // not on this helper.
        SQLiteDatabase db = com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book.BookmarkDatabase.getInstance(context).getReadableDatabase();
        List<BookmarkItem> bookmarks = new ArrayList<>();
        try {

            String selectQuery = "SELECT * FROM dbtable ORDER BY _id ASC ";
            Cursor cursor = db.rawQuery(selectQuery, null);

            // A null or empty cursor skips the loop; in either case the cursor is closed before
            // returning.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    bookmarks.add(new BookmarkItem(
                            cursor.getString(cursor.getColumnIndex("_title")),
                            cursor.getString(cursor.getColumnIndex("_website")),
                            cursor.getString(cursor.getColumnIndex("_image"))));

                } while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return bookmarks;

        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

}
