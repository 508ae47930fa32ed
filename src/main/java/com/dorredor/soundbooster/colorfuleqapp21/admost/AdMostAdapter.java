/*
 * Wraps one AdMost interstitial zone in the app's Adapter lifecycle. init builds the interstitial
 * from the zone id in remote config and starts loading. The callbacks pass ready, failed,
 * dismissed and shown on to the base class's loaded, failed, closed and impression. The revenue
 * reported on an impression is the one captured when the ad became ready.
 */
package com.dorredor.soundbooster.colorfuleqapp21.admost;

import admost.sdk.AdMostInterstitial;
import admost.sdk.listener.AdMostFullScreenCallBack;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.Adapter;

/**
 * Interstitial or app-open ad of an AdMost zone whose id is read from remote config. The app id
 * key is not needed here: AdMost is initialised once, by AdMostUtils.
 */
public class AdMostAdapter extends Adapter {

    /**
     * Remote config key holding the zone id; it must be set through withRemoteConfigId before
     * init.
     */
    private String zoneIdKey;
    private AdMostInterstitial interstitial;
    /**
     * Holds the value from the last onReady until onShown reports it.
     */
    private double revenue;

    public AdMostAdapter(String enableKey) {
        super("AdMost", enableKey);
    }

    public AdMostAdapter withRemoteConfigId(String appIdKey, String zoneIdKey) {
        this.zoneIdKey = zoneIdKey;
        return this;
    }

    @Override
    public void init() {
        interstitial = new AdMostInterstitial(getActivity(), RemoteConfigHelper.getConfigs().getString(zoneIdKey),
                new AdMostFullScreenCallBack() {
                    @Override
                    public void onReady(String network, int ecpm) {
                        // AdMost gives the ecpm in cents.
                        revenue = ecpm / 100d;
                        loaded();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        failed("error " + errorCode);
                    }

                    @Override
                    public void onDismiss(String message) {
                        closed();
                    }

                    @Override
                    public void onShown(String network) {
                        // Reports the revenue from the most recent onReady, e.g. an ecpm of 250
                        // gives 2.5.
                        impression(network, revenue);
                    }
                });
        // Starts loading, and readiness arrives later through onReady.
        interstitial.refreshAd(false);
    }

    @Override
    public void show(String type) {
        interstitial.show(type);
    }

    @Override
    public boolean isLoaded() {
        // False before init as well as while loading.
        return interstitial != null && interstitial.isLoaded();
    }
}
