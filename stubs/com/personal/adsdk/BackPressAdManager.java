// Stand-in for the private ad SDK: there is no ad network here, so it shows no ad,
// loads nothing, and calls any callback at once.
package com.personal.adsdk;

import android.app.Activity;
import android.content.Context;

public class BackPressAdManager {
    private static BackPressAdManager instance;

    public static synchronized BackPressAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new BackPressAdManager();
        }
        return instance;
    }

    public void showBackPressAd(int icon, Activity activity, AdDismissListener listener, String extra, String type) {
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    public void loadBackPressAd(Activity activity, String adId, String extra) {
    }
}
