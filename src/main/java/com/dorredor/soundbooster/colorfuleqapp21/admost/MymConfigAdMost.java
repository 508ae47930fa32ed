/*
 * Builds AdMost-backed ad configurations for banner, interstitial, rewarded, native-banner and
 * native placements on top of the core MymConfig base classes. Each short class turns a placement
 * name into remote-config key names by formatting templates such as "%s_admost_banner_id", then
 * delegates to a matching WithKeys class that takes explicit keys. Every WithKeys constructor
 * calls setParamAsNotRCId(2) right after its super call. On request, a WithKeys class builds a
 * fresh loader or adapter from the stored enable key and params. setDefaults can be chained after
 * construction and returns the same object typed as its base class.
 */
package com.dorredor.soundbooster.colorfuleqapp21.admost;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.LinearLayout;

import androidx.annotation.Size;

import com.dorredor.soundbooster.colorfuleqapp21.core.Adapter;
import com.dorredor.soundbooster.colorfuleqapp21.core.BannerLoader;
import com.dorredor.soundbooster.colorfuleqapp21.core.BaseRCUtils;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymConfigBanner;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymConfigInters;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymConfigNative;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymConfigNativeBanner;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymConfigRewarded;
import com.dorredor.soundbooster.colorfuleqapp21.core.NativeLoader;
import com.dorredor.soundbooster.colorfuleqapp21.core.RewardedAdapter;

public class MymConfigAdMost {

    /**
     * Each template receives the placement through String.format, so placement "home" yields
     * "home_admost_rewarded_enabled" and "home_admost_rewarded_id".
     */
    private static final String REWARDED_ENABLED = "%s_admost_rewarded_enabled";
    private static final String REWARDED_ID = "%s_admost_rewarded_id";
    private static final String INTERS_ENABLED = "%s_admost_inters_enabled";
    private static final String INTERS_ID = "%s_admost_inters_id";
    private static final String NATIVE_ENABLED = "%s_admost_native_enabled";
    private static final String NATIVE_ID = "%s_admost_native_id";
    private static final String BANNER_ENABLED = "%s_admost_banner_enabled";
    private static final String BANNER_ID = "%s_admost_banner_id";
    private static final String NATIVE_BANNER_ENABLED = "%s_admost_native_banner_enabled";
    private static final String NATIVE_BANNER_ID = "%s_admost_native_banner_id";
    /**
     * Not a template: every placement shares this one key, which is passed unformatted as the
     * second constructor argument.
     */
    private static final String APP_ID = "admost_app_id";

    /**
     * The class holds only key templates and nested types, so the private constructor keeps it
     * from being instantiated.
     */
    private MymConfigAdMost() {
    }

    public static class Banner extends BannerWithKeys {
        @SuppressLint("Range")
        public Banner(@Size(min = 2) String placement) {
            super(String.format(BANNER_ENABLED, placement), APP_ID, String.format(BANNER_ID, placement), placement);
        }
    }

    public static class BannerWithKeys extends MymConfigBanner {

        public BannerWithKeys(@Size(min = 2) String enableKey, @Size(min = 2) String zoneIdKey, @Size(min = 2) String appIdKey, @Size(min = 2, max = 30) String nativeTag) {
            super(enableKey, zoneIdKey, appIdKey, nativeTag);
            // Slot 2 is the value that getParam2() later hands to tag() rather than to
            // withRemoteConfigId().
            setParamAsNotRCId(2);
        }

        @Override
        public BannerLoader<?> createBanner(final Activity activity, LinearLayout parent) {
            return new AdMostBannerLoader(activity, parent, getEnableKey())
                    .withRemoteConfigId(getParam0(), getParam1())
                    .tag(getParam2());
        }

        /**
         * Forwards to _setDefaults and returns this typed as MymConfigBanner, so further chained
         * calls see only the base type; both id defaults are annotated to exactly 36 characters.
         */
        public MymConfigBanner setDefaults(boolean enableDefault,
                                           @Size(min = 36, max = 36) String param0Default,
                                           @Size(min = 36, max = 36) String param1Default) {
            super._setDefaults(enableDefault, param0Default, param1Default);
            return this;
        }
    }

