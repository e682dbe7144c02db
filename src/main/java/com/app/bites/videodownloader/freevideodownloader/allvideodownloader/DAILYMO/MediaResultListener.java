/*
 * Callbacks for a media lookup: video URL, image URL or error message.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

public interface MediaResultListener {
    void onVideoFound(String url);
    void onImageFound(String url);
    void onError(String message);
}
