// Stand-in for Twitter Kit's TweetEntities.
package com.twitter.sdk.android.core.models;

import java.util.List;

public class TweetEntities {
    public List<MediaEntity> media;
}
