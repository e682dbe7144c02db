// Stand-in for Twitter Kit's VideoInfo: the encodings of a video or GIF.
package com.twitter.sdk.android.core.models;

import java.util.List;

public class VideoInfo {
    public List<Variant> variants;

    /**
     * Twitter Kit's Variant also carries a bitrate.
     */
    public static class Variant {
        public String contentType;
        public String url;
    }
}
