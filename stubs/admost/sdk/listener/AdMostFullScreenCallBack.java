// Stand-in for the AdMost SDK (admost.sdk.listener.AdMostFullScreenCallBack), which is not served here.
package admost.sdk.listener;

public abstract class AdMostFullScreenCallBack {
    public void onReady(String network, int ecpm) {
    }

    public void onFail(int errorCode) {
    }

    public void onDismiss(String message) {
    }

    public void onComplete(String network) {
    }

    public void onShown(String network) {
    }
}
