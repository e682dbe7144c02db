/*
 * Every browser screen shares one static AppSession. It holds the last registered activity only
 * through a weak reference, so it does not keep a finished screen alive.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * Base of the browser screens: it keeps the session's current browser screen.
 */
public class VID9_BaseActivity extends AppCompatActivity {
    private static final AppSession appSession = new AppSession();

    public AppSession getAppSession() {
        return appSession;
    }

    public static class AppSession {
        private WeakReference<Activity> current;

        public void register(Activity activity) {
            // Each call replaces the previous registration.
            current = new WeakReference<>(activity);
        }
    }
}
