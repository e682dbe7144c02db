/*
 * Registers a content provider under the media authority that keeps all rows in one in-memory
 * SQLite table with a kind column. The second path segment of each URI decides the kind: inserts
 * record it, and queries, updates and deletes through images or video URIs get a kind filter added
 * in front, while file URIs see every row. Tests call install() first and then add() to write real
 * files with matching rows.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Test stand-in for the system media provider (authority "media"): one table of files. The images
 * and video URIs see rows of their own kind, the files URI sees them all.
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    /**
     * Each call builds a new provider, whose onCreate opens a new empty database.
     */
    public static void install() {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /** Writes a file of the given size (parents made) and adds its row to the given table. */
    public static File add(Uri table, String path, int bytes, long dateTaken) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        // The title is the name up to its last dot, so clip.mp4 gives clip; a name without a dot
        // makes lastIndexOf return -1 and substring throw.
        v.put("title", file.getName().substring(0, file.getName().lastIndexOf('.')));
        v.put("_size", bytes);
        v.put("height", 480);
        v.put("width", 640);
        v.put("datetaken", dateTaken);
        RuntimeEnvironment.getApplication().getContentResolver().insert(table, v);
        return file;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, kind TEXT, _data TEXT, title TEXT, _size INTEGER,"
                + " height INTEGER, width INTEGER, bucket_display_name TEXT, datetaken INTEGER, duration INTEGER, resolution TEXT)");
        return true;
    }

    /** content://media/external/images/media → "images", …/video/media → "video", …/file → every kind. */
    private static String kind(Uri uri) {
        // Index 1 is the segment after the volume, as in external/images/media; a URI with fewer
        // than two segments throws.
        String segment = uri.getPathSegments().get(1);
        return segment.equals("file") ? null : segment;
    }

    private static String where(Uri uri, String selection) {
        if (kind(uri) == null) return selection;
        // The caller's selection is wrapped in parentheses so that an OR inside it cannot escape
        // the kind filter.
        return selection == null ? "kind=?" : "kind=? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] args) {
        if (kind(uri) == null) return args;
        // The kind goes first because its placeholder starts the where clause; args {"x"} on a
        // video URI become {"video", "x"}, and null args become {"video"}.
        String[] all = new String[args == null ? 1 : args.length + 1];
        all[0] = kind(uri);
        if (args != null) System.arraycopy(args, 0, all, 1, args.length);
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("files", projection, where(uri, selection), args(uri, args), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A row inserted through a file URI gets a null kind and so appears only in file queries.
        values.put("kind", kind(uri));
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", where(uri, selection), args(uri, args));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args(uri, args));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
