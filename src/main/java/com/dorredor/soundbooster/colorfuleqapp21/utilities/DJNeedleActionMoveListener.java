/*
 * Callback DJNeedleRoundView invokes after a drag step turns its needle.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

public interface DJNeedleActionMoveListener {
    void actionMove();
}
