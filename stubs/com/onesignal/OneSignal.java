// Stand-in for OneSignal 4.x (OneSignal), not served here: the device never registers.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    private static Context appContext;
    private static String appId;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
        Log.d("OneSignal", "app id " + appId + "; no push server reachable, device stays unregistered");
    }

    /** The device state, or null before initWithContext and setAppId. */
    public static OSDeviceState getDeviceState() {
        return appContext == null || appId == null ? null : new OSDeviceState(null);
    }
}
