// Stand-in for the private ad SDK: there is no ad network here, so it shows no ad,
// loads nothing, and calls any callback at once.
package com.personal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class AdManager {
    public static final String backAdKey = "back";
    public static final String forwardAdKey = "forward";
    public static final String backAdType = "back";
    public static final String navigationAdType = "navigation";
    public static final String backPressAdType = "back";
    public static final String screenChangeAdType = "navigation";
    public static final String adMode = "navigation";
    public static final String backTag = "back";
    public static final String forwardTag = "forward";
    public static final String[] nativeAdIds = {"", "", "", "", "", ""};
    public static final String[] nativeIds = {"", "", "", "", "", ""};
    public static final String[] interstitialAdIds = {"", "", "", "", "", ""};
    public static final String[] interstitialIds = {"", "", "", "", "", ""};
    public static final String[] adUnitIds = {"", "", "", "", "", ""};

    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showInterstitial(int icon, Activity activity, AdCallback callback, String extra, String type) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    public void showInterstitial(int icon, Activity activity, AdCloseListener listener, String extra, String type) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void showInterstitialAd(int icon, Activity activity, AdCloseListener listener, String extra, String type) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void showInterstitialAd(int icon, Activity activity, AdDismissListener listener, String extra, String type) {
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    public void showAd(int icon, Activity activity, AdCloseListener listener, String extra, String type) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void showBackAd(int icon, Activity activity, AdCallback callback, String extra, String type) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    public void showResumeAd(Activity activity, String adId, String extra) {
    }

    public void showNativeAd(View container, String bgColor, String style, String adId, String extra) {
    }

    public void showNative(ViewGroup container, String bgColor, String style, String adId, String extra) {
    }

    public void showAnimatedHeader(Activity activity, View header, int count) {
    }

    public void showHeaderAnimation(Activity activity, RelativeLayout header, int count) {
    }

    public void animateHeader(Activity activity, RelativeLayout header, int count) {
    }

    public void animateViews(Activity activity, RelativeLayout first, RelativeLayout second, RelativeLayout third) {
    }

    public void loadInterstitial(Activity activity, String adId, String extra) {
    }

    public void loadInterstitialAd(Activity activity, String adId, String extra) {
    }

    public void loadAd(Activity activity, String adId, String extra) {
    }
}
