/*
 * A row of the songs table, holding a track's media ids, path, titles and duration, plus the fav
 * flag and the album name that SongDao filters on. Room maps each private field through its getter
 * and setter pair.
 */
package com.dorredor.soundbooster.colorfuleqapp21.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored song: once per favourite and once per album it is in.
 */
@Entity(tableName = "songs")
public class SongModelDatabase {
    /**
     * Left at 0 on insert, it is assigned by Room and is unique per row, unlike songId, which
     * repeats when one track is stored as a favourite and in albums.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private long songId;
    private long albumId;
    private long artistId;
    private String path;
    private String title;
    private String album;
    private String artist;
    /**
     * The album this row belongs to; SongDao matches it by exact string, and rows stored only as
     * favourites need not set it.
     */
    private String albumName;
    private long duration;
    private int trackNo;
    private String totalMsec;
    /**
     * Stored as a column like the other fields.
     */
    private boolean playing;
    /**
     * Rows with fav set form the favourites list; SongDao passes the wanted flag value as a query
     * parameter.
     */
    private boolean fav;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getSongId() {
        return songId;
    }

    public void setSongId(long songId) {
        this.songId = songId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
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

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }
}
