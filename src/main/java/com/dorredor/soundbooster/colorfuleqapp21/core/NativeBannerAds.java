/*
 * Loads a native banner ad into the container; being Serializable, it can travel in a Bundle.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.widget.LinearLayout;

import java.io.Serializable;

public interface NativeBannerAds extends Serializable {
    void load(Activity activity, LinearLayout container);
}
