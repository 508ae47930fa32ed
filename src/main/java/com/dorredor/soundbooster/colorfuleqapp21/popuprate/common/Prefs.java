/*
 * Wraps one private SharedPreferences file, named by ADM_DIALOG_SHOW, behind a lazily created
 * single instance. It keeps two boolean flags that read as true until saved. It also keeps per-tag
 * counters whose keys are the tags the caller passes: getShowByTagNum starts at 0 and
 * saveShowByTagNum adds one per call, while root-tag counters start at 1 and stop growing past a
 * caller-given limit.
 */
package com.dorredor.soundbooster.colorfuleqapp21.popuprate.common;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    public static final String ADM_DIALOG_STATUS = "ADM_DIALOG_STATUS";
    public static final String ADM_DIALOG_STATUS_LOGIC = "adm_dialog_status_logic";
    public static final String ADM_DIALOG_SHOW = "ADM_DIALOG_SHOW";
    public static final String ADM_DIALOG_SHOW_BY_TAG = "MYM_DIALOG_SHOW_BY_TAG";

    private final SharedPreferences sharedPreferences;
    private static Prefs instance;

    /**
     * Creates the instance on the first call from that context's application context; later calls
     * return it and ignore their argument.
     */
    public static Prefs with(Context context) {
        if (instance == null)
            instance = new Prefs(context);
        return instance;
    }

    private Prefs(Context context) {
        this.sharedPreferences = context.getApplicationContext().getSharedPreferences(ADM_DIALOG_SHOW, Context.MODE_PRIVATE);
    }
    public boolean getStatus() {
        return sharedPreferences.getBoolean(ADM_DIALOG_STATUS, true);
    }

    public void saveStatus(boolean value) {
        sharedPreferences.edit().putBoolean(ADM_DIALOG_STATUS, value).apply();
    }

    public boolean getLogicStatus() {
        return sharedPreferences.getBoolean(ADM_DIALOG_STATUS_LOGIC, true);
    }

    public void saveLogicStatus(boolean value) {
        sharedPreferences.edit().putBoolean(ADM_DIALOG_STATUS_LOGIC, value).apply();
    }
    public int getShowByTagNum(String tag) {
        return sharedPreferences.getInt(tag, 0);
    }

    public void saveShowByTagNum(String tag) {
        sharedPreferences.edit().putInt(tag, getShowByTagNum(tag) + 1).apply();
    }

    public int getShowByRootTag(String tag) {
        return sharedPreferences.getInt(tag, 1);
    }

    /**
     * Adds one only while the stored value is at most value. With value 3, successive calls move
     * the count 1, 2, 3, 4, and then it stays at 4.
     */
    public void saveShowByRootTag(String tag, int value) {
        if (getShowByRootTag(tag) <= value)
            sharedPreferences.edit().putInt(tag, getShowByRootTag(tag) + 1).apply();
    }
}
