/*
 * Holds one browser tab's WebView together with its URL and whether it has loaded.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import android.webkit.WebView;

public class TabState {

    public boolean loaded;
    public String url;
    public WebView webView;

    public TabState(WebView webView) {
        this.webView = webView;
    }
}
