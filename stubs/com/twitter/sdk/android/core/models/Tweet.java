// Stand-in for Twitter Kit's Tweet: the media entities the app reads.
package com.twitter.sdk.android.core.models;

public class Tweet {
    public TweetEntities extendedEntities;
}
