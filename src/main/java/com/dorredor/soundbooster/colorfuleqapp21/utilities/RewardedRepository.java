/*
 * Keeps an integer and a loaded flag that callers can watch through read-only LiveData or read
 * directly.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class RewardedRepository {

    private final MutableLiveData<Integer> rewarded = new MutableLiveData<>();

    private final MutableLiveData<Boolean> rewardedLoaded = new MutableLiveData<>();


    public LiveData<Integer> getRewarded() {
        return rewarded;
    }

    public LiveData<Boolean> getRewardedLoaded() {
        return rewardedLoaded;
    }

    public Integer getRewardedValue() {
        return rewarded.getValue();
    }

    /**
     * Returns null before the first set, so unboxing it to boolean would throw.
     */
    public Boolean isRewardedLoaded() {
        return rewardedLoaded.getValue();
    }

    /**
     * setValue must run on the main thread and notifies active observers there.
     */
    public void setRewarded(Integer rewarded) {
        this.rewarded.setValue(rewarded);
    }

    public void setRewardedLoaded(Boolean rewardedLoaded) {
        this.rewardedLoaded.setValue(rewardedLoaded);
    }
}
