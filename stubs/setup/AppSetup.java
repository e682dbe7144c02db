// Stand-in for a shared-preferences setup library (not served): build() opens the named
// preferences file once for the process.
package setup;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSetup {
    private static SharedPreferences preferences;

    public static final class Builder {
        private Context context;
        private int mode;
        private String name;
        private boolean enabled;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void build() {
            if (enabled) {
                preferences = context.getSharedPreferences(name, mode);
            }
        }
    }
}
