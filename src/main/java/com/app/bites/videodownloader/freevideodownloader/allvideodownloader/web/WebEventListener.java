/*
 * These calls arrive only while a listener is set. In each touch onDownEvent comes first and
 * onWebEvent last.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web;

/**
 * Scroll and touch events of an ObservableWebView.
 */
public interface WebEventListener {
    void onWebEvent(WebPageEvent event);

    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownEvent();
}
