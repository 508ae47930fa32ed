// Stand-in for RevenueCat purchases-android (PurchaseParams), which is not served here.
package com.revenuecat.purchases;

import android.app.Activity;

public class PurchaseParams {
    private final Package aPackage;

    private PurchaseParams(Package aPackage) {
        this.aPackage = aPackage;
    }

    Package getPackage() {
        return aPackage;
    }

    public static class Builder {
        private final Package aPackage;

        /**
         * Drops the activity that RevenueCat needs for billing.
         */
        public Builder(Activity activity, Package aPackage) {
            this.aPackage = aPackage;
        }

        public PurchaseParams build() {
            return new PurchaseParams(aPackage);
        }
    }
}
