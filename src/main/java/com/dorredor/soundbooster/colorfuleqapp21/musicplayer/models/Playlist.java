package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models;

/**
 * A media-store playlist with the ids of its tracks.
 */
public class Playlist {
    private String name;
    private long[] trackIds;

    public String getName() {
        return name;
    }

    public long[] getTrackIds() {
        return trackIds;
    }
}
