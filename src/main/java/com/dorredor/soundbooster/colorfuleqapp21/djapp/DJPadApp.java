/*
 * Holds app-wide appearance settings (toolbar and background color resources, small and logo
 * drawable resources) in one static instance. Callers fill a Builder through chained setters, then
 * call build, which stores a new instance as the global one and then initialises the
 * shared-preferences and utility helpers with the Application. getInstance returns null until
 * build has run, and each later build replaces the stored instance. Any setter left uncalled
 * leaves its value at 0.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp;

import android.app.Application;
import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadSharedPrefs;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadUtils;

import java.lang.ref.WeakReference;

public class DJPadApp {

    /**
     * Written only by init, so it stays null until Builder.build runs.
     */
    private static DJPadApp INSTANCE;

    public int toolbarColor;
    public int bgColor;
    public int smallIcon;
    public int logoIcon;

    public DJPadApp(int toolbarColor, int bgColor, int smallIcon, int logoIcon) {
        this.toolbarColor = toolbarColor;
        this.bgColor = bgColor;
        this.smallIcon = smallIcon;
        this.logoIcon = logoIcon;
    }

    public static DJPadApp getInstance() {
        return INSTANCE;
    }

    private static DJPadApp init(DJPadApp instance) {
        INSTANCE = instance;
        return instance;
    }

    public static class Builder {

        private final WeakReference<Context> context;
        private int toolbarColor;
        private int bgColor;
        private int smallIcon;
        private int logoIcon;

        public Builder(@NonNull Application context) {
            // Only the application context is kept, and only weakly, so the builder holds no
            // strong reference to the context.
            this.context = new WeakReference<>(context.getApplicationContext());
        }

        public Builder toolbarColor(@ColorRes int color) {
            this.toolbarColor = color;
            return this;
        }

        public Builder bgColor(@ColorRes int color) {
            this.bgColor = color;
            return this;
        }

        public Builder smallIcon(@DrawableRes int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder logoIcon(@DrawableRes int logoIcon) {
            this.logoIcon = logoIcon;
            return this;
        }

        public void build() {
            Application application = (Application) context.get().getApplicationContext();

            // The instance is published before the helpers are initialised, so getInstance already
            // returns it while their init calls run.
            init(new DJPadApp(toolbarColor, bgColor, smallIcon, logoIcon));

            DJPadSharedPrefs.init(application);
            DJPadUtils.init(application);
        }
    }
}
