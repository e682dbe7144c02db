// Stand-in for the private ad SDK: there is no ad network here, so it shows no ad,
// loads nothing, and calls any callback at once.
package com.personal.adsdk;

import android.app.Activity;
import android.content.Context;

public class FullScreenAds {
    private static FullScreenAds instance;

    public static synchronized FullScreenAds getInstance(Context context) {
        if (instance == null) {
            instance = new FullScreenAds();
        }
        return instance;
    }

    public void load(Activity activity, String adId, String extra) {
    }

    public void show(int icon, Activity activity, AdCallback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
