/*
 * Callback contract reporting a needle's new angle, given in degrees.
 */
package com.dorredor.soundbooster.colorfuleqapp21.listeners;

public interface NeedleChangedListener {
    void needleChanged(float angleInDegree);
}
