/*
 * Holds an ad configuration passed in the launching intent and lets subclasses place ads in their
 * layouts. The load methods do nothing until onCreate has stored that configuration, and each
 * first checks the remote ads switch before looking up its container in the current content view.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorredor.soundbooster.colorfuleqapp21.AdConfig;
import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleAdConfig;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadAds;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.Mp3CutterAds;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.services.MediaPlayerService;

public class BaseActivity extends AppCompatActivity {

    protected MediaPlayerService mediaPlayerService;
    AdConfig ads;

    public DJPadAds djPadAds;
    public Mp3CutterAds mp3CutterAds;


    public void loadBanners() {
        if (!RemoteConfigHelper.areAdsEnabled()) {
            return;
        }
        LinearLayout bannerAd = findViewById(R.id.layoutAdTop_1);
        ModuleAdConfig adConfig = ads;

        // Without an "ads" extra, or in a layout that lacks the top container, the banner is
        // skipped without error.
        if (adConfig != null && bannerAd != null) {
            adConfig.loadTop(this, bannerAd);
        }
    }

    public void loadNative() {
        if (!RemoteConfigHelper.areAdsEnabled()) {
            return;
        }
        LinearLayout nativeAd = findViewById(R.id.adContainer);
        ModuleAdConfig adConfig = ads;

        if (adConfig != null) {
            adConfig.loadBottom(this, nativeAd);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent has no "ads" extra this stores null, which makes loadBanners and
        // loadNative return without loading anything.
        ads = (AdConfig) getIntent().getSerializableExtra("ads");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
