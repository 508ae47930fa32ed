/*
 * Mutable holder for one media-store audio entry, filled through setters by the code that reads
 * the store and read by the list adapter, the track fragments and the player service. The player's
 * queue matches tracks by id, not by object identity, so two Track objects for the same file count
 * as one there.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models;

/**
 * One audio file of the device's media store.
 */
public class Track {
    /**
     * The key the player's queue lookup compares; tracks with equal ids are treated as the same
     * entry.
     */
    private long id;
    private String title;
    private String artist;
    private String album;
    private long albumId;
    private long artistId;
    private String path;
    /**
     * Treated as milliseconds by the player's notification, which formats it for display.
     */
    private long duration;
    private int trackNo;
    /**
     * A ready display string that rows show as it is, kept apart from the numeric duration.
     */
    private String totalMsec;
    /**
     * Only ever written; this class offers no getter for it.
     */
    private boolean playing;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getArtistId() {
        return artistId;
    }

    public void setArtistId(long artistId) {
        this.artistId = artistId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getTrackNo() {
        return trackNo;
    }

    public void setTrackNo(int trackNo) {
        this.trackNo = trackNo;
    }

    public String getTotalMsec() {
        return totalMsec;
    }

    public void setTotalMsec(String totalMsec) {
        this.totalMsec = totalMsec;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
