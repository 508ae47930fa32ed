/*
 * Abstract base whose constructor installs the given listener in OnResumeAds, replacing any
 * earlier one, and whose resetOnResume forwards through that shared static listener.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import java.io.Serializable;

public abstract class OnResumeClass implements Serializable {

    public interface OnResumeListener extends Serializable {
        void resetOnResume();
    }

    public OnResumeClass(OnResumeListener listener) {
        OnResumeAds.setListener(listener);
    }

    public void resetOnResume() {
        OnResumeAds.resetOnResume();
    }
}
