/*
 * Gson-mapped entry holding the "type" and "url" fields of one result item; it is Serializable so
 * it can be passed between components.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER;

import java.io.Serializable;

public class MediaItem implements Serializable {
    @com.google.gson.annotations.SerializedName("type")
    private String type;

    @com.google.gson.annotations.SerializedName("url")
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
