/*
 * Describes one playing track, as package name, play state, track, artist and album id, and can be
 * passed across Android components as a Parcelable. writeToParcel and the Music(Parcel)
 * constructor form a pair that must read and write the same fields in the same order.
 */
package com.dorredor.soundbooster.colorfuleqapp21.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Music implements Parcelable {
    /**
     * Used by the platform to rebuild instances from a Parcel through Music(Parcel).
     */
    public static final Creator CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new Music(parcel);
        }

        public final Object[] newArray(int size) {
            return new Music[size];
        }
    };
    private long albumId;
    private String artist;
    private boolean isPlaying;
    private String packageName;
    private String track;

    public Music() {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public long getAlbumId() {
        return this.albumId;
    }

    public String getArtist() {
        return this.artist;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getTrack() {
        return this.track;
    }

    public boolean isPlaying() {
        return this.isPlaying;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    /**
     * Order is packageName, play-state byte, track, artist, albumId; Music(Parcel) reads in
     * exactly this order, so reordering or adding a field here without the same change there
     * shifts every later value.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.packageName);
        // A Parcel has no boolean writer here, so true is stored as byte 1 and false as 0.
        parcel.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        parcel.writeString(this.track);
        parcel.writeString(this.artist);
        parcel.writeLong(this.albumId);
    }

    public Music(String packageName, boolean isPlaying, String track, String artist, long albumId) {
        this.packageName = packageName;
        this.isPlaying = isPlaying;
        this.track = track;
        this.artist = artist;
        this.albumId = albumId;
    }

    public Music(Parcel parcel) {
        this.packageName = parcel.readString();
        boolean playing = true;
        // Only byte 1 means playing; any other byte value, for example 0 or 2, reads back as
        // false.
        if (parcel.readByte() != 1) {
            playing = false;
        }
        this.isPlaying = playing;
        this.track = parcel.readString();
        this.artist = parcel.readString();
        this.albumId = parcel.readLong();
    }
}
