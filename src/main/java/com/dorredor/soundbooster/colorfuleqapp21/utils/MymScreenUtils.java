/*
 * Adds the light status-bar flag to the decor view's current system UI flags, keeping every flag
 * already set.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utils;

import android.app.Activity;
import android.view.View;

public class MymScreenUtils {
    /**
     * Dark status-bar icons over a light status bar.
     */
    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
