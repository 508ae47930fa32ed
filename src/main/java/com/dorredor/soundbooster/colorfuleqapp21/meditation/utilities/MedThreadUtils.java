package com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities;

public class MedThreadUtils {

    /**
     * Runs the runnable on a new thread and returns that thread, already started.
     */
    public static Thread performOnBackgroundThread(final Runnable runnable) {
        final Thread thread = new Thread(runnable);
        thread.start();
        return thread;
    }
}
