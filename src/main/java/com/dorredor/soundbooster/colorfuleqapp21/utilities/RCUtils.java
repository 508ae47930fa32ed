/*
 * Names setting keys and supplies a map of their default values. getDefaults fills the map on its
 * first call and returns that same map on every later call, so a change made by one caller is seen
 * by all. Values mix String, Boolean and Integer, so each must be cast to the type stored here.
 * Several keys exist only as literals inside getDefaults.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

import java.util.HashMap;

public class RCUtils {

    /**
     * Null until the first getDefaults call; after that it is the single shared map.
     */
    private static HashMap<String, Object> defaults;

    public static final String ADMOST_APP_ID = "ADMOST_APP_ID";


    public static final String ADMOST_APP_OPEN_START_ENABLED = "ADMOST_APP_OPEN_START_ENABLED";
    public static final String ADMOST_APP_OPEN_START_ZONE_ID = "ADMOST_APP_OPEN_START_ZONE_ID";
    public static final String ADMOST_NATIVE_250_ZONE_ID = "ADMOST_NATIVE_250_ZONE_ID";
    public static final String ADMOST_INTERS_ZONE_ID = "ADMOST_INTERS_ZONE_ID";

    public static final String FREQUENCY_MENU_INTERS = "FREQUENCY_MENU_INTERS";
    public static final String MP3_CUTTER_INTERS_FREQ = "MP3_CUTTER_INTERS_FREQ";

    public static final String SHOW_TUT_ONE_TIME_ENABLED = "SHOW_TUT_ONE_TIME_ENABLED";
    public static final String SHOW_TUTORIAL_FROM_NOTIF = "SHOW_TUTORIAL_FROM_NOTIF";
    public static final String SHOW_TUT_FIRST_OPEN = "SHOW_TUT_FIRST_OPEN";
    public static final String TUT_TIMEOUT = "TUT_TIMEOUT";
    public static final String TUT_BTN_DELAY = "TUT_BTN_DELAY";
    public static final String USE_WITHOUT_INTERNET = "USE_WITHOUT_INTERNET";

    public static final String SHOW_SUBS_WITH_IMAGE = "SHOW_SUBS_WITH_IMAGE";

    /**
     * From here the key strings are lower case. The map is keyed by the string, which can differ
     * from the constant's name, as ON_RESUME_APP_OPEN_AD_FREQUENCY shows.
     */
    public static final String MENU_TUT_A_B_TEST = "menu_tut_a_b_test";
    public static final String TUT_A_B_TEST = "tut_a_b_test";

    public static final String SHOW_SKIP_IN_MENU_TUT = "show_skip_in_menu_tut";


    public static final String ON_RESUME_INTERS_ZONE_ID = "on_resume_inters_zone_id";
    public static final String ON_RESUME_INTERS_ENABLE = "on_resume_inters_enable";
    public static final String ON_RESUME_INTERS_FREQUENCY = "on_resume_inters_frequency";
    public static final String ON_RESUME_APP_OPEN_AD_FREQUENCY = "on_resume_app_open_frequency";

    public static final String RESET_MAIN_AFTER_ON_RESUME = "reset_main_after_on_resume";


    public static HashMap<String, Object> getDefaults() {
        // Only the first call fills the map; later calls go straight to the return.
        if (defaults == null) {
            defaults = new HashMap<>();

            defaults.put(ADMOST_APP_ID, "YOUR_ADMOST_APP_ID");
            defaults.put(ADMOST_APP_OPEN_START_ZONE_ID, "YOUR_ADMOST_APP_OPEN_START_ZONE_ID");
            defaults.put(ADMOST_INTERS_ZONE_ID, "YOUR_ADMOST_INTERS_ZONE_ID");
            defaults.put(ADMOST_NATIVE_250_ZONE_ID, "YOUR_ADMOST_NATIVE_250_ZONE_ID");

            defaults.put(ADMOST_APP_OPEN_START_ENABLED, true);

            // Boxed values are stored, so (Boolean) getDefaults().get(SHOW_SKIP_IN_MENU_TUT) gives
            // false, while a cast to Integer would throw ClassCastException.
            defaults.put(SHOW_SKIP_IN_MENU_TUT, false);

            defaults.put(MP3_CUTTER_INTERS_FREQ, 1);
            defaults.put(FREQUENCY_MENU_INTERS, 1);
            // These keys have no constant, so readers must repeat the exact literal, such as
            // inters_frequency_key with default 3.
            defaults.put("inters_frequency_key", 3);
            defaults.put(ON_RESUME_APP_OPEN_AD_FREQUENCY, 1);

            defaults.put("total_inters_count", 99);

            defaults.put(SHOW_TUT_ONE_TIME_ENABLED, false);
            defaults.put(SHOW_TUT_FIRST_OPEN, false);
            defaults.put(TUT_BTN_DELAY, 1);
            defaults.put(TUT_TIMEOUT, 15);
            defaults.put(USE_WITHOUT_INTERNET, false);
            defaults.put(SHOW_TUTORIAL_FROM_NOTIF, true);
            defaults.put(SHOW_SUBS_WITH_IMAGE, true);

            defaults.put("notif_enable", false);
            defaults.put("notif_days", 1);
            defaults.put("notif_title", "Wanna improve the sound quality?");
            // The ticker and content defaults are the same escaped string.
            defaults.put("notif_ticker", "\uD83C\uDF9B\uFE0F Try the best EQ and maximize your volume \uD83C\uDF9B\uFE0F");
            defaults.put("notif_content", "\uD83C\uDF9B\uFE0F Try the best EQ and maximize your volume \uD83C\uDF9B\uFE0F");

            defaults.put("rate_enable", true);
            defaults.put("min_rate_limit_to_go_store", 4);

            defaults.put("published", false);

            defaults.put(TUT_A_B_TEST, 0);
            defaults.put(MENU_TUT_A_B_TEST, 0);

            defaults.put(ON_RESUME_INTERS_ZONE_ID, "YOUR_ON_RESUME_INTERS_ZONE_ID");
            defaults.put(ON_RESUME_INTERS_ENABLE, false);
            defaults.put(ON_RESUME_INTERS_FREQUENCY, 1);

            defaults.put(RESET_MAIN_AFTER_ON_RESUME, false);

            defaults.put("launcher_notif_enable", true);

        }
        // Callers get the live map, not a copy.
        return defaults;
    }
}
