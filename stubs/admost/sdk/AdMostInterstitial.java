// Stand-in for the AdMost SDK (admost.sdk.AdMostInterstitial), which is not served here: every load ends in no-fill.
package admost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import admost.sdk.base.AdMost;
import admost.sdk.listener.AdMostFullScreenCallBack;

public class AdMostInterstitial {
    private final String zoneId;
    private final AdMostFullScreenCallBack listener;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostFullScreenCallBack listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    /**
     * autoShow is ignored and nothing is requested; every call posts onFail with no-fill, whereas
     * the SDK would try to load an ad.
     */
    public void refreshAd(boolean autoShow) {
        Log.d("AdMost", "no fill for zone " + zoneId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFail(AdMost.AD_ERROR_NO_FILL));
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(String tag) {
        Log.d("AdMost", "zone " + zoneId + " has no ad to show (" + tag + ")");
    }
}
