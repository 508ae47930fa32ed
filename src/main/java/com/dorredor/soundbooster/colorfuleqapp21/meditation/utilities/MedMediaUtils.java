package com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities;

import android.media.MediaMetadataRetriever;

import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.utilities.VRUtils;

import java.io.IOException;
import java.util.HashMap;

public class MedMediaUtils {

    /**
     * "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String getTimeWithFormat(long playerTimeMillis) {
        return VRUtils.getTimeWithFormat(playerTimeMillis);
    }

    /**
     * Reads the duration of a file path or stream URL and returns it as display text; "" when it
     * cannot be read.
     */
    public static String findTotalMsec(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath, new HashMap<>());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? "" : getTimeWithFormat(Long.parseLong(duration));
        } catch (RuntimeException e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
