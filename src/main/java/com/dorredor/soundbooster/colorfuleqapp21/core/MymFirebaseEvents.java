/*
 * Sends ad and remote-config analytics events to Firebase Analytics. Each event carries one
 * "time2" value in milliseconds, clamped to 0 to 120000 before sending.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MymFirebaseEvents {

    /**
     * Each constant maps to the exact event name logged to Firebase; renaming a string changes the
     * event name sent to analytics.
     */
    public enum AllEvents {
        AD_ERROR_INTERS("Ad_Error_inters"),
        AD_LOADED_INTERS("Ad_Loaded_inters"),
        AD_DISPLAYED_INTERS("Ad_Displayed_inters"),
        AD_ERROR_APP_OPEN_ONRESUME("Ad_Error_app_open_onresume"),
        AD_LOADED_APP_OPEN_ONRESUME("Ad_Loaded_app_open_onresume"),
        AD_DISPLAYED_APP_OPEN_ONRESUME("Ad_Displayed_app_open_onresume"),
        AD_ERROR_APP_OPEN_START("Ad_Error_app_open_start"),
        AD_LOADED_APP_OPEN_START("Ad_Loaded_app_open_start"),
        AD_DISPLAYED_APP_OPEN_START("Ad_Displayed_app_open_start"),
        AD_ERROR_BANNER("Ad_Error_banner"),
        AD_LOADED_BANNER("Ad_Loaded_banner"),
        AD_ERROR_NATIVE("Ad_Error_native"),
        AD_LOADED_NATIVE("Ad_Loaded_native"),
        REMOTE_CONFIG_LOADED("Remote_Config_Loaded"),
        REMOTE_CONFIG_NOT_LOADED("Remote_Config_Not_Loaded");

        private final String eventString;

        AllEvents(String eventString) {
            this.eventString = eventString;
        }

        public String getEventString() {
            return eventString;
        }
    }

    public static final String TAG = "MYM_Firebase_Event";

    /**
     * Upper bound of 120000 ms, two minutes, used by getValidTime.
     */
    private static final long MAX_TIME = 120000L;


    /**
     * Clamps to [0, MAX_TIME], e.g. -5 gives 0, 200000 gives 120000, and 3000 stays 3000.
     */
    public static long getValidTime(long rawMs) {
        if (rawMs < 0) {
            rawMs = 0;
        }
        if (rawMs > MAX_TIME) {
            rawMs = MAX_TIME;
        }
        return rawMs;
    }

    public static void sendEvent(Context context, AllEvents events, long time) {
        // Skips sending when MymUtils reports the context invalid or when no event is given, so
        // callers need no null checks.
        if (MymUtils.isContextInvalid(context)) {
            return;
        }
        if (events == null) {
            return;
        }
        Bundle bundle = new Bundle();
        time = getValidTime(time);
        bundle.putLong("time2", time);
        Log.d(TAG, events.getEventString() + " firebase event send"
                + "...time2: " + time);

        FirebaseAnalytics.getInstance(context)
                .logEvent(events.getEventString(), bundle);
    }

}
