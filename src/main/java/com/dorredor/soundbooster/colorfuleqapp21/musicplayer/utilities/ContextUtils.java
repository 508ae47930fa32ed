/*
 * Static checks report whether a Context, Activity or Fragment can still be used, with one
 * overload per type so callers get the test that fits what they hold.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public class ContextUtils {
    public static boolean isContextValid(Context context) {
        return context != null;
    }

    public static boolean isContextValid(Activity activity) {
        // An Activity passes only if it is non-null, not destroyed and not finishing; the null
        // guard keeps isDestroyed from being called on null.
        boolean isDestroyed = false;
        if (activity != null)
            isDestroyed = activity.isDestroyed();
        return activity != null && !isDestroyed && !activity.isFinishing();
    }

    public static boolean isContextValid(Fragment fragment) {
        // A Fragment fails only when null or being removed.
        return !(null == fragment || fragment.isRemoving());
    }
}
