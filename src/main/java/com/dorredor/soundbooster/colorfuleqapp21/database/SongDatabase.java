/*
 * Room database holding only the songs table at schema version 1, reached through SongDao.
 */
package com.dorredor.soundbooster.colorfuleqapp21.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {SongModelDatabase.class}, version = 1, exportSchema = false)
public abstract class SongDatabase extends RoomDatabase {
    public abstract SongDao songDao();
}
