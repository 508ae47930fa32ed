package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Native ad placement config with an optional native layout type. The NativeAds returned by
 * asInterface forwards each call to load, which passes this config to
 * AdHelperBaseRCUtils.loadNative.
 */
public abstract class MymConfigNative extends MymConfig {

    private final Enum<?> nativeType;

    /**
     * Leaves nativeType null.
     */
    public MymConfigNative(String enableKey, String... paramKeys) {
        this(null, enableKey, paramKeys);
    }




    public MymConfigNative(Enum<?> nativeType, String enableKey, String... paramKeys) {
        super(enableKey, paramKeys);

        this.nativeType = nativeType;
    }

    public abstract NativeLoader<?> createNative(Activity ctx, LinearLayout container);

    public NativeAds asInterface() {
        return this::load;
    }

    public Enum<?> getNativeType() {
        return nativeType;
    }

    public NativeLoader<?> load(Activity ctx, LinearLayout container) {
        return getAdHelperBaseRCUtils().loadNative(ctx, container, this);
    }


}
