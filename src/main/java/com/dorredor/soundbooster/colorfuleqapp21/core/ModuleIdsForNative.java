/*
 * Holds the remote-config key name that ModuleAdConfig.loadNative checks before loading a native
 * ad.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import java.io.Serializable;

public class ModuleIdsForNative implements Serializable {
    private final String nativeEnableKey;

    public ModuleIdsForNative(String nativeEnabledKey) {
        this.nativeEnableKey = nativeEnabledKey;
    }

    public String getNativeEnableKey() {
        return nativeEnableKey;
    }
}
