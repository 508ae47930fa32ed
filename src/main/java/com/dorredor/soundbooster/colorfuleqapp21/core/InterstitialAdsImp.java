/*
 * Interstitial implementation that shows no ad: load does nothing, and show only runs the
 * completion callback at once so the caller's flow goes on.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InterstitialAdsImp implements InterstitialAds {

    @Override
    public void load(@NonNull Activity context) {
    }

    @Override
    public void show(Activity context, @Nullable Runnable onComplete, @Nullable String adId) {
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
