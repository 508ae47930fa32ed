/*
 * Static hub between ModuleAdConfig and the app's ad code: it holds the listeners set by the
 * latest ModuleAdConfig constructor and forwards each load or show request to them. With no
 * listener set, loads do nothing and show runs its completion callback directly.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.widget.LinearLayout;

import java.io.Serializable;

public class ModuleAds implements Serializable {

    private static final ModuleAds INSTANCE = new ModuleAds();
    /**
     * Shared across all instances and all modules; a later setListener call replaces the earlier
     * one.
     */
    private static ModuleAdConfig.Listener listener;
    private static ModuleAdConfig.ListenerForNative listenerForNative;

    private ModuleAds() {
    }

    public static ModuleAds getInstance() {
        return INSTANCE;
    }

    public static void loadBottom(Activity context, LinearLayout adContainer) {
        if (listener != null) {
            listener.loadBottom(context, adContainer);
        }
    }

    public static void loadNative(Activity context, LinearLayout adContainer) {
        if (listenerForNative != null) {
            listenerForNative.loadNative(context, adContainer);
        }
    }

    public static void loadTop(Activity context, LinearLayout adContainer) {
        if (listener != null) {
            listener.loadTop(context, adContainer);
        }
    }

    /**
     * Without a listener the callback runs at once, so the caller's flow never waits on an ad that
     * cannot be shown.
     */
    public static void show(String idSuffix, Runnable onComplete, String adId) {
        if (listener != null) {
            listener.showModuleAd(idSuffix, onComplete, adId);
        } else {
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }

    public static void setListener(ModuleAdConfig.Listener listener) {
        ModuleAds.listener = listener;
    }

    public static void setListenerForNative(ModuleAdConfig.ListenerForNative listener) {
        ModuleAds.listenerForNative = listener;
    }

}
