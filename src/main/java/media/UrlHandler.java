/*
 * Decides whether the WebView loads a link itself: null and HTTP(S) links stay in the browser, and
 * any other scheme is sent to the system as a VIEW intent.
 */
package media;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands links the browser does not load itself to the app that handles them.
 */
public final class UrlHandler {
    private UrlHandler() {
    }

    /** True when the link was handed on (or no app takes it), false when the browser should load it. */
    public static boolean handleExternal(Context context, String url) {
        if (url == null || url.startsWith("http")) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // no app opens this link
        }
        // Reached whether or not an activity started, so every non-HTTP link gets true.
        return true;
    }
}
