package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.listeners;

import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;

/**
 * Callbacks through which MediaPlayerService reports playback events; progress values are in ms.
 */
public interface MPIPlayer {
    boolean onError(int what, int extra);

    void onBufferingUpdate(int percent);

    void progressChanged(int progress, long currentDuration, long totalDuration);

    void onStart(Track track);

    void onPause(Track track);

    void onCompletion();

    void onPrepared();
}
