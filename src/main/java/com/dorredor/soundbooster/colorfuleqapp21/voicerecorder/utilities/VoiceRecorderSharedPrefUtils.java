/*
 * Keeps one integer, the number of the last finished voice recording, in a private preferences
 * file that both public methods open afresh through prefs().
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class VoiceRecorderSharedPrefUtils {
    private static final String PREFS_NAME = "voice_recorder_prefs";
    private static final String RECORD_FILE_NUMBER = "record_file_number";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The number of the last finished recording; 0 before the first one.
     */
    public static int getRecordFileNumber(Context context) {
        return prefs(context).getInt(RECORD_FILE_NUMBER, 0);
    }

    public static void setRecordFileNumber(Context context, int number) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getRecordFileNumber call right after already sees the new number.
        prefs(context).edit().putInt(RECORD_FILE_NUMBER, number).apply();
    }
}
