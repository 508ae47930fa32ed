/*
 * Hands out two process-wide executors. One is a single background thread that runs disk tasks one
 * at a time in the order they arrive, and the other posts tasks to the main looper. Every instance
 * returns the same two.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    /**
     * One thread, so disk tasks never overlap and each starts after the one before it ends.
     */
    private static final Executor DISK_IO = Executors.newSingleThreadExecutor();
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public Executor diskIO() {
        return DISK_IO;
    }

    public Executor mainThread() {
        return MAIN_THREAD;
    }
}
