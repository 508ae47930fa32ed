// Stand-in for RevenueCat purchases-android (PurchasesConfiguration), which is not served here.
package com.revenuecat.purchases;

import android.content.Context;

public class PurchasesConfiguration {
    private final String apiKey;

    private PurchasesConfiguration(String apiKey) {
        this.apiKey = apiKey;
    }

    String getApiKey() {
        return apiKey;
    }

    public static class Builder {
        private final String apiKey;

        /**
         * The context is dropped in this stub, while the library's Builder keeps it for
         * configuring.
         */
        public Builder(Context context, String apiKey) {
            this.apiKey = apiKey;
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration(apiKey);
        }
    }
}