    public static class Inters extends IntersWithKeys {
        public Inters(@Size(min = 2) String placement) {
            // A null timeout is passed on unchanged, so both Inters constructors reach the
            // timeout-taking IntersWithKeys path.
            this(placement, null);
        }

        @SuppressLint("Range")
        public Inters(@Size(min = 2) String placement, BaseRCUtils.Timeout timeout) {
            super(String.format(INTERS_ENABLED, placement), APP_ID
                    , String.format(INTERS_ID, placement), placement, timeout);
        }
    }

    public static class IntersWithKeys extends MymConfigInters {

        public IntersWithKeys(@Size(min = 2) String enableKey,
                              @Size(min = 2) String zoneIdKey,
                              @Size(min = 2) String appIdKey,
                              @Size(min = 2, max = 30) String placementKey) {
            super(enableKey, zoneIdKey, appIdKey, placementKey);
            // This is the same slot-2 marking as in the other WithKeys types, although getAdapter
            // never reads param 2.
            setParamAsNotRCId(2);
        }

        public IntersWithKeys(@Size(min = 2) String enableKey,
                              @Size(min = 2) String zoneIdKey,
                              @Size(min = 2) String appIdKey,
                              @Size(min = 2, max = 30) String placementKey,
                              BaseRCUtils.Timeout timeout) {
            // The timeout-taking base constructor expects the timeout first, ahead of the keys.
            super(timeout, enableKey, zoneIdKey, appIdKey, placementKey);
            setParamAsNotRCId(2);
        }

        @Override
        public Adapter getAdapter(Activity activity) {
            return new AdMostAdapter(getEnableKey())
                    .withRemoteConfigId(getParam0(), getParam1())
                    .withTimeout(getTimeout())
                    ;
        }

        /**
         * Same chaining helper as in BannerWithKeys, returning this typed as MymConfigInters.
         */
        public MymConfigInters setDefaults(boolean enableDefault, @Size(min = 36, max = 36) String param0Default, @Size(min = 36, max = 36) String param1Default) {
            super._setDefaults(enableDefault, param0Default, param1Default);
            return this;
        }
    }

    public static class Rewarded extends RewardedWithKeys {
        public Rewarded(@Size(min = 2) String placement) {
            // Delegates with a null timeout, so both Rewarded constructors reach the same
            // five-argument RewardedWithKeys path.
            this(placement, null);
        }

        @SuppressLint("Range")
        public Rewarded(@Size(min = 2) String placement, BaseRCUtils.Timeout timeout) {
            // For placement "video" the keys are "video_admost_rewarded_enabled" and
            // "video_admost_rewarded_id"; the placement itself becomes the tag.
            super(String.format(REWARDED_ENABLED, placement), APP_ID
                    , String.format(REWARDED_ID, placement), placement, timeout);
        }
    }

    public static class RewardedWithKeys extends MymConfigRewarded {

        public RewardedWithKeys(@Size(min = 2) String enableKey,
                                @Size(min = 2) String appIdKey,
                                @Size(min = 2) String unitIdKey,
                                @Size(min = 2, max = 30) String nativeTag) {
            super(enableKey, appIdKey, unitIdKey, nativeTag);
            setParamAsNotRCId(2);
        }

        public RewardedWithKeys(@Size(min = 2) String enableKey,
                                @Size(min = 2) String appIdKey,
                                @Size(min = 2) String unitIdKey,
                                @Size(min = 2, max = 30) String nativeTag,
                                BaseRCUtils.Timeout timeout) {
            super(timeout,enableKey, appIdKey, unitIdKey, nativeTag);
            setParamAsNotRCId(2);
        }

        @Override
        public RewardedAdapter getRewardedAdapter(Activity activity, RewardedAdapter.UserRewardedListener userRewardedListener) {
            return (RewardedAdapter) new AdMostRewardAdapter(getEnableKey())
                    .withRemoteConfigId(getParam0(), getParam1())
                    .tag(getParam2())
                    .setUserRewardedListener(userRewardedListener)
                    .withTimeout(getTimeout());
        }

        public MymConfigRewarded setDefaults(boolean enableDefault, @Size(min = 36, max = 36) String param0Default, @Size(min = 36, max = 36) String param1Default) {
            super._setDefaults(enableDefault, param0Default, param1Default);
            return this;
        }
    }

