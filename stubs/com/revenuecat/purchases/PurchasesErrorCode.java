// Stand-in for RevenueCat purchases-android (PurchasesErrorCode), which is not served here.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    StoreProblemError, ConfigurationError
}
