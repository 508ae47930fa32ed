package com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.recorder;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.exception.DJPadAppException;

import java.io.File;

public interface DJPadRecorderContract {

    interface RecorderCallback {
        void onError(DJPadAppException e);

        void onPauseRecord();

        void onPrepareRecord();

        /**
         * Elapsed time in milliseconds and the highest amplitude since the last call.
         */
        void onRecordProgress(long mills, int amplitude);

        void onStartRecord();

        /**
         * The output file, or null when the recording went to a file descriptor.
         */
        void onStopRecord(File output);
    }
}
