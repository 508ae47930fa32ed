// Stand-in for the AdMost SDK (admost.sdk.listener.AdMostInitListener), which is not served here.
package admost.sdk.listener;

public interface AdMostInitListener {
    void onInitCompleted();

    void onInitFailed(int errorCode);
}
