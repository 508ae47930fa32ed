/*
 * Abstract base that places a loaded native ad view inside a host LinearLayout and styles the
 * surrounding frame. Results enter through initContainer(View), which stores the ad and calls
 * changeContainer; that rebinds the activity and calls loadPlaceholders to rebuild the tree as a
 * wrapper holding an optional top border, the ad container and an optional bottom border. The
 * fluent with* and gravity setters return L for chaining and only change fields, so they take
 * effect the next time the layout is rebuilt. isEnabled combines remote config, debug mode and
 * subscription state, and error() marks failure and hides the host. Click and impression events
 * reach their listeners on the UI thread.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymDimensionUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.subscription.SubscriptionUtils;

/**
 * L is the subclass's own type, so each setter can return (L) this through an unchecked cast and
 * chained calls keep the subclass type.
 */
public abstract class NativeLoader<L extends NativeLoader> {

    /**
     * Color resource used by the no-argument border setters and by withBorderSize when a side has
     * no color yet.
     */
    public static final int DEFAULT_BORDER_COLOR = com.dorredor.soundbooster.colorfuleqapp21.base.R.color.colorPrimary;

    /**
     * Border thickness in dp used when a border is requested without an explicit size.
     */
    public static final int DEFAULT_BORDER_SIZE = 2;
    private final String adapterName;
    private ImpressionListener impressionListener;
    private Listener listener;
    private View loadedAd;
    /**
     * Log tag, cut to at most 23 characters in the constructor to fit Android's older limit on log
     * tag length.
     */
    private String TAG;
    /**
     * Remote config boolean key that isEnabled reads alongside the global ads switch.
     */
    private String enableKey;
    protected Activity activity;
    protected LinearLayout container;
    /**
     * Set by error(); if no ad view is stored, loadPlaceholders then hides the host instead of
     * building the frame.
     */
    protected boolean gotError;
    /**
     * Style settings written here but never read in this class; they are exposed to subclasses as
     * protected fields.
     */
    protected int bgColorRes = android.R.color.transparent;
    protected int borderColorRes = android.R.color.transparent;
    protected int textColorRes = android.R.color.black;
    protected float installButtonCornerRadius = 0;
    protected int[] installButtonBgColors;
    protected int installButtonTextColorRes = 0;
    /**
     * Height given to the wrapper on its first build; negative layout constants such as
     * WRAP_CONTENT are applied as they are.
     */
    private int initialHeight = 0;
    private int gravity = Gravity.BOTTOM;
    /**
     * A null size or color leaves that side without a border, because addBorderView returns early.
     */
    private Integer topSizeDp;
    private Integer bottomSizeDp;
    private Integer topColor;
    private Integer bottomColor;
    /**
     * Margin in dp applied to all four sides of the ad container; only values above 0 are used.
     */
    private int margin = 0;
    private ClickListener clickListener;
    protected int adAttributionTextColorRes = 0;

    /**
     * Prepares remote config first, so isEnabled can query it later; the layout itself is not
     * built until initContainer or changeContainer runs.
     */
    public NativeLoader(final Activity activity, String adapterName, LinearLayout container, String enableKey) {
        RemoteConfigHelper.init(activity);
        this.activity = activity;
        this.adapterName = adapterName;
        this.enableKey = enableKey;
        this.container = container;
        TAG = "MYM_NativeLoader";
        // "MYM_NativeLoader" has 16 characters, so the cut leaves it unchanged.
        this.TAG = this.TAG.substring(0, Math.min(23, this.TAG.length()));
        // LIFECYCLE_CALLBACKS is a field initializer, so it is already set when the constructor
        // body runs, even though it is declared at the end.
        this.activity.getApplication().registerActivityLifecycleCallbacks(LIFECYCLE_CALLBACKS);
    }

