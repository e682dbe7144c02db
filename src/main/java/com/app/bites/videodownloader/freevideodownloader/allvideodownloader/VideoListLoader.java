/*
 * Reads every video from MediaStore's external content URI, newest DATE_TAKEN first, and appends
 * one VideoItem per row to the caller's list. The list is not cleared, so entries already in it
 * stay, and a second call adds the same videos again. Any exception, including one from a null
 * cursor, is printed and swallowed, and the list keeps the rows added before it.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

public class VideoListLoader {

    public void loadVideos(Context context, ArrayList<VideoItem> videoList) {
        try {
            String[] projection = {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_TAKEN,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.RESOLUTION,
                    MediaStore.Video.Media.SIZE
            };

            Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

            Cursor cursor = context.getContentResolver().query(
                    queryUri,
                    projection,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_TAKEN + " DESC"
            );

            // The cursor is closed once the rows are read, also when reading them throws.
            try {
                // moveToFirst is false for an empty result, so the list is left as it was.
                if (cursor.moveToFirst()) {
                    // The column indexes are looked up once, before the loop, and all eight
                    // columns are in the projection.
                    int idCol = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                    int titleCol = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
                    int pathCol = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    int bucketCol = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                    int dateCol = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
                    int durationCol = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                    int resolutionCol = cursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION);
                    int sizeCol = cursor.getColumnIndex(MediaStore.Video.Media.SIZE);

                    do {
                        // Every column is read as a string, so numbers such as DATE_TAKEN in
                        // milliseconds or SIZE in bytes arrive as decimal text, and SQL NULL
                        // values arrive as null.
                        VideoItem video = new VideoItem(
                                cursor.getString(idCol),
                                cursor.getString(titleCol),
                                cursor.getString(pathCol),
                                cursor.getString(bucketCol),
                                cursor.getString(dateCol),
                                cursor.getString(durationCol),
                                cursor.getString(resolutionCol),
                                cursor.getString(sizeCol)
                        );
                        videoList.add(video);
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
