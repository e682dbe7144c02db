/*
 * Keeps saved places in a separate SQLite file, "PLaceDB", with the same dbtable layout as the
 * bookmark store but no seed rows. Reads return every row. Writes insert or delete and then close
 * the handle, and the next getWritableDatabase call reopens it.
 */
package app.browser;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class PlaceDatabase extends SQLiteOpenHelper {
    private static int databaseVersion = 1;
    /**
     * Field initializers run after the superclass constructor, so the helper is configured before
     * this opens the file and creates the table.
     */
    public SQLiteDatabase database = getWritableDatabase();
    private static String databaseName = "PLaceDB";

    public PlaceDatabase(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    public List<PlaceItem> getPlaces() {
        List<PlaceItem> placeList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM dbtable", null);
        if (cursor.moveToFirst()) {
            do {
                PlaceItem place = new PlaceItem("", "", "");
                // Columns are read by position: title 1, website 2 and image 3, after _id at 0.
                place.setTitle(cursor.getString(1));
                place.setWebsite(cursor.getString(2));
                place.setImage(cursor.getString(3));
                placeList.add(place);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return placeList;
    }

    public void deleteEntry(String name, String url) {
        SQLiteDatabase db = getWritableDatabase();
        // A row must match both website and title; url binds first and name second, matching the
        // placeholder order.
        db.execSQL("DELETE FROM dbtable WHERE _website= ?" + " AND " + "_title" + "=" + "?", new Object[]{url, name});
        db.close();
    }

    public void deleteByWebsite(String url) {
        SQLiteDatabase db = getWritableDatabase();
        // Removes every row with this website whatever its title, so two places sharing one URL
        // are both deleted.
        db.execSQL("DELETE FROM dbtable WHERE _website= ?", new Object[]{url});
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE dbtable(_id INTEGER PRIMARY KEY,_title TEXT,_website TEXT,_image TEXT)");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS dbtable");
        onCreate(db);
    }

    public void addPlace(PlaceItem place) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_title", place.getTitle());
        values.put("_website", place.getWebsite());
        values.put("_image", place.getImage());
        db.insert("dbtable", null, values);
        db.close();
    }

}
