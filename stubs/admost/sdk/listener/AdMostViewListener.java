// Stand-in for the AdMost SDK (admost.sdk.listener.AdMostViewListener), which is not served here.
package admost.sdk.listener;

import android.view.View;

public interface AdMostViewListener {
    void onReady(String network, int ecpm, View adView);

    void onFail(int errorCode);

    void onClick(String network);
}
