/*
 * A smaller callback pair for a player's readiness and its error codes.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.listeners;

public interface MedMediaPlayerListener {
    void onPrepared();
    boolean onError(int what, int extra);
}
