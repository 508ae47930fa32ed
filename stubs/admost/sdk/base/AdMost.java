// Stand-in for the AdMost SDK (admost.sdk.base.AdMost), which is not served here: no ad network is reachable.
package admost.sdk.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import admost.sdk.listener.AdMostInitListener;
import admost.sdk.listener.AdMostPrivacyConsentListener;

public class AdMost {
    public static final int AD_ERROR_NO_FILL = 400;
    private static final String TAG = "AdMost";
    private static final AdMost INSTANCE = new AdMost();

    public static AdMost getInstance() {
        return INSTANCE;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        Log.d(TAG, "init " + configuration.getAppId() + " consent=" + configuration.getUserConsent());
        new Handler(Looper.getMainLooper()).post(listener::onInitCompleted);
    }

    /** Reports the privacy regulation that applies; consent is asked for as under GDPR. */
    public void setPrivacyConsentListener(Activity activity, AdMostPrivacyConsentListener listener) {
        listener.onConsentStatus("GDPR");
    }

    /** The activity an app-open ad would be shown over; no ad is shown here. */
    public void setLauncherActivity(Activity activity) {
        Log.d(TAG, "launcher activity " + activity.getClass().getSimpleName());
    }

    public void trackIAP(String originalJson, String signature, String skuOriginalJson, String[] tags, boolean debug) {
        Log.d(TAG, "trackIAP " + skuOriginalJson + " tags=" + String.join(",", tags) + " debug=" + debug);
    }

    public void trackIAP(String originalJson, String signature, long priceMicros, String currency, String[] tags,
                         boolean debug) {
        Log.d(TAG, "trackIAP " + priceMicros + " " + currency + " tags=" + String.join(",", tags) + " debug=" + debug);
    }
}
