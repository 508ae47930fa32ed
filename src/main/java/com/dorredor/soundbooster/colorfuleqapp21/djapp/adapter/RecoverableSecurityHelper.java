/*
 * Returns the RemoteAction carried by a RecoverableSecurityException, letting callers offer the
 * user the recovery step the platform supplies.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.adapter;

import android.app.RecoverableSecurityException;
import android.app.RemoteAction;

public final class RecoverableSecurityHelper {

    public static RemoteAction userActionOf(RecoverableSecurityException e) {
        return e.getUserAction();
    }
}
