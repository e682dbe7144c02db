/*
 * Gson-mapped reply whose "videos" array becomes a list of MediaItem; the getter returns null when
 * that key is absent.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaResponse implements Serializable {
    @com.google.gson.annotations.SerializedName("videos")
    private ArrayList<MediaItem> videos;

    public ArrayList<MediaItem> getVideos() {
        return videos;
    }
}
