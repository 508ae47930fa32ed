/*
 * Groups eight int values used for one visual theme: two colors plus several background and
 * drawable values. Five constructors each fill the leading arguments of the full list.
 */
package com.dorredor.soundbooster.colorfuleqapp21.models;

public class Theme {
    /**
     * Fields have package access, so code in this package can read them without the getters.
     */
    int circleDrawable;
    int colorA;
    int colorB;
    int drawableA;
    int mpBG;
    int playerBG;
    int selectedCircle;
    int selectedSwitchDrawable;

    /**
     * Full constructor; it is the only one that sets mpBG.
     */
    public Theme(int colorA,int colorB,int playerBG,int drawableA,int selectedSwitchDrawable,int circleDrawable,int selectedCircle,int mpBG){
        this.colorA=colorA;
        this.colorB=colorB;
        this.playerBG=playerBG;
        this.drawableA=drawableA;
        this.selectedSwitchDrawable=selectedSwitchDrawable;
        this.circleDrawable=circleDrawable;
        this.selectedCircle=selectedCircle;
        this.mpBG=mpBG;
    }

    public int getCircleDrawable(){
        return this.circleDrawable;
    }

    public int getColorA(){
        return this.colorA;
    }

    public int getColorB(){
        return this.colorB;
    }

    public int getDrawableA(){
        return this.drawableA;
    }

    public int getMpBG(){
        return this.mpBG;
    }

    public int getPlayerBG(){
        return this.playerBG;
    }

    public int getSelectedCircle(){
        return this.selectedCircle;
    }

    public int getSelectedSwitchDrawable(){
        return this.selectedSwitchDrawable;
    }

    /**
     * Leaves mpBG at 0.
     */
    public Theme(int colorA,int colorB,int playerBG,int drawableA,int selectedSwitchDrawable,int circleDrawable,int selectedCircle){
        this.colorA=colorA;
        this.colorB=colorB;
        this.playerBG=playerBG;
        this.drawableA=drawableA;
        this.selectedSwitchDrawable=selectedSwitchDrawable;
        this.circleDrawable=circleDrawable;
        this.selectedCircle=selectedCircle;
    }

    /**
     * Leaves selectedCircle and mpBG at 0.
     */
    public Theme(int colorA,int colorB,int playerBG,int drawableA,int selectedSwitchDrawable,int circleDrawable){
        this.colorA=colorA;
        this.colorB=colorB;
        this.playerBG=playerBG;
        this.drawableA=drawableA;
        this.selectedSwitchDrawable=selectedSwitchDrawable;
        this.circleDrawable=circleDrawable;
    }

    /**
     * Fills only the first four values; selectedSwitchDrawable, circleDrawable, selectedCircle and
     * mpBG stay 0, so for example getSelectedCircle() returns 0 for a theme built here.
     */
    public Theme(int colorA,int colorB,int playerBG,int drawableA){
        this.colorA=colorA;
        this.colorB=colorB;
        this.playerBG=playerBG;
        this.drawableA=drawableA;
    }

    /**
     * Leaves circleDrawable, selectedCircle and mpBG at 0.
     */
    public Theme(int colorA,int colorB,int playerBG,int drawableA,int selectedSwitchDrawable){
        this.colorA=colorA;
        this.colorB=colorB;
        this.playerBG=playerBG;
        this.drawableA=drawableA;
        this.selectedSwitchDrawable=selectedSwitchDrawable;
    }
}
