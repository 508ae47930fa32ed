// Stand-in for the AdMost SDK (admost.sdk.AdMostViewBinder, a native ad's layout), which is not served here; no native ad is bound.
package admost.sdk;

public class AdMostViewBinder {
}