    public static class NativeBanner extends NativeBannerWithKeys{

        public NativeBanner(@Size(min = 2) String placement) {
            // Without an explicit type, a native banner uses the NATIVE_BANNER_50 size.
            this(placement, AdMostNativeLoader.NativeType.NATIVE_BANNER_50);
        }

        @SuppressLint("Range")
        public NativeBanner(@Size(min = 2) String placement, AdMostNativeLoader.NativeType type) {
            super(String.format(NATIVE_BANNER_ENABLED, placement), APP_ID
                    , String.format(NATIVE_BANNER_ID, placement), placement, type);
        }

    }

    public static class NativeBannerWithKeys extends MymConfigNativeBanner {

        public NativeBannerWithKeys(@Size(min = 2) String enableKey, @Size(min = 2) String zoneIdKey, @Size(min = 2) String appIdKey, @Size(min = 2, max = 30) String nativeTag) {
            // The four-argument form fixes the type to NATIVE_BANNER_50, matching the one-argument
            // NativeBanner.
            super(AdMostNativeLoader.NativeType.NATIVE_BANNER_50,enableKey, zoneIdKey, appIdKey, nativeTag);
            setParamAsNotRCId(2);
        }

        public NativeBannerWithKeys(@Size(min = 2) String enableKey, @Size(min = 2) String zoneIdKey, @Size(min = 2) String appIdKey, @Size(min = 2, max = 30) String nativeTag, AdMostNativeLoader.NativeType type) {
            super(type, enableKey, zoneIdKey, appIdKey, nativeTag);
            setParamAsNotRCId(2);
        }

        @Override
        public NativeLoader<?> createNativeBanner(Activity activity, LinearLayout parent) {
            return new AdMostNativeLoader(activity, parent, getEnableKey())
                    .size((AdMostNativeLoader.NativeType) getNativeType())
                    .tag(getParam2())
                    .withRemoteConfigId(getParam0(), getParam1());
        }

        public MymConfigNativeBanner setDefaults(boolean enableDefault, @Size(min = 36, max = 36) String param0Default, @Size(min = 36, max = 36) String param1Default) {
            super._setDefaults(enableDefault, param0Default, param1Default);
            return this;
        }
    }

    public static class Native extends NativeWithKeys {
        public Native(@Size(min = 2) String placement) {
            // Unlike NativeBanner, the default type here is null, and it is handed through to the
            // base unchanged.
            this(placement, null);
        }

        @SuppressLint("Range")
        public Native(@Size(min = 2) String placement, AdMostNativeLoader.NativeType type) {
            super(String.format(NATIVE_ENABLED, placement), APP_ID
                    , String.format(NATIVE_ID, placement), placement, type);
        }
    }

    public static class NativeWithKeys extends MymConfigNative {

        public NativeWithKeys(@Size(min = 2) String enableKey,
                              @Size(min = 2) String zoneIdKey,
                              @Size(min = 2) String appIdKey,
                              @Size(min = 2, max = 30) String nativeTag) {
            super(enableKey, zoneIdKey, appIdKey, nativeTag);
            setParamAsNotRCId(2);
        }

        public NativeWithKeys(@Size(min = 2) String enableKey,
                              @Size(min = 2) String zoneIdKey,
                              @Size(min = 2) String appIdKey,
                              @Size(min = 2, max = 30) String nativeTag,
                              AdMostNativeLoader.NativeType type) {
            super(type,enableKey, zoneIdKey, appIdKey, nativeTag);
            setParamAsNotRCId(2);
        }

        @Override
        public NativeLoader<?> createNative(Activity activity, LinearLayout parent) {
            return new AdMostNativeLoader(activity, parent, getEnableKey())
                    .size((AdMostNativeLoader.NativeType) getNativeType())
                    .tag(getParam2())
                    .withRemoteConfigId(getParam0(), getParam1());
        }

        /**
         * Same chaining helper, returning this typed as MymConfigNative.
         */
        public MymConfigNative setDefaults(boolean enableDefault, @Size(min = 36, max = 36) String param0Default, @Size(min = 36, max = 36) String param1Default) {
            super._setDefaults(enableDefault, param0Default, param1Default);
            return this;
        }
    }
}
