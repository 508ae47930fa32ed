// Stand-in for the AdMost SDK (admost.sdk.AdMostView, banner and native ads), which is not served here: every load ends in no-fill.
package admost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import admost.sdk.base.AdMost;
import admost.sdk.listener.AdMostViewListener;

public class AdMostView {
    private final String zoneId;
    private final AdMostViewListener listener;

    public AdMostView(Activity activity, String zoneId, AdMostViewListener listener, AdMostViewBinder binder) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void load(String tag) {
        Log.d("AdMost", "no fill for zone " + zoneId + " (" + tag + ")");
        new Handler(Looper.getMainLooper()).post(() -> listener.onFail(AdMost.AD_ERROR_NO_FILL));
    }
}
