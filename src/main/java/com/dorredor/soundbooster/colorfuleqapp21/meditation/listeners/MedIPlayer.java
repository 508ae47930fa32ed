/*
 * Playback callbacks: progress comes with total and current durations as longs, and onError
 * returns a boolean.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.listeners;

public interface MedIPlayer {
    void onCompletion();
    boolean onError(int what, int extra);
    void onBufferingUpdate(int percent);
    void progressChanged(int progress, long totalDuration, long currentDuration);
    void onPauseMusic();
    void onStartMusic();
    void onPrepared();
}
