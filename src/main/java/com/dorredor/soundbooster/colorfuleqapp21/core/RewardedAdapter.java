/*
 * Extends Adapter with an optional reward callback: earnedReward passes the amount to the listener
 * when one is set and drops it otherwise. It is final, so subclasses cannot change this
 * forwarding, and setUserRewardedListener returns this for chaining.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

public abstract class RewardedAdapter extends Adapter {

    private UserRewardedListener userRewardedListener;

    public RewardedAdapter(String adapterName, String enableKey) {
        super(adapterName, enableKey);
    }

    public final void earnedReward(int rewardAmount) {
        if (userRewardedListener != null) userRewardedListener.onUserRewarded(rewardAmount);
    }

    public RewardedAdapter setUserRewardedListener(UserRewardedListener userRewardedListener) {
        this.userRewardedListener = userRewardedListener;
        return this;
    }

    public interface UserRewardedListener {
        void onUserRewarded(int rewardAmount);
    }
}
