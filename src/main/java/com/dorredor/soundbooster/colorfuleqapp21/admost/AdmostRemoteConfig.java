/*
 * Reads each config value from the AdMost remote config. The value from the parent
 * RemoteConfigHelper.Configs is passed as the fallback argument for keys AdMost does not supply.
 * Each getter logs the key before looking it up.
 */
package com.dorredor.soundbooster.colorfuleqapp21.admost;

import admost.sdk.base.AdMostRemoteConfig;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;

public class AdmostRemoteConfig extends RemoteConfigHelper.Configs {
    private static final String TAG = "RemoteConfigHelper";

    @Override
    public boolean getBoolean(@NonNull String configName) {
        Log.d(TAG, "checkedFromAdmost: " + configName);
        AdMostRemoteConfig config = AdMostRemoteConfig.getInstance();
        // Java evaluates arguments first, so the parent lookup runs on every call, even when
        // AdMost has the key.
        return config.getBoolean(configName,super.getBoolean(configName));
    }

    @NonNull
    @Override
    public String getString(@NonNull String configName) {
        Log.d(TAG, "checkedFromAdmost: " + configName);
        AdMostRemoteConfig config = AdMostRemoteConfig.getInstance();
        // The String result is marked @NonNull, so a null fallback from the parent would break
        // that promise whenever AdMost lacks the key.
        return config.getString(configName,super.getString(configName));
    }

    @Override
    public double getDouble(@NonNull String configName) {
        Log.d(TAG, "checkedFromAdmost: " + configName);
        AdMostRemoteConfig config = AdMostRemoteConfig.getInstance();
        return config.getDouble(configName,super.getDouble(configName));
    }

    @Override
    public long getLong(@NonNull String configName) {
        Log.d(TAG, "checkedFromAdmost: " + configName);
        AdMostRemoteConfig config = AdMostRemoteConfig.getInstance();
        return config.getLong(configName,super.getLong(configName));
    }
}
