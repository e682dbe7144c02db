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
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences(this.prefsName, 0);
    }

    public Boolean isSaveHistoryEnabled() {
        // Returns true when the key was never stored, so history saving stays on until it is
        // turned off.
        return this.preferences.getBoolean(this.saveHistoryKey, true);
    }
}
