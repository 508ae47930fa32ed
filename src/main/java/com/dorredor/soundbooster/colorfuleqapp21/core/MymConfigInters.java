/*
 * Interstitial placement config with an optional timeout source; subclasses supply the adapter,
 * and createBuilder routes through the base class's type-checked overload.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;

public abstract class MymConfigInters extends MymConfig {
    private final BaseRCUtils.Timeout timeout;

    public MymConfigInters(String enableKey, String... paramKeys) {
        this(null, enableKey, paramKeys);
    }

    public MymConfigInters(BaseRCUtils.Timeout timeout, String enableKey, String... paramKeys) {
        super(enableKey, paramKeys);

        this.timeout = timeout;
    }

    public abstract Adapter getAdapter(Activity ctx);

    /**
     * Returns 0 when no Timeout was given; otherwise it reads the Timeout each time this is
     * called.
     */
    public int getTimeout() {
        if (timeout == null) {
            return 0;
        }
        return timeout.get();
    }

    /**
     * Wraps this config's createBuilder method reference in an AdHelperInterstitialAds.
     */
    public AdHelperInterstitialAds asInterface() {
        return new AdHelperInterstitialAds(this::createBuilder);
    }

    public AdHelperBuilder createBuilder(Activity ctx) {
        return super.createBuilder(ctx, this);
    }



}
