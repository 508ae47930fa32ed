/*
 * Keeps one process-wide Mp3CutterApp in a static field, created when Builder.build() runs.
 * getInstance() returns null until build() has been called, and each later build() replaces the
 * stored instance.
 */
package com.dorredor.soundbooster.colorfuleqapp21.mp3cutter;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class Mp3CutterApp {
    private static Mp3CutterApp INSTANCE = null;

    private static Mp3CutterApp init(Mp3CutterApp mp3CutterApp) {
        INSTANCE = mp3CutterApp;
        return mp3CutterApp;
    }

    public static class Builder {
        /**
         * Held weakly, so the builder does not keep the application context reachable by itself.
         */
        private final WeakReference<Context> context;

        public Builder(@NonNull Application application) {
            context = new WeakReference<>(application.getApplicationContext());
        }

        public void build() {
            Mp3CutterApp.init(new Mp3CutterApp());
        }
    }

    public static Mp3CutterApp getInstance() {
        return INSTANCE;
    }
}
