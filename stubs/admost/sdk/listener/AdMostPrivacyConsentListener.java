// Stand-in for the AdMost SDK's privacy-consent callback, which is not served here.
package admost.sdk.listener;

public interface AdMostPrivacyConsentListener {
    void onConsentStatus(String consentStatus);
}
