package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the browser screens: it keeps the session's current browser screen.
 */
public class VID9_BaseActivity extends AppCompatActivity {
    private static final AppSession appSession = new AppSession();

    public AppSession getAppSession() {
        return appSession;
    }

    public static class AppSession {
        private Activity current;

        public void register(Activity activity) {
            current = activity;
        }

        public Activity getCurrent() {
            return current;
        }
    }
}
