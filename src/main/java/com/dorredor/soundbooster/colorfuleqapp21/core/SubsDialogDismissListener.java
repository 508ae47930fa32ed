/*
 * Callback with a single method taking the canceledWithoutSubscribe boolean on dismissal.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

public interface SubsDialogDismissListener {
    void dismissed(boolean canceledWithoutSubscribe);
}
