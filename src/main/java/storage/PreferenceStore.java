/*
 * Persists one Settings object as a Gson JSON string under a single key in a private preferences
 * file; each get() parses a new object, so changes made to it count only after set().
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import model.Settings;

/**
 * Keeps the Settings object in shared preferences. get() is null until set() stores one.
 */
public class PreferenceStore {
    private static final String KEY = "settings";
    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("settings_store", Context.MODE_PRIVATE);
    }

    public Settings get() {
        String json = preferences.getString(KEY, null);
        // Fields absent from the stored JSON keep Settings' initial values, because Gson builds
        // the object with its no-argument constructor.
        return json == null ? null : new Gson().fromJson(json, Settings.class);
    }

    public void set(Settings settings) {
        preferences.edit().putString(KEY, new Gson().toJson(settings)).apply();
    }
}
