/*
 * Decides whether a file is a sound file by matching the end of its path against the extensions in
 * Constants.SOUND_FILE_TYPE.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities;

import java.io.File;

public class Utils {
    /**
     * check if this is in valid format.
     */
    public static boolean isSoundFile(File file) {
        if (Constants.SOUND_FILE_TYPE != null && Constants.SOUND_FILE_TYPE.length > 0) {
            for (String ext : Constants.SOUND_FILE_TYPE) {
                // This is a plain, case-sensitive suffix match. A null or empty extension list
                // gives false.
                if (file.getPath().endsWith(ext)) {
                    return true;
                }
            }
        }
        return false;
    }

}
