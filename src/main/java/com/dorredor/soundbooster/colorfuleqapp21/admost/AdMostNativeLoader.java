/*
 * Loads one AdMost native zone into a container sized by NativeType. The constructor defaults to
 * the large size. The builder methods set the size, tag, zone key and background colour, and load
 * requests the ad. When it is ready, the ad view gets the background colour, goes into the
 * container and reports its revenue; failures go to error and clicks to clicked.
 */
package com.dorredor.soundbooster.colorfuleqapp21.admost;

import admost.sdk.AdMostView;
import admost.sdk.listener.AdMostViewListener;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.core.NativeLoader;

/**
 * Native ad of an AdMost zone, placed in the container once it arrives; on no-fill the container
 * is hidden.
 */
public class AdMostNativeLoader extends NativeLoader<AdMostNativeLoader> {

    /**
     * Each type's value is the container's starting height in dp.
     */
    public enum NativeType {
        NATIVE_LARGE(250), NATIVE_BANNER_50(50);

        private final int heightDp;

        NativeType(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    private String zoneIdKey;
    private String tag;

    public AdMostNativeLoader(Activity activity, LinearLayout container, String enableKey) {
        super(activity, "AdMostNative", container, enableKey);
        // Defaults to NATIVE_LARGE, 250 dp.
        size(NativeType.NATIVE_LARGE);
    }

    /**
     * A null size keeps the current one.
     */
    public AdMostNativeLoader size(NativeType size) {
        // dp are converted to pixels, e.g. 50 dp at density 2 gives 100 px.
        if (size != null) setInitialHeight((int) MymUtils.dpToPx(activity, size.heightDp));
        return this;
    }

    public AdMostNativeLoader tag(String tag) {
        this.tag = tag;
        return this;
    }

    public AdMostNativeLoader withRemoteConfigId(String appIdKey, String zoneIdKey) {
        this.zoneIdKey = zoneIdKey;
        return this;
    }

    public AdMostNativeLoader withBackgroundColor(@ColorRes int colorRes) {
        // Applied to the ad view only when an ad arrives.
        bgColorRes = colorRes;
        return this;
    }

    public void loadWithRemoteConfigId(String appIdKey, String zoneIdKey) {
        // Sets the zone key, then loads.
        withRemoteConfigId(appIdKey, zoneIdKey).load();
    }

    @Override
    public void load() {
        // The container is prepared before the enable check, so a disabled loader still sets it
        // up.
        initContainer();
        if (!isEnabled()) return;
        new AdMostView(activity, RemoteConfigHelper.getConfigs().getString(zoneIdKey), new AdMostViewListener() {
            @Override
            public void onReady(String network, int ecpm, View adView) {
                // Uses bgColorRes as set by the base class or by withBackgroundColor.
                adView.setBackgroundColor(ContextCompat.getColor(activity, bgColorRes));
                initContainer(adView);
                // ecpm in cents becomes dollars, e.g. 250 gives 2.5.
                impression(network, ecpm / 100d);
            }

            @Override
            public void onFail(int errorCode) {
                error("error " + errorCode);
            }

            @Override
            public void onClick(String network) {
                clicked(network);
            }
        }, null).load(tag);
    }
}
