// Stand-in for EasyPrefs (not served): build() opens the preferences file once for the process,
// the default one (the name with "_preferences") when asked to use it.
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {
    private static SharedPreferences preferences;

    public static final class Builder {
        private Context context;
        private int mode;
        private String prefsName;
        private boolean useDefaultSharedPreference;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        public Builder setUseDefaultSharedPreference(boolean useDefaultSharedPreference) {
            this.useDefaultSharedPreference = useDefaultSharedPreference;
            return this;
        }

        public void build() {
            // A null or unset name is used as given here, where EasyPrefs falls back to the
            // package name.
            preferences = context.getSharedPreferences(
                    useDefaultSharedPreference ? prefsName + "_preferences" : prefsName, mode);
        }
    }
}
