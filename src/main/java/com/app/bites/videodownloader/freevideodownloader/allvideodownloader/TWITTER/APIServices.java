/*
 * A single GET call that requests the given URL with the tweet id added as the id query parameter.
 * It emits the parsed MediaResponse through an RxJava Observable.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The media API, built by ApiClient's Retrofit. The full endpoint URL is passed with each call, so
 * the Retrofit base URL is not used.
 */
public interface APIServices {
    @GET
    Observable<MediaResponse> callTwitter(@Url String url, @Query("id") String tweetId);
}
