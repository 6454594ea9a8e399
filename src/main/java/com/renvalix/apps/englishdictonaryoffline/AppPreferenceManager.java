/*
 * Stores and reads the app's dark-mode flag in a private shared-preferences file, which the
 * activities read before setting their theme.
 */
package com.renvalix.apps.englishdictonaryoffline;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferenceManager {
    Context context;
    private SharedPreferences sharedPreferences;

    public AppPreferenceManager(Context context) {
        this.context = context;
        // Private, so only this app reads the file.
        this.sharedPreferences = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
    }

    public void setDarkModeState(boolean state) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putBoolean("darkMode", state);
        editor.apply();
    }

    public boolean getDarkModeState() {
        // Returns false until setDarkModeState has been called, so the light theme is the default.
        return this.sharedPreferences.getBoolean("darkMode", false);
    }
}
