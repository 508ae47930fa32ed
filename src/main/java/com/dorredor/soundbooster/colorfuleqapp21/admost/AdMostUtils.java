package com.dorredor.soundbooster.colorfuleqapp21.admost;

import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostInitListener;

import android.app.Activity;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;

public class AdMostUtils {

    /**
     * Initialises AdMost with the app id under appIdKey and the stored consent; done runs whether
     * the init succeeds or fails, so the caller never stalls.
     */
    public static void initAdMost(Activity activity, String appIdKey, Runnable done) {
        String appId = RemoteConfigHelper.useTestIds() ? "YOUR_ADMOST_TEST_APP_ID"
                : RemoteConfigHelper.getConfigs().getString(appIdKey);
        AdMostConfiguration.Builder builder = new AdMostConfiguration.Builder(activity, appId);
        Boolean userConsent = AdMostConsent.getUserConsent(activity);
        if (userConsent != null) builder.setUserConsent(userConsent);
        AdMost.getInstance().init(builder.build(), new AdMostInitListener() {
            @Override
            public void onInitCompleted() {
                done.run();
            }

            @Override
            public void onInitFailed(int errorCode) {
                done.run();
            }
        });
    }
}
