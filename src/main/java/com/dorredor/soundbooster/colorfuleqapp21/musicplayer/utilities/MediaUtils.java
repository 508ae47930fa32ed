/*
 * Turns a duration in milliseconds into clock text, dropping leftover milliseconds.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities;

import java.util.Locale;

public class MediaUtils {
    /**
     * 215500 gives "03:35"; an hour or more gives "h:mm:ss".
     */
    public static String getTimeWithFormatForMilliSecond(long milliSeconds) {
        long seconds = milliSeconds / 1000;
        long hours = seconds / 3600;
        // 3723000 ms is 3723 s: 1 hour, 62 % 60 = 2 minutes and 3 seconds, giving "1:02:03".
        if (hours > 0)
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
