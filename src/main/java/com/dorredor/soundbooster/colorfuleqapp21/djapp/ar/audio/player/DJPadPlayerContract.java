package com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.player;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.exception.DJPadAppException;

public interface DJPadPlayerContract {

    interface PlayerCallback {
        void onError(DJPadAppException e);

        void onPausePlay();

        /**
         * Position and duration in milliseconds, sent about every 100 ms while playing.
         */
        void onPlayProgress(long mills, long duration);

        void onPreparePlay();

        void onSeek(long mills);

        void onStartPlay();

        void onStopPlay();
    }
}
