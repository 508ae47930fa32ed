/*
 * Keeps one process-wide listener in a static field and forwards resetOnResume calls to it; each
 * setListener replaces the previous listener, and calls made before any listener is set do
 * nothing.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import java.io.Serializable;

public class OnResumeAds implements Serializable {

    private static OnResumeClass.OnResumeListener onResumeListener;

    public static void resetOnResume() {
        if (null != onResumeListener) {
            onResumeListener.resetOnResume();
        }
    }

    public static void setListener(OnResumeClass.OnResumeListener listener) {
        OnResumeAds.onResumeListener = listener;
    }

}
