// Stand-in for the AdMost SDK (admost.sdk.base.AdMostConfiguration), which is not served here.
package admost.sdk.base;

import android.app.Activity;

public class AdMostConfiguration {
    private final String appId;
    private final Boolean userConsent;

    private AdMostConfiguration(Builder builder) {
        appId = builder.appId;
        userConsent = builder.userConsent;
    }

    String getAppId() {
        return appId;
    }

    Boolean getUserConsent() {
        return userConsent;
    }

    public static class Builder {
        private final String appId;
        private Boolean userConsent;

        public Builder(Activity activity, String appId) {
            this.appId = appId;
        }

        public Builder setUserConsent(boolean userConsent) {
            this.userConsent = userConsent;
            return this;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(this);
        }
    }
}
