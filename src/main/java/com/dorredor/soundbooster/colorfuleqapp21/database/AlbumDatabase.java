/*
 * Room database holding only the albums table at schema version 1, reached through its AlbumDao.
 */
package com.dorredor.soundbooster.colorfuleqapp21.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {AlbumEntity.class}, version = 1, exportSchema = false)
public abstract class AlbumDatabase extends RoomDatabase {
    public abstract AlbumDao albumDatabase();
}
