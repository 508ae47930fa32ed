/*
 * Loads one AdMost banner zone into the loader's container. load marks the start, sets up the
 * empty container and stops if the loader is disabled. Otherwise it requests an AdMostView whose
 * callbacks place the ad and report an impression, or flag an error and reset the container, or
 * report a click.
 */
package com.dorredor.soundbooster.colorfuleqapp21.admost;

import admost.sdk.AdMostView;
import admost.sdk.listener.AdMostViewListener;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.BannerLoader;

/**
 * Banner of an AdMost zone; the slot is kept while loading and hidden on no-fill.
 */
public class AdMostBannerLoader extends BannerLoader<AdMostBannerLoader> {

    private String zoneIdKey;
    /**
     * Placement tag passed to load; it stays null if tag() is never called.
     */
    private String tag;

    public AdMostBannerLoader(Activity activity, LinearLayout container, String enableKey) {
        super(activity, "AdMostBanner", container, enableKey);
    }

    public AdMostBannerLoader withRemoteConfigId(String appIdKey, String zoneIdKey) {
        this.zoneIdKey = zoneIdKey;
        return this;
    }

    public AdMostBannerLoader tag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public void load() {
        startingLoad();
        // The container is set up before the enable check, so a disabled loader still gets its
        // empty state.
        initContainer();
        if (!isEnabled()) return;
        new AdMostView(getActivity(), RemoteConfigHelper.getConfigs().getString(zoneIdKey), new AdMostViewListener() {
            @Override
            public void onReady(String network, int ecpm, View adView) {
                // Puts the delivered ad view into the container.
                initContainer(adView);
                // ecpm in cents becomes dollars, e.g. 150 gives 1.5.
                impression(network, ecpm / 100d);
            }

            @Override
            public void onFail(int errorCode) {
                loge("error " + errorCode);
                // The flag is set before initContainer runs with no view.
                gotError = true;
                initContainer();
            }

            @Override
            public void onClick(String network) {
                clicked(network);
            }
        }, null).load(tag);
    }
}
