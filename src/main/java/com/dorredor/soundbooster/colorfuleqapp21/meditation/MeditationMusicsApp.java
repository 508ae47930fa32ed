/*
 * Holds process-wide styling for the meditation music screens: one color resource id and two
 * drawable resource ids. Builder collects the values, and build() stores a new instance in a
 * static field that getInstance() returns. Before any build() call, getInstance() returns null,
 * and a later build() replaces the earlier instance.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation;

import android.app.Application;
import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class MeditationMusicsApp {

    /**
     * Written only through init, so it stays null until Builder.build() runs.
     */
    private static MeditationMusicsApp mInstance;

    private static MeditationMusicsApp init(MeditationMusicsApp app) {
        mInstance = app;
        return mInstance;
    }

    public static MeditationMusicsApp getInstance() {
        return mInstance;
    }

    /**
     * These hold resource ids, not resolved colors or drawables; 0 means the matching builder
     * setter was never called.
     */
    public int toolbarColor;
    public int logoIcon;
    public int smallIcon;

    public MeditationMusicsApp(int toolbarColorId, int smallIconId, int logoIconId) {
        this.toolbarColor = toolbarColorId;
        this.smallIcon = smallIconId;
        this.logoIcon = logoIconId;
    }

    public static class Builder {

        private final WeakReference<Context> mContext;
        private int toolbarColor;
        private int smallIcon;
        private int logoIcon;

        public Builder(@NonNull Application application) {
            mContext = new WeakReference<>(application.getApplicationContext());
        }

        /**
         * Returns nothing; callers reach the result through getInstance().
         */
        public void build() {
            MeditationMusicsApp app = new MeditationMusicsApp(toolbarColor, smallIcon, logoIcon);
            init(app);
        }

        public Builder toolbarColor(@ColorRes int color) {
            this.toolbarColor = color;
            return this;
        }

        public Builder smallIcon(@DrawableRes int icon) {
            this.smallIcon = icon;
            return this;
        }

        public Builder logoIcon(@DrawableRes int icon) {
            this.logoIcon = icon;
            return this;
        }
    }
}
