package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models;

/**
 * A media-store genre with the ids of its audio files.
 */
public class Genre {
    private String name;
    private long[] audioIds;

    public String getName() {
        return name;
    }

    public long[] getAudioIds() {
        return audioIds;
    }
}
