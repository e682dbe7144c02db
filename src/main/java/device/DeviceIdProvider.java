/*
 * Reads the platform's ANDROID_ID setting, and matches trimmed text against the platform WEB_URL
 * pattern as a whole. Surrounding spaces are ignored, but a URL embedded among other words does
 * not match.
 */
package device;

import android.content.Context;
import android.provider.Settings;
import android.util.Patterns;

/**
 * The device's id, and whether typed text is a web address.
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isUrl(String text) {
        return Patterns.WEB_URL.matcher(text.trim()).matches();
    }
}
