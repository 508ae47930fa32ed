// Stand-in for RevenueCat purchases-android (EntitlementInfo), which is not served here.
package com.revenuecat.purchases;

public class EntitlementInfo {
    private final boolean isActive;

    public EntitlementInfo(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isActive() {
        return isActive;
    }
}
