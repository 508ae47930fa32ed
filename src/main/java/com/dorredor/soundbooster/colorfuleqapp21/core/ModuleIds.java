/*
 * Holds the remote-config key names that turn a module's interstitial, top and bottom ads on or
 * off, plus an optional frequency key. ModuleAdConfig reads these keys to decide whether each ad
 * is shown.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import java.io.Serializable;

public class ModuleIds implements Serializable {

    private final String intersEnableKey;
    private final String topEnableKey;
    private final String bottomEnableKey;
    private final String freq;

    /**
     * Leaves freq null, so getFrequencyKey then returns null.
     */
    public ModuleIds(String intersEnabledKey, String topEnableKey, String bottomEnableKey) {
        this(intersEnabledKey, topEnableKey, bottomEnableKey, null);
    }
    public ModuleIds(String intersEnabledKey, String topEnableKey, String bottomEnableKey, String freq) {
        this.intersEnableKey = intersEnabledKey;
        this.topEnableKey = topEnableKey;
        this.bottomEnableKey = bottomEnableKey;
        this.freq = freq;
    }

    public String getBottomEnableKey() {
        return bottomEnableKey;
    }

    public String getFreq() {
        return freq;
    }

    public String getIntersEnableKey() {
        return intersEnableKey;
    }

    public String getTopEnableKey() {
        return topEnableKey;
    }
}
