/*
 * Runs the given runnable on a new thread and returns that started thread.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.services;

public class DJPadThreadUtils {

    public static Thread performOnBackgroundThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
        return thread;
    }
}
