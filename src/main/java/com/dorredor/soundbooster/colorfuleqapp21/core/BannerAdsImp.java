/*
 * Both banner methods have empty bodies, so calling either one loads nothing and leaves the given
 * layout unchanged.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.widget.LinearLayout;

public class BannerAdsImp implements BannerAds {

    public BannerAdsImp() {
    }

    @Override
    public void loadBottom(final Activity activity, LinearLayout linearLayout) {

    }

    @Override
    public void loadTop(final Activity activity, LinearLayout linearLayout) {

    }

}
