// Stand-in for the Adjust SDK 4.x (AdjustConfig), which is not served here.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    private final String appToken;
    private final String environment;
    private OnAttributionChangedListener onAttributionChangedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    String getAppToken() {
        return appToken;
    }

    String getEnvironment() {
        return environment;
    }

    /**
     * Does nothing here, unlike Adjust, which uses the secret to sign its requests.
     */
    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
    }

    /**
     * Kept but never called, unlike Adjust, which passes it each attribution change.
     */
    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }
}
