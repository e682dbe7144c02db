// Stand-in for Twitter Kit's MediaEntity.
package com.twitter.sdk.android.core.models;

public class MediaEntity {
    public String type;
    public VideoInfo videoInfo;
}
