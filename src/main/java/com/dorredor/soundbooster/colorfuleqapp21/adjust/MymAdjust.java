/*
 * Starts Adjust from string resources and sends events. init builds the configuration in sandbox
 * or production mode, sets the app secret, attaches an optional attribution listener and a user
 * id, then starts the SDK; getConfig returns what init stored. The event overloads look up the
 * event token by resource id, and the revenue forms attach an amount, a currency and an optional
 * order id.
 */
package com.dorredor.soundbooster.colorfuleqapp21.adjust;

import android.app.Application;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnAttributionChangedListener;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;

/**
 * Starts Adjust from string resources and sends its events. Ad revenue is in USD.
 */
public class MymAdjust {

    private static AdjustConfig config;

    public static void init(Application app, int appTokenRes, int secretIdRes, int info1Res, int info2Res,
                            int info3Res, int info4Res, String userId, OnAttributionChangedListener attributionListener) {
        // A debug build reports to the sandbox environment, and any other build reports to
        // production.
        config = new AdjustConfig(app, app.getString(appTokenRes),
                MymUtils.isDebugApk(app) ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION);
        // Each of the five resource strings is parsed as a long; a non-numeric value throws
        // NumberFormatException and stops init.
        config.setAppSecret(Long.parseLong(app.getString(secretIdRes)), Long.parseLong(app.getString(info1Res)),
                Long.parseLong(app.getString(info2Res)), Long.parseLong(app.getString(info3Res)),
                Long.parseLong(app.getString(info4Res)));
        if (attributionListener != null) config.setOnAttributionChangedListener(attributionListener);
        Adjust.onCreate(config);
        // Attached as a session callback parameter, so it goes with every session Adjust reports
        // after this.
        if (userId != null) Adjust.addSessionCallbackParameter("user_id", userId);
    }

    /**
     * Null until init.
     */
    public static AdjustConfig getConfig() {
        return config;
    }

    public static void event(Context context, int eventTokenRes) {
        Adjust.trackEvent(new AdjustEvent(context.getString(eventTokenRes)));
    }

    public static void event(Context context, int eventTokenRes, double revenue) {
        // Revenue in USD with no order id.
        event(context, eventTokenRes, "USD", revenue, null);
    }

    public static void event(Context context, int eventTokenRes, String currency, double amount, String orderId) {
        AdjustEvent event = new AdjustEvent(context.getString(eventTokenRes));
        event.setRevenue(amount, currency);
        // The order id is set only when given.
        if (orderId != null) event.setOrderId(orderId);
        Adjust.trackEvent(event);
    }
}
