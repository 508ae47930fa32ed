/*
 * Contract for interstitial ads: load prepares an ad for an activity, and show displays one and
 * may then run a completion callback.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public interface InterstitialAds extends Serializable {

    void load(@NonNull Activity context);

    void show(Activity context, @Nullable Runnable onComplete, @Nullable String adId);

}
