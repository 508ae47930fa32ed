/*
 * Contract for showing a dialog on an Activity and reporting its dismissal through the listener.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;

public interface SubscriptionDialogImp {

    void showDialog(Activity activity, SubsDialogDismissListener dismissListener);
}
