/*
 * Shared constants: an enum of six premium feature names, two notification channel ids and a
 * notification id, a subscriptions page URL, string values grouped under SubMenu with their key
 * name, and the four numeric tutorial A/B variants.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

public class AppConstants {

    public enum PREMIUM_APPS {EQUALIZER, VOLUME_BOOSTER, MP3_CUTTER, FART_SOUNDS, MEDITATION_SOUNDS, DJ_PAD}

    public static final String NOTIFICATION_MEDIA_PLAYER_SERVICE_CHANNEL_ID = "not_mp_service";
    public static final String NOTIFICATION_START_CHANNEL_ID = "notify_02";
    public static final int NOTIFICATION_START_ID = 2;


    public static final String SUBSCRIPTION_LINK = "https://play.google.com/store/account/subscriptions";

    /**
     * These are plain strings with no tie to PREMIUM_APPS in the code. There are ten values
     * besides KEY against six enum members, and some names differ, such as FUNNY_SOUNDS here
     * against FART_SOUNDS there.
     */
    public static class SubMenu {
        public static final String KEY = "menu_name";
        public static final String EQUALIZER = "equalizer";
        public static final String VOLUME_BOOSTER = "volume_booster";
        public static final String MP3_CUTTER = "mp3_cutter";
        public static final String FUNNY_SOUNDS = "funny_sounds";
        public static final String MEDITATION_SOUNDS = "meditation_sounds";
        public static final String DJ_PAD = "dj_pad";
        public static final String VOICE_RECORDER = "voice_recorde";
        public static final String VOICE_CHANGER = "voice_changer";
        public static final String MUSIC_PLAYER = "music_player";
        public static final String MUSIC_PLAYER_EVO = "music_player_evo";
    }

    //a\b\c testing
    public static final int TUT_A_B_TEST_ALWAYS_VALUE_0 = 0;
    /**
     * RCUtils defaults both TUT_A_B_TEST and MENU_TUT_A_B_TEST to 0, which is
     * TUT_A_B_TEST_ALWAYS_VALUE_0.
     */
    public static final int TUT_A_B_TEST_NONE_VALUE_1 = 1;
    public static final int TUT_A_B_TEST_ONLY_FIRST_VALUE_2 = 2;
    public static final int TUT_A_B_TEST_EXCEPT_FIRST_VALUE_3 = 3;
}