    /**
     * Appends a full-width strip whose height is the dp size converted to pixels and whose
     * background is the given color resource.
     */
    private void addBorderView(Integer borderSize, Integer borderColorRes, LinearLayout containerChild) {
        if (borderSize == null || borderColorRes == null) {
            return;
        }
        LinearLayout divider = new LinearLayout(getActivity());
        int heightPx = (int) MymUtils.dpToPx(getActivity(), borderSize);
        LinearLayout.LayoutParams sep = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                heightPx);
        divider.setLayoutParams(sep);
        divider.setOrientation(LinearLayout.VERTICAL);
        divider.setBackgroundColor(ContextCompat.getColor(getActivity(), borderColorRes));
        containerChild.addView(divider);
    }

    /**
     * Returns a vertical layout that matches the parent's width and wraps its content in height.
     */
    private LinearLayout createContainer() {
        LinearLayout containerChild = new LinearLayout(getActivity());
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        containerChild.setLayoutParams(containerParams);
        containerChild.setOrientation(LinearLayout.VERTICAL);
        return containerChild;
    }

    private String getAdapterName() {
        return adapterName;
    }

    /**
     * On the main thread the host is hidden at once; from another thread the change is posted to
     * the UI thread, and nothing happens if the activity is null or finishing.
     */
    private void hideLayout() {
        if (container == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            container.setVisibility(View.GONE);
        } else {
            if (getActivity() == null || getActivity().isFinishing()) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    container.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Reuses one wrapper as child 0 of the host, clears it and refills it on each call, so
     * repeated calls never stack borders or ad containers.
     */
    private void loadPlaceholders() {
        Log.d(TAG, "loadPlaceholder");
        // An ad that is already stored stays visible after a later error, because both conditions
        // must hold to hide.
        if ((loadedAd == null && gotError) || !isEnabled()) {
            hideLayout();
            return;
        }
        container.setVisibility(View.VISIBLE);
        LinearLayout containerChild;
        // Only the first build sets the initial height; later calls reuse child 0 and keep the
        // height it already has.
        if (container.getChildCount() == 0) {
            containerChild = createContainer();

            if (!isEnabled()) {
                Log.i(TAG, getAdapterName() + ": not enabled");
                hideLayout();
            } else {
                setContainerInitialHeight(activity, containerChild, getInitialHeight());
            }

            container.addView(containerChild);
        } else {
            // Relies on child 0 being the LinearLayout added by an earlier call; any other view
            // there fails this cast.
            containerChild = (LinearLayout) container.getChildAt(0);
        }

        // Clearing first means a rebuild after a border or margin change shows only the new frame.
        containerChild.removeAllViews();
        LinearLayout adContainer = createContainer();
        if (margin > 0) {
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The local margin is the field value converted from dp to pixels; for example
            // withMargin(8) gives 8dp on each side of the ad container.
            int margin = (int) MymUtils.dpToPx(activity, this.margin);
            containerParams.setMargins(margin, margin, margin, margin);
            adContainer.setLayoutParams(containerParams);
        }

        addBorderView(topSizeDp, topColor, containerChild);
        containerChild.addView(adContainer);
        addBorderView(bottomSizeDp, bottomColor, containerChild);
        if (loadedAd != null) {
            // A view may have only one parent, and addView throws IllegalStateException otherwise,
            // so the ad is detached before it moves between containers.
            if (loadedAd.getParent() != null)
                ((ViewGroup) loadedAd.getParent()).removeView(loadedAd);

            adContainer.addView(loadedAd);
            // The ad container wraps its content (createContainer made it so) and, once an ad is
            // present, uses the configured gravity.
            setContainerGravity(adContainer);
            Log.d(TAG, getAdapterName() + ": moved");
        }

    }

    private void setContainerGravity(LinearLayout containerChild) {
        containerChild.setGravity(gravity);
    }

    /**
     * Example: initialHeight 300 with 2dp top and bottom borders, at a density where 1dp is 2px,
     * gives 300 + 4 + 4 = 308px, while initialHeight itself is not converted.
     */
    private void setContainerInitialHeight(Activity activity, LinearLayout containerChild, int initialHeight) {
        // Negative values such as MATCH_PARENT or WRAP_CONTENT pass through unchanged. Otherwise
        // both border heights, converted from dp to pixels, are added.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, initialHeight < 0 ? initialHeight : initialHeight + (int) MymUtils.dpToPx(activity, getBorderSizeDp(bottomSizeDp)) + (int) MymUtils.dpToPx(activity, getBorderSizeDp(topSizeDp)));
        containerChild.setLayoutParams(containerParams);
    }

    /**
     * Implemented by subclasses; initContainer(View) and error() are the entry points this class
     * offers for the outcome.
     */
    public abstract void
    load();

    /**
     * Does nothing for an invalid activity or a null container; otherwise it adopts the host,
     * applies vertical orientation and the gravity, moves the lifecycle registration, then
     * rebuilds.
     */
    public void changeContainer(final Activity activity, final LinearLayout container) {
        if (MymUtils.isContextInvalid(activity)) return;
        if (container == null) return;

        this.container = container;
        this.container.setOrientation(LinearLayout.VERTICAL);
        this.container.setGravity(gravity);

        reRegisterActivity(activity);

        loadPlaceholders();
    }

    public void clicked() {
        clicked(null);
    }

    @Deprecated
    public void destroy() {

    }

    /**
     * Order matters: the failure is logged, the flag set and the host hidden before the listener
     * hears the reason.
     */
    public void error(final String reason) {
        Log.e(TAG, getAdapterName() + ": " + reason);
        gotError = true;
        hideLayout();
        if (listener != null) listener.error(reason);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Treats the argument as a size in dp, returning 0 for null and the value itself otherwise.
     */
    public int getBorderSizeDp(Integer dimenResId) {
        if (dimenResId == null) return 0;

        return dimenResId;
    }

    public LinearLayout getContainer() {
        return container;
    }

    public String getEnableKey() {
        return enableKey;
    }

    public int getInitialHeight() {
        return initialHeight;
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * Applied to the host in changeContainer and to the ad container once an ad view is present.
     */
    public L gravity(int gravity) {
        this.gravity = gravity;
        return (L) this;
    }

    public void impression() {
        impression(null, null);
    }

    /**
     * Inits Placeholders
     */
    public void initContainer() {
        // Passing null also clears any ad stored earlier, since initContainer overwrites loadedAd
        // before building.
        initContainer(null);
    }

    /**
     * Example: ads enabled with the key true and no subscription gives true; debug mode alone
     * gives true; any subscription gives false.
     */
    public final boolean isEnabled() {
        boolean aBoolean = RemoteConfigHelper.areAdsEnabled() && RemoteConfigHelper.getConfigs().getBoolean(enableKey);
        boolean padroidMode = RemoteConfigHelper.isDebug();

        boolean subscribed = SubscriptionUtils.INSTANCE.hasSubscribed();
        // This log condition is the exact negation of the returned value, so it logs whenever the
        // result is false.
        if (!aBoolean && !padroidMode || subscribed) {
            Log.d(TAG, getAdapterName() + ": not enabled");
        }

        return (aBoolean || padroidMode) && !subscribed;
    }


    public void loge(final String text) {
        Log.e(TAG, getAdapterName() + ": " + text);
    }

    public void logv(final String text) {
        Log.v(TAG, getAdapterName() + ": " + text);
    }

    @Deprecated
    public void onPause() {

    }

    @Deprecated
    public void onResume() {

    }

    /**
     * For a different Activity instance, it unregisters the callbacks from the old activity's
     * Application and registers them on the new one.
     */
    public void reRegisterActivity(final Activity activity) {
        // With the same instance nothing changes; otherwise the callbacks leave the old activity's
        // Application and join the new one, so they are registered only once.
        if (activity == this.activity) return;
        if (this.activity != null)
            this.activity.getApplication().unregisterActivityLifecycleCallbacks(LIFECYCLE_CALLBACKS);
        this.activity = activity;
        this.activity.getApplication().registerActivityLifecycleCallbacks(LIFECYCLE_CALLBACKS);
    }

    public void sendFirebaseEvent(MymFirebaseEvents.AllEvents event, long adRevenuePrecisionType) {
        MymFirebaseEvents.sendEvent(getActivity(), event, adRevenuePrecisionType);
    }

    public void setInitialHeight(int initialHeight) {
        this.initialHeight = initialHeight;
    }

    public L setListener(Listener listener) {
        this.listener = listener;
        return (L) this;
    }

    public boolean useTestIds() {
        return RemoteConfigHelper.useTestIds();
    }

    public L withAdAttributionTextColorRes(@ColorRes int adAttributionTextColorRes) {
        this.adAttributionTextColorRes = adAttributionTextColorRes;
        return (L) this;
    }

    /**
     * see {@link #withBorder(Integer, Integer)} but it defaults to
     * 2 for sizeDp and colorPrimary for color
     */
    public L withBorder() {
        // Both sides get the default 2dp size and the default color.
        withBorderTop(DEFAULT_BORDER_SIZE, DEFAULT_BORDER_COLOR);
        return withBorderBottom(DEFAULT_BORDER_SIZE, DEFAULT_BORDER_COLOR);
    }

    public L withBorder(Integer borderSizeDp, @ColorRes Integer borderColorRes) {
        withBorderBottom(borderSizeDp, borderColorRes);
        return withBorderTop(borderSizeDp, borderColorRes);
    }

    public L withBorderBottom() {
        return withBorderBottom(DEFAULT_BORDER_SIZE, DEFAULT_BORDER_COLOR);
    }

    public L withBorderBottom(Integer borderSizeDp, @ColorRes Integer borderColorRes) {
        this.bottomSizeDp = borderSizeDp;
        this.bottomColor = borderColorRes;
        return (L) this;
    }

    /**
     * withBorder method defaults to 2 sized
     */
    public L withBorderColor(@ColorRes Integer borderColor) {
        // Sets both colors and the borderColorRes field, and fills only missing sizes with the
        // default, so sizes set earlier are kept.
        this.topColor = this.bottomColor = borderColor;
        borderColorRes = borderColor;
        if (topSizeDp == null)
            topSizeDp = DEFAULT_BORDER_SIZE;
        if (bottomSizeDp == null)
            bottomSizeDp = DEFAULT_BORDER_SIZE;
        return (L) this;
    }

    /**
     * withBorder method defaults to border color colorPrimary
     */
    public L withBorderSize(Integer borderSize) {
        // Sets both sizes and fills only missing colors with the default, so colors set earlier
        // are kept.
        this.topSizeDp = this.bottomSizeDp = borderSize;
        if (topColor == null)
            topColor = DEFAULT_BORDER_COLOR;
        if (bottomColor == null)
            bottomColor = DEFAULT_BORDER_COLOR;
        return (L) this;
    }

    public L withBorderTop() {
        return withBorderTop(DEFAULT_BORDER_SIZE, DEFAULT_BORDER_COLOR);
    }

    public L withBorderTop(Integer borderSizeDp, @ColorRes Integer borderColorRes) {
        this.topSizeDp = borderSizeDp;
        this.topColor = borderColorRes;
        return (L) this;
    }

    public L withClickListener(ClickListener listener) {
        this.clickListener = listener;
        return (L) this;
    }

    public L withImpressionListener(ImpressionListener listener) {
        this.impressionListener = listener;
        return (L) this;
    }

    /**
     * Also replaces the corner radius with a dimension resource, so withInstallButtonCorner must
     * come after this call to take effect.
     */
    public L withInstallButtonBgColors(@ColorRes int... colorResIds) {
        this.installButtonBgColors = colorResIds;
        this.installButtonCornerRadius = MymDimensionUtils.INSTANCE.getDimension(
                activity,
                com.dorredor.soundbooster.colorfuleqapp21.base.R.dimen.native_button_corner_radius
        );
        return (L) this;
    }

    /**
     * Stores the value as given; no dp conversion happens here.
     */
    public L withInstallButtonCorner(float cornerRadiusDp) {
        this.installButtonCornerRadius = cornerRadiusDp;
        return (L) this;
    }

    /**
     * Any value of 0 or below turns the margin off in loadPlaceholders.
     */
    public L withMargin(int margin) {
        this.margin = margin;
        return (L) this;
    }


    /**
     * Does nothing without a listener; otherwise the name is built on the UI thread, e.g. adapter
     * "banner" with subName "top" gives "banner_top", and null keeps the plain name.
     */
    public void clicked(final String subName) {
        if (clickListener == null) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String adapterName = getAdapterName();
                if (subName != null) adapterName += "_" + subName;
                clickListener.clicked(adapterName);
            }
        });
    }

    /**
     * Same naming as clicked; the revenue, which may be null, is passed through unchanged.
     */
    public void impression(final String subName, final Double impressionRevenue) {
        if (impressionListener == null) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String adapterName = getAdapterName();
                if (subName != null) adapterName += "_" + subName;
                impressionListener.impression(adapterName, impressionRevenue);
            }
        });
    }

    /**
     * The ad is stored before the null check, so it is kept and shown once changeContainer later
     * supplies a container.
     */
    public void initContainer(View ad) {
        this.loadedAd = ad;

        if (container == null) return;
        changeContainer(activity, container);
    }

    /**
     * Only onActivityDestroyed acts: when the tracked activity is destroyed the callbacks
     * unregister themselves, so the Application no longer holds this loader through this inner
     * object.
     */
    private final Application.ActivityLifecycleCallbacks LIFECYCLE_CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == NativeLoader.this.activity)
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    };

    /**
     * error receives the same reason string that was passed to error(String).
     */
    public interface Listener {
        void error(String error);

        void loaded();
    }

    /**
     * Receives the adapter name, with "_" and the sub-name appended when one is given.
     */
    public interface ClickListener {
        void clicked(String adapter);
    }

    public interface ImpressionListener {
        void impression(String adapter, Double revenue);
    }
}
