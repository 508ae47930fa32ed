/*
 * Rewarded ad placement config with an optional timeout source. createBuilder remembers the reward
 * listener on this instance so code building the ad can fetch it later through
 * getUserRewardedListener.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;

public abstract class MymConfigRewarded extends MymConfig {
    private final BaseRCUtils.Timeout timeout;
    private RewardedAdapter.UserRewardedListener userRewardedListener;

    public MymConfigRewarded(String enableKey, String... paramKeys) {
        this(null, enableKey, paramKeys);
    }

    public MymConfigRewarded(BaseRCUtils.Timeout timeout, String enableKey, String... paramKeys) {
        super(enableKey, paramKeys);

        this.timeout = timeout;
    }

    public abstract RewardedAdapter getRewardedAdapter(Activity ctx, RewardedAdapter.UserRewardedListener userRewardedListener);

    /**
     * Returns 0 when no Timeout was given.
     */
    public int getTimeout() {
        if (timeout == null) {
            return 0;
        }
        return timeout.get();
    }

    public AdHelperBuilder createBuilder(Activity ctx, RewardedAdapter.UserRewardedListener userRewardedListener) {
        // Stored before building so the listener can be read during the build; each call replaces
        // the previous listener, so one config serves one pending reward flow at a time.
        this.userRewardedListener = userRewardedListener;
        return super.createBuilder(ctx, this);
    }

    public RewardedAdapter.UserRewardedListener getUserRewardedListener() {
        return userRewardedListener;
    }
}
