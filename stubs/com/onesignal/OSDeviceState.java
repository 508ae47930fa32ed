// Stand-in for OneSignal 4.x (OSDeviceState), not served here.
package com.onesignal;

public class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    /** The OneSignal player id, null while the device is not registered. */
    public String getUserId() {
        return userId;
    }
}
