/*
 * Room queries on the albums table: list the albums in id order, insert one, test whether a name
 * exists, and delete by id and name.
 */
package com.dorredor.soundbooster.colorfuleqapp21.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AlbumDao {
    @Query("SELECT * FROM albums ORDER BY id")
    List<AlbumEntity> getAlbumList();

    @Insert
    void insertAlbum(AlbumEntity albumEntity);

    /**
     * Whether an album of this name exists.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM albums WHERE name = :name)")
    boolean songExist(String name);

    /**
     * Both the id and the name must match, so a wrong name deletes nothing.
     */
    @Query("DELETE FROM albums WHERE id = :id AND name = :name")
    void deleteSingleItem(int id, String name);
}
