/*
 * Singleton that runs the media lookup through ApiClient and relays the results. requestMedia
 * subscribes on the IO scheduler, delivers on the main thread, and forwards each event to the
 * given callback.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER;

import android.app.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class TwitterApi {
    private static Activity activity;

    private static TwitterApi instance;

    /**
     * Created lazily on first use. Every call replaces the stored Activity, which requestMedia
     * later passes to ApiClient.
     */
    public static TwitterApi getInstance(Activity activity) {
        if (instance == null) {
            instance = new TwitterApi();
        }
        TwitterApi.activity = activity;
        return instance;
    }

    // Runs the call off the main thread and forwards the result to the callback
    public void requestMedia(final DisposableObserver callback, String url, String id){
        // url and id are passed unchanged to callTwitter.
        ApiClient.getInstance(activity).getApiServices().callTwitter(url, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaResponse>() {
                    // The Disposable is not kept, and the callback's methods are called directly
                    // rather than subscribing it, so disposing the callback does not stop this
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }

                    @Override
                    public void onNext(MediaResponse links) {
                        callback.onNext(links);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }
}
