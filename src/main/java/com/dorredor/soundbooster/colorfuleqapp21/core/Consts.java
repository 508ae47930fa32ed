/*
 * Holds shared constants: a UUID pattern, the log tag prefix, and string keys and values grouped
 * into nested classes by feature area. All of them are compile-time constants, so Java copies
 * their values into every class that reads them, and a changed value only takes effect in
 * dependent code once that code is recompiled.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

public class Consts {
    /**
     * Matches lowercase hex in groups of 8-4-4-4-12 whose third group starts with 1 to 5 and whose
     * fourth group starts with 8, 9, a or b, the version and variant digits of standard UUIDs.
     * Uppercase hex does not match. The pattern has no anchors, so a find call also accepts a UUID
     * inside longer text, while matches requires the whole string.
     */
    public static final String UUID_REGEX = "[0-9a-f]{8}-[0-9a-f]{4}-[1-5][0-9a-f]{3}-[89ab][0-9a-f]{3}-[0-9a-f]{12}";

    /**
     * BannerLoader appends "_BannerLoader" to this prefix and cuts the result to 23 characters.
     * "MYM_BannerLoader" is 16 characters, and any prefix of up to 10 characters keeps the full
     * 13-character suffix.
     */
    public static final String TAG = "MYM";
    public static final int RC_KEY_SIZE = 2;

    /**
     * Unlike the lowercase values elsewhere in this class, this value is spelled exactly like its
     * own uppercase name.
     */
    public static final String USE_WITHOUT_INTERNET = "USE_WITHOUT_INTERNET";

    public static final String DEFAULT_UPDATE_PUBLISHED_KEY = "published";

    /**
     * Every value in this group is a distinct lowercase snake_case string, so any lookup by string
     * must use these exact spellings.
     */
    public static class AdTag {
        public static final String APP_OPEN_AD_START = "app_open_ad_start";
        public static final String APP_OPEN_AD_RESUME = "app_open_ad_resume";
        public static final String APP_OPEN_AD_TUT = "app_open_ad_tut";
        public static final String BANNER_LIB = "banner_lib";
        public static final String BANNER_MAIN = "banner_main";
        public static final String BANNER_TUT = "banner_tut";
        public static final String INTERS_LIB = "inters_lib";
        public static final String INTERS_MAIN = "inters_main";
        public static final String INTERS_START = "inters_start";
        public static final String INTERS_TUT = "inters_tut";
        public static final String NATIVE_BANNER_LIB = "native_banner_lib";
        public static final String NATIVE_BANNER_MAIN = "native_banner_main";
        public static final String NATIVE_LIB = "native_lib";
        public static final String NATIVE_MAIN = "native_main";
        public static final String NATIVE_TUT = "native_tut";
        public static final String NATIVE_EXIT = "native_exit";
        public static final String REWARDED = "rewarded";
    }

    public static class GoogleConsentParam {
        public static final String ASK_GOOGLE_CONSENT = "ask_google_consent";
    }

    public static class NativeParam {
        public static final String NATIVE_SIZE = "native_size";
    }

    public static class SubscriptionDialog {

        public static final String ORGANIC_BUTTON_TEXT = "organic_button_text";
        public static final String ORGANIC_BUTTON_TEXT_DISCOUNT = "organic_button_text_discount";
        public static final String PAID_BUTTON_TEXT = "paid_button_text";
        public static final String PAID_BUTTON_TEXT_DISCOUNT = "paid_button_text_discount";
        public static final String PAID_CLOSE_DELAY_TIME = "paid_close_delay_time";
        public static final String SHOW_DISCOUNT_SUBSCRIPTION = "show_discount_subscription";
        public static final String SHOW_PRICE_FOR_PAID_USER = "show_price_for_paid_user";

        public static final String SUBS_DIALOG_DESIGN = "subs_dialog_design";

    }

    /**
     * DEFAULT_ENABLE_KEY is declared in PopupRate, LauncherNotification and PeriodicNotification
     * with a different value in each, so a reference must keep its class name to get the right
     * one.
     */
    public static class PopupRate {
        public static final String DEFAULT_ENABLE_KEY = "rate_enable";
        public static final String MIN_RATE_LIMIT_TO_GO_STORE = "min_rate_limit_to_go_store";
    }

    public static class LauncherNotification {
        public static final String DEFAULT_ENABLE_KEY = "launcher_notif_enable";
    }

    public static class PeriodicNotification {
        public static final String DEFAULT_ENABLE_KEY = "notif_enable";
        public static final String DEFAULT_CONTENT_KEY = "notif_content";
        public static final String DEFAULT_TICKER_KEY = "notif_ticker";
        public static final String DEFAULT_TITLE_KEY = "notif_title";
        public static final String DEFAULT_DAYS_KEY = "notif_days";
        public static final String DEFAULT_MINS_KEY = "notif_mins";
        public static final String DEFAULT_REPEAT_KEY = "notif_repeat";
    }

    public static class NotificationType {
        public static final String LAUNCHER = "launcher";
        public static final String PERIODIC = "periodic";
        public static final String STATIC = "static";
    }

    public static class IntentClickParam {
        public static final String NOTIFICATION_CLICKED = "notification_clicked";
        public static final String STATIC_NOTIFICATION_CLICKED = "static_clicked";
        public static final String PERIODIC_NOTIFICATION_SUFFIX = "perinotif_suffix";

        public static final String NOTIFICATION_TYPE = "notification_type";

        /**
         * This nested StartParam has the same simple name as the top-level Consts.StartParam
         * further down. Importing one hides the other, so code that uses both must qualify them by
         * their enclosing class.
         */
        public static class StartParam {
            public static final String START_MENU = "start_menu";
            public static final String START_TUTOR = "start_tutor";
            public static final String START_OPEN_AD = "start_openad";

        }
    }

    /**
     * The values fall into four groups separated by blank lines. Each is a plain lowercase string,
     * so a comparison with String.equals has to use these exact spellings.
     */
    public static class ButtonParam {

        public static final String SQUARE = "square";
        public static final String BORDERED = "bordered";
        public static final String ROUNDED = "rounded";
        public static final String OVAL = "oval";

        public static final String TOP_RIGHT = "top_right";
        public static final String TOP_LEFT = "top_left";
        public static final String BOTTOM_LEFT = "bottom_left";
        public static final String BOTTOM_RIGHT = "bottom_right";

        public static final String SOLID = "solid";
        public static final String BORDERLESS = "borderless";

        public static final String WHITE = "white";
        public static final String LIGHT_GRAY = "light_gray";
        public static final String GREY = "grey";
        public static final String SILVER = "silver";
        public static final String BLACK = "black";

        public static final String SAPPHIRE = "sapphire";
        public static final String BLUE = "blue";
        public static final String PURPLE = "purple";
        public static final String GREEN = "green";

    }

    public static class MainParam {
        public static final String EXIT_WITHOUT_DIALOG = "exit_without_dialog";
    }

    /**
     * The class name is the same as android.app.Notification, so a file that imports both has to
     * write one of them fully qualified.
     */
    public static class Notification {
        public static final String NOTIF_PERMISSION = "notif_permission";
        public static final String PERMISSION_INTRO = "intro";
        public static final String PERMISSION_MAIN = "main";
        public static final String PERMISSION_BEFORE_TUT = "before_tut";
        public static final String PERMISSION_AFTER_TUT = "after_tut";
    }

    /**
     * Four of these values are bare words (none, once, daily, always). Every other value in this
     * class starts with the tutorial_ prefix.
     */
    public static class TutorialParam {
        public static final String TUTORIAL_FREQUENCY = "tutorial_frequency";
        public static final String TUTORIAL_LAST = "tutorial_last";
        public static final String TUTORIAL_NATIVE = "tutorial_native";
        public static final String TUTORIAL_NONE = "none";
        public static final String TUTORIAL_ONCE = "once";
        public static final String TUTORIAL_DAILY = "daily";
        public static final String TUTORIAL_ALWAYS = "always";
        public static final String TUTORIAL_NATIVE_ENABLED = "tutorial_native_enabled";
        public static final String TUTORIAL_PAGE_COUNT = "tutorial_page_count";
        public static final String TUTORIAL_PAGES_NO_AD = "tutorial_pages_no_ad";
        public static final String TUTORIAL_WITHOUT_NATIVE = "tutorial_without_native";
        public static final String BUTTON_APPEARANCE = "tutorial_button_appearance";
        public static final String BUTTON_CORNER = "tutorial_button_corner";
        public static final String BUTTON_COLOR = "tutorial_button_color";
        public static final String BUTTON_LOCATION = "tutorial_button_location";
    }

    public static class StartParam {
        public static final String S1_TIMEOUT = "s1_timeout";
        public static final String S2_TIMEOUT = "s2_timeout";
    }

    public static class CommonParam {
        public static final String TUTORIAL_ENABLED = "tutorial_enabled";
    }
}
