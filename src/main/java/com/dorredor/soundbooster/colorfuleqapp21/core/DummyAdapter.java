/*
 * An adapter that never fetches anything. It reports itself as loaded right away and answers each
 * show with a close, with both callbacks posted to the main thread through one shared handler.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.os.Handler;
import android.os.Looper;

public class DummyAdapter extends Adapter {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public DummyAdapter() {
        super("Dummy", null);
    }

    @Override
    public void init() {
        // Posting instead of calling directly lets the caller finish its current main-thread task
        // before loaded runs.
        HANDLER.post(this::loaded);
    }

    @Override
    public void show(String type) {
        HANDLER.post(this::closed);
    }

    @Override
    public boolean isLoaded() {
        return true;
    }
}
