package com.dorredor.soundbooster.colorfuleqapp21.config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.dorredor.soundbooster.colorfuleqapp21.BuildConfig;
import com.dorredor.soundbooster.colorfuleqapp21.utils.subscription.SubscriptionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote config facade. Values are the defaults registered by RemoteConfigApp; the local ads flag
 * tells a free user (ads on) from a premium one.
 */
public class RemoteConfigHelper {

    private static final String PREFS = "remote_config_helper";
    private static final String ADS_ENABLED = "ads_enabled";

    private static Map<String, Object> defaults = new HashMap<>();
    private static final Configs configs = new Configs();
    private static Context appContext;

    /**
     * The map is kept, not copied, so later changes to it are served too. A new app has no context
     * until init.
     */
    static void setDefaults(Map<String, Object> defaults) {
        RemoteConfigHelper.defaults = defaults;
        appContext = null;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The values are local, so they are ready at once and the callback always runs.
     */
    public static void init(Context context, Runnable onReady) {
        init(context);
        onReady.run();
    }

    public static Configs getConfigs() {
        return configs;
    }

    /**
     * True for a free user: the local flag (default true) is set and no subscription is active.
     */
    public static boolean areAdsEnabled() {
        boolean flag = appContext == null || prefs(appContext).getBoolean(ADS_ENABLED, true);
        return flag && !SubscriptionUtils.INSTANCE.hasSubscribed();
    }

    public static void setAdsEnabled(Context context, boolean enabled) {
        init(context);
        prefs(context).edit().putBoolean(ADS_ENABLED, enabled).apply();
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean useTestIds() {
        return BuildConfig.DEBUG;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Typed reads; a missing key gives false, "", 0 or 0.0, and numbers of any boxed type widen.
     */
    public static class Configs {

        public boolean getBoolean(@NonNull String key) {
            Object value = defaults.get(key);
            return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
        }

        @NonNull
        public String getString(@NonNull String key) {
            Object value = defaults.get(key);
            return value == null ? "" : String.valueOf(value);
        }

        public long getLong(@NonNull String key) {
            Object value = defaults.get(key);
            return value instanceof Number ? ((Number) value).longValue() : (long) getDouble(key);
        }

        public double getDouble(@NonNull String key) {
            Object value = defaults.get(key);
            if (value instanceof Number) return ((Number) value).doubleValue();
            try {
                return Double.parseDouble(String.valueOf(value));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
