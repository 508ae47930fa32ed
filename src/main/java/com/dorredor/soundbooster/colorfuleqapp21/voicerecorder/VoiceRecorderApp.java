/*
 * Keeps the voice recorder's theme colors and icon resource ids in one process-wide static
 * instance. Callers make a Builder, chain its setters, and then call build(), which constructs the
 * instance and publishes it through the private init. Other code reads it through getInstance().
 * Any value whose Builder setter was never called stays 0.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicerecorder;

import android.app.Application;
import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class VoiceRecorderApp {

    /**
     * Written only by init, which only Builder.build calls; it is null until then, and each later
     * build replaces it.
     */
    private static VoiceRecorderApp INSTANCE;

    /**
     * Returns null if no Builder.build has run yet, so code that can run before setup has to
     * handle null.
     */
    public static VoiceRecorderApp getInstance() {
        return INSTANCE;
    }

    private static VoiceRecorderApp init(VoiceRecorderApp vra) {
        INSTANCE = vra;
        return INSTANCE;
    }

    public int toolbarColor;
    public int bgColor;
    public int textColor;
    public int textDescriptionColor;

    /**
     * These hold drawable resource ids; any not set on the Builder are 0.
     */
    public int recordStartIcon;
    public int recordStopIcon;
    public int playerStartIcon;
    public int playerStopIcon;
    public VoiceRecorderApp(int toolbarColor,
                            int bgColor,
                            int textColor,
                            int textDescriptionColor,

                            int recordStartIcon,
                            int recordStopIcon,
                            int playerStartIcon,
                            int playerStopIcon) {
        this.toolbarColor = toolbarColor;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textDescriptionColor = textDescriptionColor;
        this.recordStartIcon = recordStartIcon;
        this.recordStopIcon = recordStopIcon;
        this.playerStartIcon = playerStartIcon;
        this.playerStopIcon = playerStopIcon;

    }

    /**
     * A fluent builder where each setter stores its argument and returns this so that calls can
     * chain; build() has to come last because it returns nothing.
     */
    public static class Builder {
        private int toolbarColor;
        private int bgColor;
        private int textColor;
        private int textDescriptionColor;

        private int recordStartIcon;
        private int recordStopIcon;
        private int playerStartIcon;
        private int playerStopIcon;

        public Builder toolbarColor(@ColorRes int toolbarColor) {
            this.toolbarColor = toolbarColor;
            return this;
        }

        public Builder bgColor(@ColorRes int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder textColor(@ColorRes int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder textDescriptionColor(@ColorRes int textDescriptionColor) {
            this.textDescriptionColor = textDescriptionColor;
            return this;
        }

        public Builder recordStartIcon(@DrawableRes int recordStartIcon) {
            this.recordStartIcon = recordStartIcon;
            return this;
        }

        public Builder recordStopIcon(@DrawableRes int recordStopIcon) {
            this.recordStopIcon = recordStopIcon;
            return this;
        }

        public Builder playerStartIcon(@DrawableRes int playerStartIcon) {
            this.playerStartIcon = playerStartIcon;
            return this;
        }
        public Builder playerStopIcon(@DrawableRes int playerStopIcon) {
            this.playerStopIcon = playerStopIcon;
            return this;
        }

        private final WeakReference<Context> context;

        /**
         * Stores the application-level context obtained from the given Application, held only
         * through a WeakReference.
         */
        public Builder(@NonNull Application application) {
            this.context = new WeakReference<>(application.getApplicationContext());
        }

        /**
         * The new instance is reachable only through getInstance; calling build again publishes a
         * fresh object, and holders of the earlier one keep its old values.
         */
        public void build() {
            init(new VoiceRecorderApp(
                    toolbarColor,
                    bgColor,
                    textColor,
                    textDescriptionColor,

                    recordStartIcon,
                    recordStopIcon,
                    playerStartIcon,
                    playerStopIcon
            ));
        }
    }
}
