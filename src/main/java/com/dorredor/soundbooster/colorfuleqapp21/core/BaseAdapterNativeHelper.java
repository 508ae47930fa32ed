/*
 * Answers the enable and parameter queries for a native ad adapter from whichever of two config
 * objects it was built with. Each constructor stores one config and leaves the other field null.
 * Both query methods take the native config when it is set and fall back to the native banner
 * config otherwise.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import androidx.annotation.NonNull;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;

public class BaseAdapterNativeHelper {

    private MymConfigNative nativeMymConfig;
    private MymConfigNativeBanner nativeBannerMymConfig;

    /**
     * The argument must not be null: with it null both fields stay null and both query methods
     * dereference null.
     */
    public BaseAdapterNativeHelper(@NonNull MymConfigNative adapterNativeMymConfig) {
        this.nativeMymConfig = adapterNativeMymConfig;
    }

    public BaseAdapterNativeHelper(@NonNull MymConfigNativeBanner adapterNativeBannerMymConfig) {
        this.nativeBannerMymConfig = adapterNativeBannerMymConfig;
    }

    public boolean isEnabled() {
        MymConfig config = nativeMymConfig;
        if(config == null) config = nativeBannerMymConfig;
        // The enable flag is read from Remote Config as a boolean stored under the chosen config's
        // enable key.
        String key = config.getEnableKey();
        return RemoteConfigHelper.getConfigs().getBoolean(key);
    }

    public String getParam0() {
        MymConfig config = nativeMymConfig;
        if(config == null) config = nativeBannerMymConfig;
        return config.getParam0();
    }

}
