// Stand-in for RevenueCat purchases-android (models.StoreTransaction), which is not served here.
package com.revenuecat.purchases.models;

import org.json.JSONObject;

public class StoreTransaction {
    private final JSONObject originalJson;
    private final String signature;

    /**
     * The RevenueCat StoreTransaction constructor also takes order id, product ids, purchase token
     * and more.
     */
    public StoreTransaction(JSONObject originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public JSONObject getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
