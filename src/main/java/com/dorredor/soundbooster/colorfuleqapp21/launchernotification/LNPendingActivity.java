/*
 * Records which launcher shortcut was tapped as an analytics event, then closes at once without
 * showing any content. The event name comes from the item's title extra, lowercased with the
 * default locale and with spaces replaced by underscores, so "Open Camera" logs
 * "notif_launcher_open_camera".
 */
package com.dorredor.soundbooster.colorfuleqapp21.launchernotification;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class LNPendingActivity extends AppCompatActivity {

    public static final String FIREBASE_EVENT = "firebase_event";
    public static final String EVENT_PREFIX = "notif_launcher_";
    String TAG = "MYM_LauncherNotification";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            String firebaseEvent = getIntent().getStringExtra(FIREBASE_EVENT);

            if (firebaseEvent != null && !firebaseEvent.isEmpty()) {
                firebaseEvent = firebaseEvent.toLowerCase(Locale.getDefault())
                        .replace(" ", "_");

                FirebaseAnalytics.getInstance(this).logEvent(EVENT_PREFIX + firebaseEvent, null);

                Log.d(TAG, "LNPendingActivity firebaseEvent:" + (EVENT_PREFIX + firebaseEvent));
            }
        }

        // Finishing in every case, including when no event extra arrived, keeps this activity from
        // staying on screen.
        finish();
    }
}
