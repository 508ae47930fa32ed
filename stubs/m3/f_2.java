// Stand-in for Google UMP under its obfuscated name (f_2 = UserMessagingPlatform: a getConsentInformation, b loadConsentForm), not served here.
package m3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f_2 {
    private static c_2 consentInformation;

    private f_2() {
    }

    public static synchronized c_2 a(Context context) {
        if (consentInformation == null) {
            consentInformation = new c_2();
        }
        return consentInformation;
    }

    public static void b(Context context, OnConsentFormLoadSuccessListener onLoaded,
                         OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.onConsentFormLoadSuccess(new b_2()));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(b_2 consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(e_2 formError);
    }
}
