package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.common;

import android.content.Context;

import androidx.room.Room;

import com.dorredor.soundbooster.colorfuleqapp21.database.AlbumDatabase;
import com.dorredor.soundbooster.colorfuleqapp21.database.SongDatabase;

public class Common {


    public static AlbumDatabase getAlbumDatabase(Context context) {
        return Room
                .databaseBuilder(context,
                        AlbumDatabase.class, "Equalizer Album Database")
                .build();
    }
    public static SongDatabase getSongDatabase(Context context) {
        return Room
                .databaseBuilder(context,
                        SongDatabase.class, "Equalizer Song Database")
                .build();
    }


}
