/*
 * Banner placement config: load delegates to the shared AdHelperBaseRCUtils, and each subclass
 * supplies the banner loader through createBanner.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.widget.LinearLayout;

public abstract class MymConfigBanner extends MymConfig {
    public MymConfigBanner(String enableKey, String... paramKeys) {
        super(enableKey, paramKeys);
    }

    public abstract BannerLoader<?> createBanner(Activity ctx, LinearLayout container);

    public BannerLoader<?> load(Activity ctx, LinearLayout container) {
        return getAdHelperBaseRCUtils().loadBanner(ctx, container, this);
    }
}
