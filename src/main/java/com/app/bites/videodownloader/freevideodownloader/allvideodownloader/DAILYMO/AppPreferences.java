/*
 * Reads app settings from a private SharedPreferences file named by preKey, giving each setting a
 * fixed default when its key is absent, and builds two folder paths under external storage when
 * constructed. Each getter reads its key again on every call, so a value written elsewhere to the
 * same file is seen at once. getServerUrl uses a stored "server" value to redirect request URLs
 * before they are fetched.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;

public class AppPreferences {
    Context context;
    private String storagePath;
    public String securefolderPath;
    SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.context = context;
        // Field initializers run before the constructor body, so preKey already holds "pre_key"
        // here even though it is declared further down.
        this.prefs = context.getSharedPreferences(this.preKey, Context.MODE_PRIVATE);
        // The path is the storage root, then the app's string resource, then a trailing slash; a
        // root of "/storage/emulated/0" gives "/storage/emulated/0/<resource>/".
        this.storagePath = Environment.getExternalStorageDirectory().toString() + "/" + this.context.getString(R.string.nin) + "/";
        this.securefolderPath = Environment.getExternalStorageDirectory().toString() + "/.com.vidzone/.securefolder/";
    }

    String preKey = "pre_key";

    String adBlockerKey = "adblocker";
    String desktopUaKey = "desk_ua";
    String wifiDownloadKey = "wifi_download";
    String saveHistoryKey = "save_history";
    String sdCardKey = "sd_card";
    String showDemoKey = "show_demo";
    String fullScreenKey = "full_screen";
    String passKey = "pass";
    String nightModeKey = "night_mode";

    String defaultWebKey = "default_web";

    String ratingKey = "rating";
    String showInAppKey = "show_inapp";

    String rateAppKey = "rate_app";
    String rateAppCountKey = "rate_app_count";
    String galleryPathKey = "gallery_path";

    String downloadPathKey = "download_path";

    String serverKey = "server";

    public Boolean isAdBlockerEnabled() {
        // The ad blocker is the only flag here that defaults to true; the other boolean settings
        // default to false.
        return Boolean.valueOf(this.prefs.getBoolean(this.adBlockerKey, true));
    }

    public String getDefaultWebPage() {
        // With no saved page, the default comes from a string resource, so it can differ per
        // locale.
        return this.prefs.getString(this.defaultWebKey, this.context.getString(R.string.default_web_page));
    }

    public Boolean isDesktopUaEnabled() {
        return Boolean.valueOf(this.prefs.getBoolean(this.desktopUaKey, false));
    }

    public Boolean isWifiDownloadOnly() {
        return Boolean.valueOf(this.prefs.getBoolean(this.wifiDownloadKey, false));
    }

    public Boolean isFullScreen() {
        return Boolean.valueOf(this.prefs.getBoolean(this.fullScreenKey, false));
    }

    public Boolean isNightMode() {
        return Boolean.valueOf(this.prefs.getBoolean(this.nightModeKey, false));
    }

    /**
     * The URL the link resolvers request. With "server" unset it is url itself; set to a server
     * such as "http://127.0.0.1:8080", it replaces url's scheme and host, keeping path and query.
     */
    public String getServerUrl(String url) {
        String server = this.prefs.getString(this.serverKey, null);
        // The pattern is anchored and needs an http or https scheme, so a URL without one has
        // nothing replaced and is returned as it is, even with a server set.
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }
}
