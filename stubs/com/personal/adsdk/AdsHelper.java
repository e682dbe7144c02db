// Stand-in for the private ad SDK: there is no ad network here, so it shows no ad,
// loads nothing, and calls any callback at once.
package com.personal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import java.util.ArrayList;

public class AdsHelper {
    public static final String backAdType = "back";
    public static final String navigationAdType = "navigation";
    public static final String adPlacement = "placement";
    public static final String[] nativeAdIds = {"", "", "", "", "", ""};
    public static final String[] nativeAdUnitIds = {"", "", "", "", "", ""};
    public static final String[] adKeys = {"", "", "", "", "", ""};
    public static final String[] adUnitIds = {"", "", "", "", "", ""};
    public static final String[] resumeAdIds = {"", "", "", "", "", ""};
    public static final String[] fullScreenAdIds = {"", "", "", "", "", ""};

    /** The privacy page shipped in the app assets. */
    public static final String privacyPolicyUrl = "file:///android_asset/privacy_policy.html";
    /** Store search for this app, set by getInstance. */
    public static String moreAppsUrl;

    private static AdsHelper instance;

    public static synchronized AdsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdsHelper();
        }
        if (moreAppsUrl == null && context != null) {
            moreAppsUrl = "market://search?q=" + context.getPackageName();
        }
        return instance;
    }

    public void showNativeAd(ViewGroup container, String bgColor, String style, String adId, String extra) {
    }

    public void showAnimatedHeader(Activity activity, RelativeLayout header, int count) {
    }

    public void showInterstitialAd(int icon, Activity activity, AdCloseListener listener, String extra, String type) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public ArrayList<AppData> getSplashApps() {
        return new ArrayList<AppData>();
    }

    public ArrayList<AppData> getExitApps() {
        return new ArrayList<AppData>();
    }
}
