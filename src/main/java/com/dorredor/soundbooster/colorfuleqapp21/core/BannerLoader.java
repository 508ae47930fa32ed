package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.utils.subscription.SubscriptionUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Abstract banner loader that places a loaded ad view, with optional top and bottom borders, into
 * a LinearLayout container. L is the concrete subclass type, so the with* setters return it and
 * calls can be chained.
 */
public abstract class BannerLoader<L extends BannerLoader> {
    public static final int DEFAULT_BORDER_COLOR = R.color.colorPrimary;
    public static final int DEFAULT_BORDER_SIZE = 2;

    /**
     * Remote Config key. When true, the constructor animates size changes in the activity's
     * layout.
     */
    public static String RCKEY_ENABLE_SMOOTH_ANIM = "banner_enable_smooth_anim";

    /**
     * Tag for logging messages.
     */
    public String TAG;

    /**
     * The container in which the ad will be placed.
     */
    protected LinearLayout container;

    /**
     * The loaded ad View. It is placed in the container when the container is initialized.
     */
    private View loadedAd;

    /**
     * The name of the ad adapter. Used in logs and in the names passed to the listeners.
     */
    private final String adapterName;

    /**
     * True if loading has failed. The layout is then hidden when no ad was loaded.
     */
    protected boolean gotError;

    /**
     * The Activity that is referenced.
     */
    private Activity activity;

    /**
     * The Remote Config key that tells whether this adapter is enabled.
     */
    private String enableKey;

    /**
     * Convenience listener for setting a callback for ad click events.
     */
    private ClickListener clickListener;

    /**
     * Convenience listener for setting a callback for ad impression events.
     */
    private ImpressionListener impressionListener;

