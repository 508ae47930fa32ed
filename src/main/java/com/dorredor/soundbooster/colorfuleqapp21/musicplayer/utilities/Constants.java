/*
 * Lists the lowercase file endings that count as sound formats.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities;

public class Constants {
    public static final String[] SOUND_FILE_TYPE = {".mp3", ".wav", ".m4a", ".ogg", ".aac", ".flac"};
}
