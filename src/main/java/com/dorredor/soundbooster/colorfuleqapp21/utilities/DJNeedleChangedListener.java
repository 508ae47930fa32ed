/*
 * Receives the needle's new rotation in degrees, from 0 to 7200, after a drag step.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

public interface DJNeedleChangedListener {
    void needleChanged(float degree);
}
