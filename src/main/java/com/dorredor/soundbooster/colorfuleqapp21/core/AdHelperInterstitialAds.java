/*
 * Keeps one built AdHelper per activity class and shows interstitials through it. When nothing was
 * loaded for that class, it runs the callback instead.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class AdHelperInterstitialAds implements InterstitialAds {

    private final AdHelperI interstitialAds;
    /**
     * Keyed by class, so a later load from another instance of the same activity replaces the
     * earlier helper.
     */
    private final Map<Class<?>, AdHelper> adHelpers = new HashMap<>();

    public AdHelperInterstitialAds(AdHelperI interstitialAds) {
        this.interstitialAds = interstitialAds;
    }

    @Override
    public final void load(@NonNull final Activity activity) {
        if (MymUtils.isContextInvalid(activity)) return;
        adHelpers.put(activity.getClass(), interstitialAds.createAdHelperBuilder(activity).build());
    }

    @Override
    public final void show(final Activity activity, @Nullable Runnable runnable, @Nullable String tag) {
        if (MymUtils.isContextInvalid(activity)) return;
        AdHelper adHelper = adHelpers.get(activity.getClass());
        // With no earlier load for this class, no ad is shown and the callback runs right away.
        if (adHelper == null) {
            if (runnable != null)
                runnable.run();
        } else {
            // A non-null tag always goes to showOneByTag, even when the runnable is null.
            if (tag == null && runnable == null) {
                adHelper.showOne();
            } else if (tag == null) {
                adHelper.showOne(runnable);
            } else {
                adHelper.showOneByTag(tag, runnable);
            }
        }
    }
}
