/*
 * Reads whether browsing history should be saved from the private "pre_key" preferences file.
 */
package app.browser;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    Context context;
    String prefsName = "pre_key";
    SharedPreferences preferences;
    String saveHistoryKey = "save_history";

    public AppPrefs(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    }

    public Boolean isSaveHistoryEnabled() {
        // A missing key means enabled, so a fresh install saves history by default.
        return this.preferences.getBoolean(this.saveHistoryKey, true);
    }
}
