/*
 * Abstract base that leaves onPrimaryClipChanged for each subclass to implement.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.TWITTER;

import android.content.ClipboardManager;

public abstract class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener{
}
