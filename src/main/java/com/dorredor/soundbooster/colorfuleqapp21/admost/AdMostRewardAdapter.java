/*
 * Wraps one AdMost rewarded zone in the app's RewardedAdapter lifecycle. init loads it from the
 * zone id in remote config, and the callbacks report loaded, failed, earned reward and closed to
 * the base class. show uses the given type as the placement tag, or the stored tag when the type
 * is null.
 */
package com.dorredor.soundbooster.colorfuleqapp21.admost;

import admost.sdk.AdMostInterstitial;
import admost.sdk.listener.AdMostFullScreenCallBack;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.RewardedAdapter;

/**
 * Rewarded ad of an AdMost zone; a completed ad earns one reward.
 */
public class AdMostRewardAdapter extends RewardedAdapter {

    private String zoneIdKey;
    private String tag;
    /**
     * Null until init, which isLoaded checks.
     */
    private AdMostInterstitial rewarded;

    public AdMostRewardAdapter(String enableKey) {
        super("AdMostRewarded", enableKey);
    }

    public AdMostRewardAdapter withRemoteConfigId(String appIdKey, String zoneIdKey) {
        this.zoneIdKey = zoneIdKey;
        return this;
    }

    public AdMostRewardAdapter tag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public void init() {
        rewarded = new AdMostInterstitial(getActivity(), RemoteConfigHelper.getConfigs().getString(zoneIdKey),
                new AdMostFullScreenCallBack() {
                    @Override
                    public void onReady(String network, int ecpm) {
                        // ecpm is not used here, so no revenue is recorded for rewarded ads.
                        loaded();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        failed("error " + errorCode);
                    }

                    @Override
                    public void onComplete(String network) {
                        // A completed view earns one reward, reported separately from the dismiss
                        // that follows.
                        earnedReward(1);
                    }

                    @Override
                    public void onDismiss(String message) {
                        // Closing the ad, whether or not it was completed, goes to closed.
                        closed();
                    }
                });
        // Starts loading, and onReady then marks the ad as loaded.
        rewarded.refreshAd(false);
    }

    @Override
    public void show(String type) {
        // A null type falls back to the stored tag, which may also be null.
        rewarded.show(type != null ? type : tag);
    }

    @Override
    public boolean isLoaded() {
        return rewarded != null && rewarded.isLoaded();
    }
}
