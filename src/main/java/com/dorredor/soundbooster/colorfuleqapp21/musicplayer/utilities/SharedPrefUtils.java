/*
 * Keeps player and equalizer settings in one private preferences file. Every getter supplies a
 * default, and every setter saves with apply, which writes to disk asynchronously. Preset lists
 * and the play queue are stored as Gson JSON strings and read back into typed lists with a
 * TypeToken.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Preset;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Music player and equalizer settings, and the saved play queue.
 */
public class SharedPrefUtils {
    /**
     * Every key below lives in this one file. Renaming the file or a key makes earlier saved
     * values unreachable, so the getters fall back to their defaults.
     */
    private static final String PREFS = "music_player_prefs";
    private static final String FIRST_ACTION_VIEW = "first_action_view";
    private static final String FIRST_SET_EQUALIZER = "first_set_equalizer";
    private static final String FIRST_STARTED = "first_started";
    private static final String PRESET_LIST = "preset_list";
    private static final String PRESET_NAME = "preset_name";
    private static final String PRESET_NUMBER = "preset_number";
    private static final String BASS_BOOST_OPEN = "bass_boost_open";
    private static final String BASS_BOOST_LEVEL = "bass_boost_level";
    private static final String QUEUE = "queue";
    private static final String QUEUE_INDEX = "queue_index";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getFirstActionView(Context context) {
        // Defaults to false, unlike the other two first-* flags, which default to true.
        return prefs(context).getBoolean(FIRST_ACTION_VIEW, false);
    }

    public static void setFirstActionView(Context context, boolean value) {
        prefs(context).edit().putBoolean(FIRST_ACTION_VIEW, value).apply();
    }

    public static boolean getFirstSetEqualizer(Context context) {
        return prefs(context).getBoolean(FIRST_SET_EQUALIZER, true);
    }

    public static void setFirstSetEqualizer(Context context, boolean value) {
        prefs(context).edit().putBoolean(FIRST_SET_EQUALIZER, value).apply();
    }

    public static boolean getFirstStarted(Context context) {
        return prefs(context).getBoolean(FIRST_STARTED, true);
    }

    public static void setFirstStarted(Context context, boolean value) {
        prefs(context).edit().putBoolean(FIRST_STARTED, value).apply();
    }

    public static ArrayList<Preset> getPresetArrayList(Context context) {
        // Parses the stored JSON, or "[]" when nothing is saved, into a new list on each call.
        // Changing that list does not change what is stored.
        return new Gson().fromJson(prefs(context).getString(PRESET_LIST, "[]"), new TypeToken<ArrayList<Preset>>() {}.getType());
    }

    public static String getPresetName(Context context) {
        return prefs(context).getString(PRESET_NAME, "");
    }

    public static void setPresetName(Context context, String name) {
        prefs(context).edit().putString(PRESET_NAME, name).apply();
    }

    public static int getPresetNumber(Context context) {
        // 0 until a preset number has been saved.
        return prefs(context).getInt(PRESET_NUMBER, 0);
    }

    public static void setPresetNumber(Context context, int number) {
        prefs(context).edit().putInt(PRESET_NUMBER, number).apply();
    }

    public static boolean getBassBoostOpen(Context context) {
        return prefs(context).getBoolean(BASS_BOOST_OPEN, false);
    }

    public static void setBassBoostOpen(Context context, boolean open) {
        prefs(context).edit().putBoolean(BASS_BOOST_OPEN, open).apply();
    }

    /**
     * 0..100; the service's bass boost strength is ten times this.
     */
    public static int getBassBoostLevel(Context context) {
        return prefs(context).getInt(BASS_BOOST_LEVEL, 0);
    }

    public static void setBassBoostLevel(Context context, int level) {
        prefs(context).edit().putInt(BASS_BOOST_LEVEL, level).apply();
    }

    public static List<Track> getQueue(Context context) {
        // Before any queue is saved this gives an empty list, not null. Each call parses a fresh
        // list from the JSON.
        return new Gson().fromJson(prefs(context).getString(QUEUE, "[]"), new TypeToken<List<Track>>() {}.getType());
    }

    public static int getQueueIndex(Context context) {
        // -1 until setQueue has run, when getQueue still gives an empty list.
        return prefs(context).getInt(QUEUE_INDEX, -1);
    }

    public static void setQueue(Context context, List<Track> queue, int index) {
        // The queue and its index go into one edit, so they are stored together. The whole queue
        // is serialized again on every call, so the cost grows with its length.
        prefs(context).edit().putString(QUEUE, new Gson().toJson(queue)).putInt(QUEUE_INDEX, index).apply();
    }
}
