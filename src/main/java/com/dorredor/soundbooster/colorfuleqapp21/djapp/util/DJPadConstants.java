/*
 * Declares shared string key constants, a recorder folder name and a three-value GUI type enum;
 * none of it has behaviour.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.util;

public class DJPadConstants {

    public static final String ACTION_DOWNLOAD_FILE = "action_download_file";
    public static final String GUI_TYPE_NAME = "gui_type_name";
    public static final String PROGRESS_NAME = "progress_name";

    public static final String RECORDER_DIR = "DJ_MUSIC";

    public enum GUI_TYPE {
        _1,
        _2,
        _3
    }
}
