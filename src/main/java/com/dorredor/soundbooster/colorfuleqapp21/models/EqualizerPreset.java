/*
 * Mutable holder pairing a preset's display name and number with an int position; there is no
 * constructor, so until the setters run the name is null and both numbers are 0.
 */
package com.dorredor.soundbooster.colorfuleqapp21.models;

public class EqualizerPreset {
    
    private int position;
    private String presetName;
    private short presetNumber;

    public int getPosition() {
        return position;
    }

    public String getPresetName() {
        return presetName;
    }

    public short getPresetNumber() {
        return presetNumber;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public void setPresetNumber(short presetNumber) {
        this.presetNumber = presetNumber;
    }
}
