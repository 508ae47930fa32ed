/*
 * Holds one shared string constant naming the recordings directory.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.utilities;

public class VoiceRecorderConstants {
    public static final String RECORD_FILE_DIR = "VoiceRecorder";
}
