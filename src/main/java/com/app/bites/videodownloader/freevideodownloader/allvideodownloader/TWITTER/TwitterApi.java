package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER;

import android.app.Activity;

import u7.g_2;

public class TwitterApi {
    private static Activity activity;

    private static TwitterApi instance;

    /**
     * There is one shared instance. Each call replaces the stored activity, so requestMedia uses
     * the activity of the latest caller.
     */
    public static TwitterApi getInstance(Activity activity) {
        if (instance == null) {
            instance = new TwitterApi();
        }
        TwitterApi.activity = activity;
        return instance;
    }

    // Runs the call off the main thread and forwards the result to the callback
    public void requestMedia(final j8.a_2 callback, String domain, String id){
        // domain and id are passed unchanged to callTwitter.
        ApiClient.getInstance(activity).getApiServices().callTwitter(domain, id)
                .i(l8.a_2.a())
                .d(w7.a_2.a())
                .a(new g_2<MediaResponse>() {
                    @Override
                    public void c(x7.b_2 d) {
                    }

                    @Override
                    public void a() {
                        callback.a();
                    }

                    @Override
                    public void g(MediaResponse links) {
                        callback.g(links);
                    }

                    @Override
                    public void f(Throwable e) {
                        callback.f(e);
                    }
                });
    }
}
