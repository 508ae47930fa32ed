/*
 * Static helpers for reading the remote USE_WITHOUT_INTERNET flag and for showing ExitDialog in
 * either of its two modes.
 */
package com.dorredor.soundbooster.colorfuleqapp21.alert;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;

public class DialogHelper {
    public static boolean useWithoutInternet() {
        return RemoteConfigHelper.getConfigs().getBoolean("USE_WITHOUT_INTERNET");
    }

    public static void showConnectionDialog(Activity activity, ExitDialog.ClickListener listener) {
        showDialog(activity, listener, true);
    }

    /**
     * The window is styled before show(), so the dialog first appears with a transparent
     * background. The listener is stored on the new instance and is called only from the
     * connection dialog's retry.
     */
    public static void showDialog(Activity activity, ExitDialog.ClickListener listener, boolean isConnectionDialog) {
        ExitDialog cdd = new ExitDialog(activity, isConnectionDialog);
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        cdd.setOnCSuccessListener(listener);
        cdd.show();
    }
}
