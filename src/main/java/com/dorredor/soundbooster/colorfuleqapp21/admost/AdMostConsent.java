package com.dorredor.soundbooster.colorfuleqapp21.admost;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.Consts;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils;

/**
 * The user's GDPR consent for ads, asked with AdMostConsentDialogFragment and stored on the device;
 * AdMostUtils hands it to AdMost at init.
 */
public class AdMostConsent {

    private static final String PREFS = "admost_consent";
    private static final String USER_CONSENT = "user_consent";
    private static final String TAG = "admost_consent_dialog";

    public interface ConsentListener {
        void onConsentClosed();
    }

    public static void showGDPRDialog(Activity activity, boolean force) {
        showGDPRDialog(activity, force, null);
    }

    /**
     * Shows the dialog when forced or never answered; otherwise the listener hears back at once.
     */
    public static void showGDPRDialog(Activity activity, boolean force, ConsentListener listener) {
        if (!force && getUserConsent(activity) != null) {
            closeActionWithNotificationPermission(activity, listener, false);
            return;
        }
        AdMostConsentDialogFragment.Companion.createInstance()
                .showWithListener(((FragmentActivity) activity).getSupportFragmentManager(), TAG, listener);
    }

    /**
     * Null until the user has answered.
     */
    public static Boolean getUserConsent(Context context) {
        SharedPreferences prefs = prefs(context);
        return prefs.contains(USER_CONSENT) ? prefs.getBoolean(USER_CONSENT, false) : null;
    }

    public static void setUserConsent(Context context, boolean consent) {
        prefs(context).edit().putBoolean(USER_CONSENT, consent).apply();
    }

    /**
     * Runs after the consent step. When the remote config asks for the notification permission at
     * the main screen, it is asked first (askPermission: request it if not granted).
     */
    public static void closeActionWithNotificationPermission(Activity activity, ConsentListener listener, boolean askPermission) {
        String when = RemoteConfigHelper.getConfigs().getString(Consts.Notification.NOTIF_PERMISSION);
        if (activity != null && Consts.Notification.PERMISSION_MAIN.equals(when)) {
            MymPermissionUtils.INSTANCE.checkPostNotificationPermission(activity, granted -> {
                if (listener != null) listener.onConsentClosed();
            }, askPermission);
        } else if (listener != null) {
            listener.onConsentClosed();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
