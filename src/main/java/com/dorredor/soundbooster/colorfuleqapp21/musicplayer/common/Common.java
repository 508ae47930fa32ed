/*
 * Lazily builds one Room database for albums and one for songs, and keeps them in static fields
 * shared by all callers in the process. Each getter locks on Common.class, so two threads making
 * the first call at once still build only one instance.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.common;

import android.content.Context;

import androidx.room.Room;

import com.dorredor.soundbooster.colorfuleqapp21.database.AlbumDatabase;
import com.dorredor.soundbooster.colorfuleqapp21.database.SongDatabase;

public class Common {

    private static AlbumDatabase albumDatabase;
    private static SongDatabase songDatabase;

    public static AlbumDatabase getAlbumDatabase(Context context) {
        synchronized (Common.class) {
            if (albumDatabase == null) {
                // Built from the application context so the cached instance does not hold an
                // activity. Later calls return the cached database and ignore their context
                // argument.
                albumDatabase = Room
                        .databaseBuilder(context.getApplicationContext(),
                                AlbumDatabase.class, "Equalizer Album Database")
                        .build();
            }
            return albumDatabase;
        }
    }
    public static SongDatabase getSongDatabase(Context context) {
        synchronized (Common.class) {
            if (songDatabase == null) {
                songDatabase = Room
                        .databaseBuilder(context.getApplicationContext(),
                                SongDatabase.class, "Equalizer Song Database")
                        .build();
            }
            return songDatabase;
        }
    }


}
