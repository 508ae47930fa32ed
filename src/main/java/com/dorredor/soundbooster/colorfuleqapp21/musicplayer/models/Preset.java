package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models;

import java.util.List;

/**
 * A saved equalizer preset: its name and one level (mB) per band.
 */
public class Preset {
    private String presetName;
    private List<Short> bandLevels;

    public String getPresetName() {
        return presetName;
    }

    public List<Short> getBandLevels() {
        return bandLevels;
    }
}
