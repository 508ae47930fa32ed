// Stand-in for the Adjust SDK 4.x (Adjust), which is not served here: no attribution server is reachable, so no adid is ever assigned.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.d(TAG, "started for app " + adjustConfig.getAppToken() + " (" + adjustConfig.getEnvironment() + ")");
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.e(TAG, "event " + event + " dropped: Adjust not started");
            return;
        }
        Log.d(TAG, "event " + event);
    }

    public static void addSessionCallbackParameter(String key, String value) {
        Log.d(TAG, "session callback parameter " + key + "=" + value);
    }

    /** The Adjust device id, which the attribution server assigns; with none reachable there is none. */
    public static String getAdid() {
        return null;
    }
}
