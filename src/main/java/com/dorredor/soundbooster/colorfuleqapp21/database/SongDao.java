/*
 * Room queries on the songs table in two groups. Favourites are selected by the fav flag and album
 * membership by albumName, and each group has an existence test, a delete and a list in id order.
 */
package com.dorredor.soundbooster.colorfuleqapp21.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * A favourite is a row with fav set; an album song is a row with its albumName.
 */
@Dao
public interface SongDao {
    @Query("SELECT EXISTS(SELECT 1 FROM songs WHERE title = :title AND fav = :fav)")
    boolean exists(String title, boolean fav);

    @Insert
    void insertSong(SongModelDatabase song);

    /**
     * Deletes every row with this title and flag, so songs that share a title are removed
     * together.
     */
    @Query("DELETE FROM songs WHERE title = :title AND fav = :fav")
    void removeFromFav(String title, boolean fav);

    @Query("SELECT * FROM songs WHERE fav = :fav ORDER BY id")
    List<SongModelDatabase> getSongListByFav(boolean fav);

    @Query("SELECT * FROM songs WHERE albumName = :albumName ORDER BY id")
    List<SongModelDatabase> getSongListByAlbum(String albumName);

    @Query("SELECT EXISTS(SELECT 1 FROM songs WHERE title = :title AND albumName = :albumName)")
    boolean existsInAlbum(String title, String albumName);

    /**
     * Removes every row of this title in the album, duplicates included; rows in other albums
     * stay.
     */
    @Query("DELETE FROM songs WHERE title = :title AND albumName = :albumName")
    void removeFromAlbum(String title, String albumName);
}
