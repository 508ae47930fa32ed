/*
 * Opens the system chooser to send the given text as plain text to any app that accepts
 * ACTION_SEND.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.content.Intent;

public class ShareUtils {
    public static void shareApp(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
