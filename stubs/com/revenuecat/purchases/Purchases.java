// Stand-in for RevenueCat purchases-android (Purchases), which is not served here: it offers the products of
// offerings.json, but no store is reachable to sell them, so the user stays unpaid.
package com.revenuecat.purchases;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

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

    /** The offerings are read from offerings.json beside this file; its "default" one is the current offering. */
    public void getOfferings(ReceiveOfferingsCallback callback) {
        try (Reader reader = new InputStreamReader(Purchases.class.getResourceAsStream("offerings.json"), StandardCharsets.UTF_8)) {
            Map<String, Offering> all = new Gson().fromJson(reader, new TypeToken<Map<String, Offering>>() {}.getType());
            Offerings offerings = new Offerings(all.get("default"), all);
            mainHandler.post(() -> callback.onReceived(offerings));
        } catch (IOException | RuntimeException e) {
            PurchasesError error = new PurchasesError(PurchasesErrorCode.ConfigurationError,
                    "No offerings are configured for " + configuration.getApiKey());
            mainHandler.post(() -> callback.onError(error));
        }
    }

    /**
     * Here getCustomerInfo and restorePurchases always give a customer with no entitlements,
     * whereas the library reports the user's actual entitlements.
     */
    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        mainHandler.post(() -> callback.onReceived(unpaidCustomer()));
    }

    /**
     * Every purchase fails with StoreProblemError on the main thread, and no store screen opens,
     * unlike purchases-android, which starts the billing flow and can call onCompleted.
     */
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
