/*
 * Callback DJNeedleRoundView invokes when the finger lifts from it.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

public interface DJNeedleActionUpListener {
    void actionUp();
}
