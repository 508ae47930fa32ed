/*
 * Base for remote-config helpers that turns ad config objects into ad helper builders and loaders,
 * and gathers default values for remote config. Each create or load method gets an adapter or
 * loader from the config, passes it to an overridable configure hook, and each loader method then
 * calls load. The hooks are empty here, so subclasses override only the ones they need.
 * appendMoreDefaults uses reflection to collect defaults from the static config fields declared on
 * the concrete subclass, and logs any keys that stay unset.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class AdHelperBaseRCUtils extends BaseRCUtils {

    public static class TAGS {
        public static final String LIB = "lib";
        public static final String MAIN = "main";
        public static final String EXIT = "exit";
        public static final String MAIN_3_SEC = "3sec";



        public static final String ENJOY = "enjoy";
        public static final String S1 = "s1";
        public static final String S2 = "s2";

        public static final String LIST = "list";
}

    /**
     * Hook that runs after the interstitial adapter is added, so an override sees a builder that
     * already holds it.
     */
    public void configureAdHelper(MymConfigInters mymConfigInters, Activity activity, AdHelperBuilder builder) {}

    public void configureBanner(MymConfigBanner mymConfigBanner, Activity activity, BannerLoader<?> bannerLoader) {}
    public void configureNative(MymConfigNative mymConfigBanner, Activity activity, NativeLoader<?> nativeLoader) {}

    public void configureNativeBanner(MymConfigNativeBanner mymConfigNativeBanner, Activity activity, NativeLoader<?> nativeLoader) {}


    public void configureRewardedAdHelper(MymConfigRewarded mymConfigRewarded, Activity activity, AdHelperBuilder builder) {}


    /**
     * Returns the builder without building it, so the caller finishes setup.
     */
    public final AdHelperBuilder createAdHelperBuilder(Activity activity, MymConfigInters mymConfigInters) {
        AdHelperBuilder builder = new AdHelperBuilder(activity);
        builder.add(mymConfigInters.getAdapter(activity));
        configureAdHelper(mymConfigInters, activity, builder);
        return builder;
    }

    /**
     * The configure hook runs before load, so anything it sets applies to the first request.
     */
    public final BannerLoader<?> loadBanner(Activity activity, LinearLayout layoutBanner, MymConfigBanner mymConfigBanner) {
        BannerLoader<?> loader = mymConfigBanner.createBanner(activity, layoutBanner);
        configureBanner(mymConfigBanner, activity, loader);
        loader.load();
        return loader;
    }

    public final NativeLoader<?> loadNative(Activity activity, LinearLayout layoutBanner, MymConfigNative mymConfigBanner) {
        NativeLoader<?> loader = mymConfigBanner.createNative(activity, layoutBanner);
        configureNative(mymConfigBanner, activity, loader);
        loader.load();
        return loader;
    }

    public final NativeLoader<?> loadNativeBanner(Activity activity, LinearLayout layoutBanner, MymConfigNativeBanner mymConfigBanner) {
        NativeLoader<?> loader = mymConfigBanner.createNativeBanner(activity, layoutBanner);
        configureNativeBanner(mymConfigBanner, activity, loader);
        loader.load();
        return loader;
    }


    /**
     * Same order as the interstitial builder, but the adapter also gets the config's user reward
     * listener.
     */
    public final AdHelperBuilder createAdHelperBuilder(Activity activity, MymConfigRewarded mymConfigRewarded) {
        AdHelperBuilder builder = new AdHelperBuilder(activity);
        builder.add(mymConfigRewarded.getRewardedAdapter(activity, mymConfigRewarded.getUserRewardedListener()));
        configureRewardedAdHelper(mymConfigRewarded, activity, builder);
        return builder;
    }


    @Override
    public void appendMoreDefaults(Map<String, Object> defaults) {
        // Replacing a null argument changes only the local reference, so in that case the
        // collected values never reach the caller.
        if (defaults == null) defaults = new HashMap<>();
        Map<String, Object> keyValues = new HashMap<>();
        Set<String> missingKeys = new HashSet<>();
        try {
            // Collect defaults from every MymConfig field declared on the subclass
            Field[] allStaticFields = getClass().getDeclaredFields();
            for (Field f : allStaticFields) {
                if (MymConfig.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    // f.get(null) works only for static fields; a non-static config field throws
                    // and is caught below. writeToDefaults returns keys, and those keys count as
                    // missing until they are checked against the map.
                    missingKeys.addAll(((MymConfig) f.get(null)).writeToDefaults(keyValues));
                }
            }

        } catch (Exception e) {
            // One failure ends the scan, but values from fields read before it are still merged.
            e.printStackTrace();
        }
        defaults.putAll(keyValues);
        // A key that one config reports missing but another config writes is dropped here, so it
        // is not logged.
        for (Map.Entry<String, Object> e : keyValues.entrySet()) {
            missingKeys.remove(e.getKey());
        }

        StringBuilder errorMessage = new StringBuilder();

        // Each unresolved key goes on its own line of the error log.
        if (missingKeys.size() > 0) {
            for (String k : missingKeys) {
                errorMessage.append(k);
                errorMessage.append("\n");
            }
        }

        if (errorMessage.length() > 0) {
            Log.e("RemoteConfigHelper",
                    "MISSING DEFAULT VALUES (You need to call .setDefaults(...) method for each AdConfig): \n" +
                            errorMessage.toString());
        }

    }
}
