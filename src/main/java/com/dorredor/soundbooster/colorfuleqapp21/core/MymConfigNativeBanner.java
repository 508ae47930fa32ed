/*
 * Native-banner placement config carrying an optional native type; load and the NativeBannerAds
 * lambda both hand this config to AdHelperBaseRCUtils.loadNativeBanner.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.widget.LinearLayout;

public abstract class MymConfigNativeBanner extends MymConfig {
    private final Enum<?> nativeType;

    public MymConfigNativeBanner(String enableKey, String... paramKeys) {
        this(null, enableKey, paramKeys);
    }

    public MymConfigNativeBanner(Enum<?> nativeType, String enableKey, String... paramKeys) {
        super(enableKey, paramKeys);

        this.nativeType = nativeType;
    }

    public abstract NativeLoader<?> createNativeBanner(Activity ctx, LinearLayout container);

    public NativeBannerAds asInterface() {
        return this::load;
    }

    public Enum<?> getNativeType() {
        return nativeType;
    }

    public NativeLoader<?> load(Activity ctx, LinearLayout container) {
        return getAdHelperBaseRCUtils().loadNativeBanner(ctx, container, this);
    }

}
