package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Application;

/**
 * Base of the helpers that the application builds once in onCreate.
 */
public abstract class BaseHelper {
    protected final Application application;

    public BaseHelper(Application application) {
        this.application = application;
    }
}
