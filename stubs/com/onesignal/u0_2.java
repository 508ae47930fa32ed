// Stand-in for OneSignal 4.x under its obfuscated name (u0_2 = OSDeviceState: a() getUserId), not served here.
package com.onesignal;

public class u0_2 {
    private final String userId;

    u0_2(String userId) {
        this.userId = userId;
    }

    /** The OneSignal player id, null while the device is not registered. */
    public String a() {
        return userId;
    }
}
