/*
 * Reads and writes three equalizer settings (theme, preset name and track name) in one private
 * SharedPreferences file, reached through a lazily created shared instance. Getters return 0 or an
 * empty string when nothing was saved. Setters use apply, so later reads see the value at once
 * while the disk write happens in the background.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    private static Prefs instance;
    private static final String equalizer_theme = "equTheme";
    private static final String equalizer_presetName = "eqvol_presetname";
    private static final String equalizer_trackName = "eqvol_track_name";

    private static final String EQUALIZER_LAST_PREF_TRACKER = "eqovol_last_pref_tracker";

    private final SharedPreferences sharedPreferences;

    /**
     * Calling the constructor directly gives a separate object that skips the shared instance but
     * reads the same file.
     */
    public Prefs(Context context) {
        // Using the application context keeps this object from holding on to an Activity.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(EQUALIZER_LAST_PREF_TRACKER, Context.MODE_PRIVATE);
    }

    public static Prefs with(Context context) {
        // The first caller's Context creates the instance, and later calls ignore their argument.
        if (instance == null) {
            instance = new Prefs(context);
        }
        return instance;
    }

    public String getPresetName() {
        return sharedPreferences.getString(equalizer_presetName, "");
    }

    public int getTheme() {
        return sharedPreferences.getInt(equalizer_theme, 0);
    }

    public String getTrackName() {
        return sharedPreferences.getString(equalizer_trackName, "");
    }

    public void setPresetName(String str) {
        this.sharedPreferences.edit().putString(equalizer_presetName, str).apply();
    }

    public void setTheme(int i) {
        this.sharedPreferences.edit().putInt(equalizer_theme, i).apply();
    }

    public void setTrackName(String str) {
        this.sharedPreferences.edit().putString(equalizer_trackName, str).apply();
    }
}
