package com.dorredor.soundbooster.colorfuleqapp21.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "albums")
public class AlbumEntity {
    /**
     * Left at 0 on insert, the id is assigned by Room, so each row gets a distinct one.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private int imgId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
