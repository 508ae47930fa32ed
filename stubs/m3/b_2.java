// Stand-in for Google UMP under its obfuscated name (b_2 = ConsentForm), not served here: the form has nothing to ask and closes at once.
package m3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    b_2() {
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.onConsentFormDismissed(null));
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(e_2 formError);
    }
}
