/*
 * Gates one module's bottom, top, native and interstitial ads behind remote-config boolean flags
 * whose key names come from ModuleIds and ModuleIdsForNative. Each constructor stores its
 * callbacks in ModuleAds' static fields, so the most recently built config decides who handles
 * every module's ads. Each public method checks its flag first. A disabled ad hides its container
 * or runs the completion callback; an enabled one is forwarded to ModuleAds, which calls the
 * registered listener.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;

import java.io.Serializable;

public abstract class ModuleAdConfig implements Serializable {

    private final String moduleName;
    private final ModuleIdsForNative nativeIds;
    private final ModuleIds ids;

    /**
     * Passes null for both listeners, so building this config clears any listeners an earlier
     * config registered; ids and nativeIds stay null.
     */
    public ModuleAdConfig(String moduleName) {
        this(moduleName, null, null, null, null);
    }


    /**
     * Replaces only the native listener and leaves the banner/interstitial listener as it was; ids
     * is null here, so only loadNative has keys to read.
     */
    public ModuleAdConfig(String moduleName, ListenerForNative listenerForNative, ModuleIdsForNative moduleIdsForNative) {
        ModuleAds.setListenerForNative(listenerForNative);
        this.moduleName = moduleName;
        this.nativeIds = moduleIdsForNative;
        ids = null;
    }

    public ModuleAdConfig(String moduleName, Listener listener, ModuleIds moduleIds) {
        this(moduleName, listener, moduleIds, null, null);
    }

    /**
     * Overwrites both static listeners, including with null, before storing the key holders.
     */
    public ModuleAdConfig(String moduleName, Listener listener, ModuleIds moduleIds, ListenerForNative listenerForNative, ModuleIdsForNative moduleIdsForNative) {
        ModuleAds.setListenerForNative(listenerForNative);
        ModuleAds.setListener(listener);
        this.moduleName = moduleName;
        this.nativeIds = moduleIdsForNative;
        this.ids = moduleIds;
    }

    /**
     * A null or empty key counts as disabled, so an ad with no configured key is never shown;
     * otherwise the remote-config boolean under that key decides.
     */
    private boolean checkEnabled(String enabledId, String tag) {
        if (!TextUtils.isEmpty(enabledId)) {
            var enabled = RemoteConfigHelper.getConfigs().getBoolean(enabledId);
            if (!enabled) {
                Log.w("MyM_" + tag, enabledId + " false, display:no");
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    public void show(Runnable onComplete, String tag) {
        show(onComplete, tag, null);
    }

    /**
     * Returns the frequency key given to ModuleIds, which is null when the three-argument
     * ModuleIds constructor was used.
     */
    public String getFrequencyKey() {
        return ids.getFreq();
    }

    public void show(Runnable onComplete, String tag, String adId) {
        // Builds a default ad id from the module name, e.g. moduleName "eq" gives "m_eq_int".
        if (adId == null || adId.isEmpty()) {
            adId = "m_" + moduleName + "_int";
        }

        // When interstitials are disabled the callback still runs, so callers can always put their
        // next step in onComplete.
        if (!checkEnabled(ids.getIntersEnableKey(), "INTERS")) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        ModuleAds.show(tag, onComplete, adId);
    }

    public void loadBottom(Activity context, LinearLayout adContainer) {
        // A disabled banner's container is set to GONE so it takes no layout space; loadNative and
        // loadTop follow the same pattern.
        if (!checkEnabled(ids.getBottomEnableKey(), "BOTTOM")) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        ModuleAds.loadBottom(context, adContainer);
    }

    public void loadNative(Activity context, LinearLayout adContainer) {
        if (!checkEnabled(nativeIds.getNativeEnableKey(), "NATIVE")) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        ModuleAds.loadNative(context, adContainer);
    }

    public void loadTop(Activity context, LinearLayout adContainer) {
        if (!checkEnabled(ids.getTopEnableKey(), "TOP")) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        ModuleAds.loadTop(context, adContainer);
    }

    public interface ListenerForNative extends Serializable {
        void loadNative(Activity context, LinearLayout adContainer);
    }

    public interface Listener extends Serializable {
        void loadBottom(Activity context, LinearLayout adContainer);
        void loadTop(Activity context, LinearLayout adContainer);

        void showModuleAd(String idSuffix, Runnable onComplete, String adId);
    }
}
