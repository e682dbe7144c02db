// Stand-in for the private ad SDK: there is no ad network here, so it shows no ad,
// loads nothing, and calls any callback at once.
package com.personal.adsdk;

import android.app.Activity;
import android.content.Context;

public class BackAdManager {
    private static BackAdManager instance;

    public static synchronized BackAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new BackAdManager();
        }
        return instance;
    }

    public void showBackAd(int icon, Activity activity, AdCallback callback, String extra, String type) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    public void showInterstitial(int icon, Activity activity, AdCallback callback, String extra, String type) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    public void loadBackAd(Activity activity, String adId, String extra) {
    }

    public void loadInterstitial(Activity activity, String adId, String extra) {
    }
}
