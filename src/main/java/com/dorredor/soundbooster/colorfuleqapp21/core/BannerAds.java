/*
 * Contract for loading banner ads into a layout at the bottom or top of an activity's screen.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.widget.LinearLayout;

import java.io.Serializable;

public interface BannerAds extends Serializable {

    void loadBottom(Activity activity, LinearLayout linearLayout);

    void loadTop(Activity activity, LinearLayout linearLayout);

}
