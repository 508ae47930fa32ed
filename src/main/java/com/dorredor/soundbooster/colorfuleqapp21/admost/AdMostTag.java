/*
 * String keys naming each ad placement by format and screen. AdmostFirebaseEvents compares them by
 * exact, case-sensitive equality to choose analytics events.
 */
package com.dorredor.soundbooster.colorfuleqapp21.admost;

public class AdMostTag {
    public static final String BANNER_MAIN = "banner_main";
    public static final String INTERS_MAIN = "inters_main";
    /**
     * Although it is an interstitial key, this tag is grouped with the app-open start events when
     * it is mapped to analytics events.
     */
    public static final String INTERS_START = "inters_start";
    public static final String NATIVE_EXIT = "native_exit";
    public static final String APP_OPEN_AD_START = "app_open_ad_start";
    public static final String APP_OPEN_AD_RESUME = "app_open_ad_resume";
    public static final String INTERS_TUT = "inters_tut";

    public static final String BANNER_LIB = "banner_lib";
    public static final String INTERS_LIB = "inters_lib";
    public static final String NATIVE_LIB = "native_lib";
    public static final String NATIVE_MAIN = "native_main";
    public static final String NATIVE_TUT = "native_tut";

    public static final String BANNER_TUT = "banner_tut";
    public static final String APP_OPEN_AD_TUT = "app_open_ad_tut";

    /**
     * Rewarded placements share the interstitial analytics events, not a family of their own.
     */
    public static final String REWARDED = "rewarded";

    public static final String NATIVE_BANNER_MAIN = "native_banner_main";
    public static final String NATIVE_BANNER_LIB = "native_banner_lib";
}
