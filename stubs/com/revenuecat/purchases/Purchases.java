// Stand-in for RevenueCat purchases-android (Purchases), which is not served here: no store is reachable, so the user stays unpaid.
package com.revenuecat.purchases;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.Collections;

public class Purchases {
    private static final String TAG = "Purchases";

    public static LogLevel logLevel = LogLevel.INFO;
    /** Set by configure. */
    public static Purchases sharedInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesConfiguration configuration;

    protected Purchases(PurchasesConfiguration configuration) {
        this.configuration = configuration;
    }

    public static Purchases configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases(configuration);
        return sharedInstance;
    }

    public void collectDeviceIdentifiers() {
        debug("collectDeviceIdentifiers");
    }

    public void setAdjustID(String adjustID) {
        debug("setAdjustID " + adjustID);
    }

    /** No offering is set up for this app key. */
    public void getOfferings(ReceiveOfferingsCallback callback) {
        PurchasesError error = new PurchasesError(PurchasesErrorCode.ConfigurationError,
                "No offerings are configured for " + configuration.getApiKey());
        mainHandler.post(() -> callback.onError(error));
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        mainHandler.post(() -> callback.onReceived(unpaidCustomer()));
    }

    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        PurchasesError error = new PurchasesError(PurchasesErrorCode.StoreProblemError,
                "The store cannot sell " + params.getPackage().getPackageType());
        mainHandler.post(() -> callback.onError(error, false));
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        mainHandler.post(() -> callback.onReceived(unpaidCustomer()));
    }

    private static CustomerInfo unpaidCustomer() {
        return new CustomerInfo(new EntitlementInfos(Collections.emptyMap()));
    }

    private static void debug(String message) {
        if (logLevel.compareTo(LogLevel.DEBUG) <= 0) {
            Log.d(TAG, message);
        }
    }
}
