/*
 * An immutable url, title and id; only the url has a getter here.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

/**
 * A saved bookmark row of the browser database.
 */
public class Bookmark {
    private final String url;
    private final String title;
    private final int id;

    public Bookmark(String url, String title, int id) {
        this.url = url;
        this.title = title;
        this.id = id;
    }

    public String getUrl() {
        return url;
    }
}
