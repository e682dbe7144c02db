package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER;

import java.io.Serializable;

public class MediaItem implements Serializable {
    /**
     * "image" selects the first entry; any other value selects the last.
     */
    @x5.c_2("type")
    private String type;

    @x5.c_2("url")
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
