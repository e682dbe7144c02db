/*
 * Declares one no-argument refresh() method for implementers to provide.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader;

public interface Refreshable {
    void refresh();
}
