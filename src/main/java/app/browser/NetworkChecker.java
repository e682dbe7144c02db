/*
 * Shows a short "No Internet!" toast when the device reports no active network; it checks only
 * that a network exists, not that it reaches the internet.
 */
package app.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

//// class for checking connectivity of internet

@SuppressLint("WrongConstant")
public class NetworkChecker {

    private Context context;
    AppPrefs prefs;

    public NetworkChecker(Context context) {
        this.context = context;
        prefs = new AppPrefs(context);
    }


    public void warnIfOffline() {

        // A null active network counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is up, as in airplane mode.
        if (connectivityManager.getActiveNetworkInfo() == null) {
            Toast.makeText(context, "No Internet!", Toast.LENGTH_SHORT).show();
        }
    }


}
