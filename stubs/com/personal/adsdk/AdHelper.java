// Stand-in for the private ad SDK: there is no ad network here, so it shows no ad,
// loads nothing, and calls any callback at once.
package com.personal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class AdHelper {
    public static final String backAdType = "back";
    public static final String clickAdType = "click";
    public static final String[] nativeAdIds = {"", "", "", "", "", ""};
    public static final String[] resumeAdIds = {"", "", "", "", "", ""};

    private static AdHelper instance;

    public static synchronized AdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    public void loadNativeAd(ViewGroup container, String bgColor, String style, String adId, String extra) {
    }

    public void setupAnimHeader(Activity activity, RelativeLayout header, int count) {
    }

    public void showInterstitial(int icon, Activity activity, AdCallback callback, String extra, String type) {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
