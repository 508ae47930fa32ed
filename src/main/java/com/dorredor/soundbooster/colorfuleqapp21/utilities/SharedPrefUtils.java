/*
 * Static accessors for one private SharedPreferences file of app flags and counters. It stores
 * first open, per-menu tutorial flags, back-click and open-app ad flags, popup and enter counts, a
 * comment and the last entry time. Each getter supplies its own default for a key that was never
 * written. Every setter writes with apply(), which updates memory at once and saves to disk in the
 * background.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtils {
    /**
     * The file name; changing it would start every value from its default.
     */
    private static final String PREFS = "mym_shared_prefs";
    /**
     * Prefix of the per-menu keys, with the menu name appended; for example, "main" gives
     * "menu_tut_showed_main".
     */
    private static final String MENU_TUT = "menu_tut_showed_";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isFirstOpen(Context context) {
        // True until a first_open value is stored.
        return prefs(context).getBoolean("first_open", true);
    }

    public static boolean isMenuTutShowed(Context context, String menuName) {
        // False until setMenuTutShowed writes the key for this menu.
        return prefs(context).getBoolean(MENU_TUT + menuName, false);
    }

    public static void setMenuTutShowed(Context context, String menuName) {
        prefs(context).edit().putBoolean(MENU_TUT + menuName, true).apply();
    }

    /**
     * Resets the tutorial flag of every menu, including menus this class has never been asked
     * about by name.
     */
    public static void setAllMenuTutShowedFalse(Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Removals go to the editor, not to the map being iterated, and take effect together at
        // apply.
        for (String key : prefs(context).getAll().keySet())
            if (key.startsWith(MENU_TUT)) editor.remove(key);
        editor.apply();
    }

    public static void setBackClick(Context context, boolean value) {
        prefs(context).edit().putBoolean("back_click", value).apply();
    }

    public static void setShowOpenAppAd(Context context, boolean value) {
        prefs(context).edit().putBoolean("show_open_app_ad", value).apply();
    }

    public static int getPopupShowedCount(Context context) {
        // The count is 0 until one is stored.
        return prefs(context).getInt("popup_showed_count", 0);
    }

    public static void setPopupShowedCount(Context context, int count) {
        prefs(context).edit().putInt("popup_showed_count", count).apply();
    }

    public static boolean isCommentEntered(Context context) {
        return prefs(context).getBoolean("comment_entered", false);
    }

    public static void setCommentEntered(Context context, boolean value) {
        prefs(context).edit().putBoolean("comment_entered", value).apply();
    }

    public static String getCommentMessage(Context context) {
        return prefs(context).getString("comment_message", "");
    }

    public static void setCommentMessage(Context context, String message) {
        prefs(context).edit().putString("comment_message", message).apply();
    }

    /**
     * Returns a boxed Long; 0 means no entry time was ever stored.
     */
    public static Long getLastEnter(Context context) {
        return prefs(context).getLong("last_enter", 0L);
    }

    public static void setLastEnter(Context context) {
        // Stores the current wall-clock time in milliseconds.
        prefs(context).edit().putLong("last_enter", System.currentTimeMillis()).apply();
    }

    public static int getEnterCount(Context context) {
        return prefs(context).getInt("enter_count", 0);
    }

    public static void setEnterCount(Context context, int count) {
        prefs(context).edit().putInt("enter_count", count).apply();
    }
}
