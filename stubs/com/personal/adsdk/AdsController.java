// Stand-in for the private ad SDK: there is no ad network here, so it shows no ad,
// loads nothing, and calls any callback at once.
package com.personal.adsdk;

import android.app.Activity;
import android.content.Context;

public class AdsController {
    private static AdsController instance;

    public static synchronized AdsController getInstance(Context context) {
        if (instance == null) {
            instance = new AdsController();
        }
        return instance;
    }

    public void showBackAd(int icon, Activity activity, AdCloseListener listener, String extra, String type) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void showResumeAd(Activity activity, String adId, String extra) {
    }
}
