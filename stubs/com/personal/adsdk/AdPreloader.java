// Stand-in for the private ad SDK: there is no ad network here, so it shows no ad,
// loads nothing, and calls any callback at once.
package com.personal.adsdk;

import android.app.Activity;
import android.content.Context;

public class AdPreloader {
    private static AdPreloader instance;

    public static synchronized AdPreloader getInstance(Context context) {
        if (instance == null) {
            instance = new AdPreloader();
        }
        return instance;
    }

    public void preload(Activity activity, String adId, String extra) {
    }
}
