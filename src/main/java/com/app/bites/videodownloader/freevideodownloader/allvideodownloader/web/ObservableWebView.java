/*
 * Forwards scroll offsets to a listener along with the drag state, and when a touch ends it
 * classifies the gesture by how far the page moved since the finger went down. The touch handler
 * sets flags that the next scroll callback reads, so the listener can tell the first scroll of a
 * gesture from later ones.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that reports its scrolling and touches to a WebEventListener.
 */
public class ObservableWebView extends WebView {
    private WebEventListener listener;
    private boolean dragging;
    private boolean firstScroll;
    /**
     * The scroll offset at ACTION_DOWN, compared at lift to choose the gesture's direction.
     */
    private int downScrollY;

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewCallbacks(WebEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(t, firstScroll, dragging);
            // Cleared after the first report, so only one scroll per touch arrives with
            // firstScroll true. Scrolls that continue after lift arrive with dragging false.
            firstScroll = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                dragging = firstScroll = true;
                downScrollY = getScrollY();
                listener.onDownEvent();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
                int scrolled = getScrollY() - downScrollY;
                // Example: down at scrollY 100 and up at 340 gives +240, reported as UP. Equal
                // offsets give STOP.
                listener.onWebEvent(scrolled > 0 ? WebPageEvent.UP : scrolled < 0 ? WebPageEvent.DOWN : WebPageEvent.STOP);
            }
        }
        // The event always goes on to WebView, so the listener only observes touches and never
        // consumes them.
        return super.onTouchEvent(event);
    }
}
