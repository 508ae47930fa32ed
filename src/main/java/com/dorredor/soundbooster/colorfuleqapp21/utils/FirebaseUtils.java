package com.dorredor.soundbooster.colorfuleqapp21.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseUtils {
    public static void sendEvent(Context context, String name) {
        FirebaseAnalytics.getInstance(context).logEvent(name, null);
    }

    /**
     * The ad revenue of one impression, as the value of the "cpm" event.
     */
    public static void cpmEvent(Activity activity, Double revenue) {
        Bundle params = new Bundle();
        params.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        FirebaseAnalytics.getInstance(activity).logEvent("cpm", params);
    }
}
