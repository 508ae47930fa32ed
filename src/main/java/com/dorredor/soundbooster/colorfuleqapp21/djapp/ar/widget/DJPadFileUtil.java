package com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DJPadFileUtil {

    /**
     * A file name from the current time, e.g. "DJ_2024-05-01_14-03-59".
     */
    public static String generateRecordNameDate() {
        return "DJ_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
    }
}
