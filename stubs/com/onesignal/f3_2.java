// Stand-in for OneSignal 4.x under its obfuscated name (f3_2 = OneSignal: J0 initWithContext, z1 setAppId, U getDeviceState), not served here: the device never registers.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class f3_2 {
    private static Context appContext;
    private static String appId;

    private f3_2() {
    }

    public static void J0(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void z1(String newAppId) {
        appId = newAppId;
        Log.d("OneSignal", "app id " + appId + "; no push server reachable, device stays unregistered");
    }

    /** The device state, or null before initWithContext and setAppId. */
    public static u0_2 U() {
        return appContext == null || appId == null ? null : new u0_2(null);
    }
}
