/*
 * Formats a millisecond count as zero-padded minutes and seconds for display.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget;

import java.util.Locale;

public class DJPadTimeUtils {

    /**
     * Milliseconds as minutes and seconds, e.g. 83000 gives "01:23".
     */
    public static String formatTimeIntervalMinSec(long mills) {
        // Integer division drops the milliseconds, and minutes are not wrapped into hours:
        // 3,723,000 gives "62:03".
        long seconds = mills / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
