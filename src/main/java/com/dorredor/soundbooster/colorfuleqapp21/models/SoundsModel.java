/*
 * Pairs a name with an int extra value; both are set at construction and can be replaced through
 * setters.
 */
package com.dorredor.soundbooster.colorfuleqapp21.models;

public class SoundsModel {
    private int extra;
    private String name;

    public SoundsModel(String name,int extra){
        this.name=name;
        this.extra=extra;
    }

    public int getExtra(){
        return this.extra;
    }

    public String getName(){
        return this.name;
    }

    public void setExtra(int extra){
        this.extra=extra;
    }

    public void setName(String name){
        this.name=name;
    }
}
