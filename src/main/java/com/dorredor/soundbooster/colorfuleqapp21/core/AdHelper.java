package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a waterfall of full-screen ad sources for one activity. build() loads every enabled source;
 * a show call shows the first loaded one and, once it closes or when there is none, goes on: it
 * runs the given Runnable, or else starts the intent set with setIntent and finishes the activity.
 */
public class AdHelper {

    private static final String TAG = "MYM_AdHelper";
    private static final String DEFAULT_FREQUENCY_KEY = "inters_frequency_key";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Show calls counted per frequency key, shared by all helpers: placements with one key share
     * one limit.
     */
    private static final Map<String, Integer> COUNTERS = new HashMap<>();
    private static long lastShownAt;

    private final Activity activity;
    private final List<Adapter> adapters = new ArrayList<>();
    /**
     * true loaded, false failed or disabled; no entry while still loading.
     */
    private final Map<Adapter, Boolean> results = new HashMap<>();
    boolean pauseCheck = true;
    private Intent intent;
    private int timeCap;
    private String tag;
    private Listener listener;
    private ImpressionListener impressionListener;
    private boolean initializedReported;
    private boolean waiting;
    private Runnable then;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void add(Adapter adapter) {
        if (adapter == null) return;
        adapter.helper = this;
        adapters.add(adapter);
    }

    public AdHelper build(Listener listener, ClickListener clickListener, ImpressionListener impressionListener) {
        this.listener = listener;
        this.impressionListener = impressionListener;
        for (Adapter adapter : adapters) {
            String key = adapter.getEnableKey();
            if (!RemoteConfigHelper.areAdsEnabled() || (key != null && !RemoteConfigHelper.getConfigs().getBoolean(key))) {
                results.put(adapter, false);
                continue;
            }
            if (adapter.getTimeout() > 0)
                HANDLER.postDelayed(() -> onFailed(adapter, "timeout"), adapter.getTimeout());
            adapter.init();
        }
        reportInitialized();
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Seconds that must pass after any shown ad before the next one.
     */
    public void setTimeCap(int timeCap) {
        this.timeCap = timeCap;
    }

    public AdHelper setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Waits for the sources still loading (each up to its timeout), then shows the first loaded.
     */
    public void show() {
        then = null;
        if (firstLoaded() == null && results.size() < adapters.size()) waiting = true;
        else showNow();
    }

    public void showOne() {
        showOne(null);
    }

    public void showOne(Runnable runnable) {
        then = runnable;
        showNow();
    }

    public void showOneByTag(String frequencyKey, Runnable runnable) {
        showOneByInitial(0, frequencyKey, runnable);
    }

    public void showOneByTag(int initial, String frequencyKey) {
        showOneByInitial(initial, frequencyKey, null);
    }

    public void showOneByInitial(int initial, Runnable runnable) {
        showOneByInitial(initial, DEFAULT_FREQUENCY_KEY, runnable);
    }

    /**
     * Counts this call under the key and shows on call number initial (0-based), then on every
     * n-th call after it, n being the key's remote value.
     */
    public void showOneByInitial(int initial, String frequencyKey, Runnable runnable) {
        String key = frequencyKey == null ? DEFAULT_FREQUENCY_KEY : frequencyKey;
        Integer stored = COUNTERS.get(key);
        int count = stored == null ? 0 : stored;
        COUNTERS.put(key, count + 1);
        long frequency = Math.max(1, RemoteConfigHelper.getConfigs().getLong(key));
        then = runnable;
        if (count >= initial && (count - initial) % frequency == 0) showNow();
        else finish(null);
    }

    /**
     * The next call counted under the key is the first one after initial.
     */
    public void resetCounter(int initial, String frequencyKey) {
        COUNTERS.put(frequencyKey, initial + 1);
    }

    private void showNow() {
        waiting = false;
        Adapter adapter = firstLoaded();
        boolean capped = System.currentTimeMillis() - lastShownAt < timeCap * 1000L;
        if (adapter == null || capped || !RemoteConfigHelper.areAdsEnabled() || isPaused()) {
            finish(null);
            return;
        }
        lastShownAt = System.currentTimeMillis();
        adapter.show(tag);
    }

    private boolean isPaused() {
        return pauseCheck && activity instanceof LifecycleOwner
                && !((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    private Adapter firstLoaded() {
        for (Adapter adapter : adapters)
            if (Boolean.TRUE.equals(results.get(adapter)) && adapter.isLoaded()) return adapter;
        return null;
    }

    private void finish(Adapter shown) {
        Runnable next = then;
        then = null;
        if (next != null) {
            next.run();
        } else if (intent != null) {
            activity.startActivity(intent);
            activity.finish();
        }
        if (listener != null) {
            Class<? extends Adapter> adapterClass = shown != null ? shown.getClass()
                    : adapters.isEmpty() ? Adapter.class : adapters.get(0).getClass();
            listener.finished(activity, adapters.indexOf(shown), adapterClass, shown != null, MymUtils.isConnected(activity));
        }
    }

    private void reportInitialized() {
        if (initializedReported || results.size() < adapters.size()) return;
        initializedReported = true;
        if (waiting) showNow();
        if (listener == null) return;
        List<Boolean> loaded = new ArrayList<>();
        for (Adapter adapter : adapters) loaded.add(results.get(adapter));
        listener.initializedAll(loaded);
    }

    void onLoaded(Adapter adapter) {
        if (results.containsKey(adapter)) return;
        results.put(adapter, true);
        if (waiting) showNow();
        reportInitialized();
    }

    void onFailed(Adapter adapter, String reason) {
        if (results.containsKey(adapter)) return;
        Log.d(TAG, tag + " " + adapter.getAdapterName() + ": " + reason);
        results.put(adapter, false);
        reportInitialized();
    }

    void onClosed(Adapter adapter) {
        finish(adapter);
    }

    void onImpression(Adapter adapter, String network, double revenue) {
        if (impressionListener != null)
            impressionListener.impression(adapters.indexOf(adapter), adapter.getClass(), network, revenue);
    }

    public interface Listener {
        void initializedAll(List<Boolean> initializedList);

        void finished(Activity activity, int index, Class<? extends Adapter> adapterClass, boolean shown, boolean hasInternet);
    }

    /**
     * Both methods do nothing, so a subclass overrides only what it needs.
     */
    public static abstract class AAdapterListener implements Listener {
        @Override
        public void initializedAll(List<Boolean> initializedList) {
        }

        @Override
        public void finished(Activity activity, int index, Class<? extends Adapter> adapterClass, boolean shown, boolean hasInternet) {
        }
    }

    /**
     * No ad source reports clicks to the helper.
     */
    public interface ClickListener {
    }

    public interface ImpressionListener {
        void impression(int index, Class<?> adapterClass, String network, double revenue);
    }
}