    /**
     * The listener that is registered for activity lifecycle callbacks.
     */
    private final Application.ActivityLifecycleCallbacks LIFECYCLE_CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity activity, Bundle bundle) {}
        public void onActivityStarted(Activity activity) {}
        public void onActivityResumed(Activity activity) {}
        public void onActivityPaused(Activity activity) {}
        public void onActivityStopped(Activity activity) {}
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
        public void onActivityDestroyed(Activity destroyingActivity) {
            if (destroyingActivity != activity) return;
            destroyingActivity.getApplication().unregisterActivityLifecycleCallbacks(LIFECYCLE_CALLBACKS);
            activity = null;
            container = null;
        }
    };

    /**
     * Length in milliseconds of the layout transition set up in
     * enableSmoothActivityAnimTransitions.
     */
    int duration = 1500;
    private boolean userConfiguredBorder = false;
    /**
     * A null size or color means no border view is added on that side.
     */
    private Integer topSizeDp, bottomSizeDp, topColor, bottomColor;

    public BannerLoader(Activity activity, String adapterName, LinearLayout container, String enableKey) {
        // Remote Config is initialised before its values are read below.
        RemoteConfigHelper.init(activity);

        this.activity = activity;
        this.adapterName = adapterName;
        this.enableKey = enableKey;
        this.container = container;
        this.TAG = Consts.TAG + "_BannerLoader";

        // log tags are limited to 23 characters
        TAG = this.TAG.substring(0, Math.min(23, this.TAG.length()));

        boolean enableSmoothActivityAnimTransitions = RemoteConfigHelper.getConfigs().getBoolean(RCKEY_ENABLE_SMOOTH_ANIM);
        if (enableSmoothActivityAnimTransitions) enableSmoothActivityAnimTransitions(activity);

        // Registered on the Application. reRegisterActivity swaps this registration when the
        // loader moves to another activity.
        this.activity.getApplication().registerActivityLifecycleCallbacks(LIFECYCLE_CALLBACKS);
    }

    /**
     * Start loading the ad.
     */
    abstract public void load();

    /**
     * Sets the loaded ad view and places it in the current container.
     *
     * @param loadedAd loaded ad view.
     */
    public void initContainer(View loadedAd) {
        // The ad is stored even when there is no container yet, so a later changeContainer can
        // still place it.
        this.loadedAd = loadedAd;
        if(container == null) return;
        changeContainer(activity, container);
    }

    /**
     * Initializes the current container without an ad view.
     */
    public void initContainer() {
        initContainer(null);
    }

    /**
     * Only CHANGING is animated, so the layout resizes smoothly while views appearing or
     * disappearing are not animated. If the content view has no child, the exception is caught,
     * logged and sent as an analytics event.
     */
    private void enableSmoothActivityAnimTransitions(Activity activity) {
        try {
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            ViewGroup viewGrouped = (ViewGroup) rootView.getChildAt(0);
            LayoutTransition layoutTransition = new LayoutTransition();
            layoutTransition.setDuration(duration);
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
            layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
            layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
            viewGrouped.setLayoutTransition(layoutTransition);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "BannerLoader anim error: " + e.getMessage());
            Bundle bundle = new Bundle();
            bundle.putString("err", e.getMessage());
            FirebaseAnalytics.getInstance(activity).logEvent("banner_anim_error", bundle);
        }
    }

    /**
     * Hides the border on the screen-edge side of the banner. The check is posted so the view's
     * position is read after layout. It does nothing when the user configured a border or the
     * activity is no longer valid.
     */
    public static void makeSmartBorder(final Activity activity,
                                       final View view, final boolean userConfiguredBorder,
                                       final LinearLayout topBorder, final LinearLayout bottomBorder) {
        if (view == null) return;
        view.post(new Runnable() {
            @Override
            public void run() {
                if (userConfiguredBorder
                        || view == null
                        || MymUtils.isContextInvalid(activity)) return;

                int allHeight = MymUtils.getScreenHeight(activity);
                int[] location = new int[2];
                View childView = view;
                childView.getLocationOnScreen(location); //location[0] is x, location[1] is y
                int y = location[1];
                // A y of 0 or an unknown screen height gives no reliable position, so both borders
                // are kept.
                if(y == 0 || allHeight == 0) return;

                // hide the border that lies on the screen edge side
                if(y < (allHeight / 2)) {
                    if(topBorder != null) topBorder.setVisibility(View.GONE);
                } else if(y > (allHeight / 2)) {
                    if(bottomBorder != null) bottomBorder.setVisibility(View.GONE);
                }
            }
        });
    }

    private LinearLayout createContainer() {
        LinearLayout parent = new LinearLayout(getActivity());
        parent.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.setOrientation(LinearLayout.VERTICAL);
        return parent;
    }

    /**
     * Rebuilds the container's content. The first child is the parent layout, which holds, in this
     * order, the top border, the ad container and the bottom border. The parent layout is created
     * once and cleared on every call.
     */
    private void loadPlaceholders() {
        // This overwrites any border set through the with* methods, unless startingLoad has marked
        // the border as user-configured.
        if(!userConfiguredBorder) withBorder(DEFAULT_BORDER_SIZE, DEFAULT_BORDER_COLOR);
        Log.d(TAG, "show");
        // The layout is hidden only when loading failed and no ad exists, or when ads are
        // disabled. Otherwise the space stays reserved while the ad is loading.
        if((loadedAd == null && gotError) || !isEnabled()) {
            hideLayout();
            return;
        }
        container.setVisibility(View.VISIBLE);

        LinearLayout parent;
        if(container.getChildCount() == 0) {
            parent = createContainer();
            if(!isEnabled()) {
                Log.i(TAG, getAdapterName() + ": not enabled");
                hideLayout();
            } else {
                // Reserves the placeholder height so the screen does not jump when the ad arrives.
                // The default is 50 + 2 × 2 = 54 dp.
                setContainerInitialHeight(activity, parent);
            }
            container.addView(parent);
        } else {
            parent = (LinearLayout) container.getChildAt(0);
        }
        parent.removeAllViews();

        LinearLayout adViewContainer = createContainer();
        LinearLayout topBorder = addBorderView(parent, topSizeDp, topColor);
        parent.addView(adViewContainer);
        LinearLayout bottomBorder = addBorderView(parent, bottomSizeDp, bottomColor);

        if(loadedAd != null) {
            // A View can have only one parent, so the ad is detached from its old container first.
            // Otherwise addView would throw.
            if(loadedAd.getParent() != null) {
                ((ViewGroup) loadedAd.getParent()).removeView(loadedAd);
            }

            adViewContainer.addView(loadedAd);
            // Once the ad is present, its container takes the ad's own height.
            setContainerHeightToWrapContent(adViewContainer);
            setContainerHeightToWrapContent(parent);
            Log.d(TAG, getAdapterName() + ": loaded");
        }

        // Returns at once when loadedAd is null.
        makeSmartBorder(activity, loadedAd, userConfiguredBorder, topBorder, bottomBorder);
    }

    /**
     * The visibility change is made on the main thread. From another thread it is posted to the UI
     * thread, unless the activity is missing or finishing.
     */
    private void hideLayout() {
        if(container == null) return;
        if (Looper.myLooper() == Looper.getMainLooper())
            container.setVisibility(View.GONE);
        else {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    container.setVisibility(View.GONE);
                }
            });
        }
    }

    private void setContainerHeightToWrapContent(LinearLayout adViewContainer) {
        adViewContainer.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }

    /**
     * The height is the initial height plus both default borders, converted from dp to pixels.
     */
    private void setContainerInitialHeight(Activity activity, LinearLayout parent) {
        float size = getInitialHeight(activity);
        parent.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) MymUtils.dpToPx(activity, size + (2 * DEFAULT_BORDER_SIZE))
        ));
    }

    /**
     * Get the initial height of the banner container.<br/>
     * This returns the height of the banner container
     * with no ad loaded.
     *
     * @param activity the activity that is referenced.
     * @return the height in dp of the banner container.
     */
    public float getInitialHeight(Activity activity) {
        return 50;
    }

    /**
     * Moves the loader to a new activity and container and redraws it there. Nothing changes when
     * the activity is invalid or the container is null.
     */
    public void changeContainer(Activity activity, LinearLayout container) {
        if(MymUtils.isContextInvalid(activity)) {
            return;
        }

        if (container == null) {
            return;
        }

        this.container = container;
        container.setOrientation(LinearLayout.VERTICAL);

        reRegisterActivity(activity);

        // actually recreate the view for new container
        loadPlaceholders();
    }

    @Deprecated
    public void destroy() {
    }

    @Deprecated
    public void onResume() {
    }

    @Deprecated
    public void onPause() {
    }

    /**
     * Get the value that determines if ad is enabled or disabled. This checks
     * the global ads config, the adapter's Remote Config key, debug mode and
     * the subscription state.
     *
     * @return true if ad is enabled.
     */
    public final boolean isEnabled() {
        boolean enabledEnv = RemoteConfigHelper.areAdsEnabled();
        // The adapter's own key counts only when ads are enabled globally.
        boolean enabledAdapter = enabledEnv && RemoteConfigHelper.getConfigs().getBoolean(enableKey);
        // Debug mode means that ads are enabled
        boolean debug = RemoteConfigHelper.isDebug();
        boolean buyManneredUser = SubscriptionUtils.INSTANCE.hasSubscribed();
        // Debug mode enables ads even when Remote Config disables them, but a subscription always
        // disables them.
        boolean enabled = enabledAdapter || debug;
        if(!enabled || buyManneredUser) {
            Log.d(TAG, getAdapterName() + ": not enabled");
        }
        return enabled && !buyManneredUser;
    }

    /**
     * Get the activity reference.
     *
     * @return activity if exists, <code>null</code> otherwise.
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Get the reference of the container where the ad was loaded.
     *
     * @return the container where the ad was loaded.
     */
    public LinearLayout getAdContainer() {
        return container;
    }

    public LinearLayout getContainer() {
        return container;
    }

    public void loge(String message) {
        Log.e(TAG, getAdapterName() + ": " + message);
    }

    public void logv(String message) {
        Log.v(TAG, getAdapterName() + ": " + message);
    }

    /**
     * Get the name of the adapter
     *
     * @return name of the adapter
     */
    private String getAdapterName() {
        return adapterName;
    }

    /**
     * Called when loading starts; records whether the user configured a border.
     */
    public void startingLoad() {
        checkUserSetABorder();
    }

    private void checkUserSetABorder() {
        // Only the colors are checked. A size set without a color does not count as
        // user-configured. This must run before loadPlaceholders, or the defaults replace the
        // user's border.
        userConfiguredBorder = (topColor != null || bottomColor != null);
    }

    /**
     * Whether to use test ids or not.
     * @return true if test ids are used, false otherwise.
     */
    public boolean useTestIds() {
        return RemoteConfigHelper.useTestIds();
    }

    public interface ClickListener {
        /**
         * Callback method for ad clicked event.
         *
         * @param adapterName name of the adapter that received the click.
         */
        void clicked(String adapterName);
    }

    public interface ImpressionListener {
        /**
         * Callback method for ad impression event.
         *
         * @param adapterName name of the adapter that received the impression.
         */
        void impression(String adapterName, Double revenue);
    }

    /**
     * Report an ad impression to the impression listener.
     */
    public void impression() {
        impression(null, null);
    }

    /**
     * Report an ad impression to the impression listener.
     *
     * @param subname optional subname of the impression.
     * @param revenue optional revenue of the impression.
     */
    public void impression(String subname, Double revenue) {
        Log.v(TAG, getAdapterName() + ": impression");
        if(impressionListener == null || getActivity() == null) return;
        // The listener is always called on the UI thread. With adapter name "main" and subname
        // "top", it receives "main_top".
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String sent = getAdapterName();
                if(subname != null) sent += "_" + subname;

                impressionListener.impression(sent, revenue);
            }
        });
    }

    /**
     * Register an activity to listen the callback methods. This is used
     * when the BannerLoader is created by related to one activity, but
     * used in other activities.
     *
     * @param activity the activity to register
     */
    public void reRegisterActivity(Activity activity) {
        // Activities are matched by class name. A new instance of the same activity class keeps
        // the old registration and the old activity reference.
        if(isActivityEquals(activity)) return;

        if(this.activity != null)
            this.activity.getApplication().unregisterActivityLifecycleCallbacks(LIFECYCLE_CALLBACKS);
        this.activity = activity;
        this.activity.getApplication().registerActivityLifecycleCallbacks(LIFECYCLE_CALLBACKS);
    }

    /**
     * Report the ad click to the click listener.
     */
    public void clicked() {
        clicked(null);
    }

    /**
     * Report the ad click to the click listener.
     */
    public void clicked(String subname) {
        Log.v(TAG, getAdapterName() + ": clicked");
        if(clickListener == null || getActivity() == null) return;
        // Called on the UI thread, with the same name suffixing as impression.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String sent = getAdapterName();
                if(subname != null) sent += "_" + subname;
                clickListener.clicked(sent);
            }
        });
    }

    /**
     * Sets the default top and bottom border for a banner container.
     *
     * @return the loader itself
     */
    public L withBorder() {
        withBorderTop(DEFAULT_BORDER_SIZE, DEFAULT_BORDER_COLOR);
        return withBorderBottom(DEFAULT_BORDER_SIZE, DEFAULT_BORDER_COLOR);
    }

    /**
     * Sets the default bottom border for a banner container.
     *
     * @return the loader itself
     */
    public L withBorderBottom() {
        return withBorderBottom(DEFAULT_BORDER_SIZE, DEFAULT_BORDER_COLOR);
    }

    /**
     * Sets the default top border for a banner container.
     *
     * @return the loader itself
     */
    public L withBorderTop() {
        return withBorderTop(DEFAULT_BORDER_SIZE, DEFAULT_BORDER_COLOR);
    }

    /**
     * Returns null, and adds nothing, when the size or color is missing. makeSmartBorder accepts a
     * null border.
     */
    private LinearLayout addBorderView(LinearLayout parent, Integer size, Integer color) {
        if(color == null || size == null) return null;
        LinearLayout borderLayout = new LinearLayout(getActivity());
        int size2 = (int) MymUtils.dpToPx(getActivity(), size);
        borderLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                size2));
        borderLayout.setOrientation(LinearLayout.VERTICAL);
        borderLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), color));
        parent.addView(borderLayout);
        return borderLayout;
    }

    public L withBorder(final Integer size, final @ColorRes Integer colorRes) {
        withBorderBottom(size, colorRes);
        return withBorderTop(size, colorRes);
    }

    public L withBorderBottom(final Integer size, final @ColorRes Integer colorRes) {
        this.bottomSizeDp = size;
        this.bottomColor = colorRes;
        // Unchecked cast to the subclass type given as L.
        return (L) this;
    }

    public L withBorderTop(final Integer size, final @ColorRes Integer colorRes) {
        this.topSizeDp = size;
        this.topColor = colorRes;
        return (L) this;
    }

    /**
     * A missing size is filled with the default, so setting only a color still draws a border.
     */
    public L withBorderColor(final @ColorRes Integer colorRes) {
        this.topColor = bottomColor = colorRes;
        if(topSizeDp == null) topSizeDp = DEFAULT_BORDER_SIZE;
        if(bottomSizeDp == null) bottomSizeDp = DEFAULT_BORDER_SIZE;
        return (L) this;
    }

    /**
     * A missing color is filled with the default, so setting only a size still draws a border.
     */
    public L withBorderSize(final Integer size) {
        this.topSizeDp = bottomSizeDp = size;
        if(topColor == null) topColor = DEFAULT_BORDER_COLOR;
        if(bottomColor == null) bottomColor = DEFAULT_BORDER_COLOR;
        return (L) this;
    }

    public L withClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return (L) this;
    }

    public L withImpressionListener(ImpressionListener impressionListener) {
        this.impressionListener = impressionListener;
        return (L) this;
    }

    public void sendFirebaseEvent(MymFirebaseEvents.AllEvents events, long value) {
        MymFirebaseEvents.sendEvent(getActivity(), events, value);
    }

    /**
     * Compares class names, not instances. Returns false when no activity is stored.
     */
    private boolean isActivityEquals(Activity activity) {
        return getActivity() != null && activity.getClass().getName().equals(getActivity().getClass().getName());
    }
}
