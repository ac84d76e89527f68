/*
 * A lazily created, process-wide holder of the theme SharedPreferences. It is built from the
 * application context, so it keeps no activity alive, and only the first context passed in is
 * used.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored day/night choice: "on", "off", or "" before the first switch.
 */
public class ThemePreferences {
    public static ThemePreferences instance;
    public SharedPreferences preferences;

    public static ThemePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new ThemePreferences();
            instance.preferences = context.getApplicationContext().getSharedPreferences("theme", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public String getNightMode() {
        return preferences.getString("night_mode", "");
    }

    public void setNightMode(String nightMode) {
        // apply writes to disk in the background; this instance can read the new value at once.
        preferences.edit().putString("night_mode", nightMode).apply();
    }
}
