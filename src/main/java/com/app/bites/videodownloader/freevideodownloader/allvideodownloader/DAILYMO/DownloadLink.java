/*
 * Holds a title and URL for one downloadable link, set in the constructor and read through
 * getters.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

public class DownloadLink {
    String title;
    String url;

    public DownloadLink(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
