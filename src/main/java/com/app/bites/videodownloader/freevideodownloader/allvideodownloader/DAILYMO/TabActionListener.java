/*
 * Each callback gets the page's index in the tab list as it was when that page was built.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

/**
 * Taps on a page of the tab pager.
 */
public interface TabActionListener {
    void onTabClose(int position);

    void onTabSelected(int position);
}
