/*
 * A static-only helper that writes a Throwable and its stack trace to the error log under the
 * CrashLogger tag.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import android.util.Log;

/**
 * Records uncaught errors in the log before the platform handles them.
 */
public final class CrashLogger {
    private CrashLogger() {
    }

    public static void record(Throwable error) {
        Log.e("CrashLogger", "Uncaught error", error);
    }
}
