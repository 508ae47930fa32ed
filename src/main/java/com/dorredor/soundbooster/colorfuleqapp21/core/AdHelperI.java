/*
 * Factory contract supplying an AdHelperBuilder for an activity.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface AdHelperI {

    AdHelperBuilder createAdHelperBuilder(@NonNull Activity activity);

}
