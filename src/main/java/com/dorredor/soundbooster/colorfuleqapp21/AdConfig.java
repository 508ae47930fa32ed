/*
 * Subclass of ModuleAdConfig whose two constructors accept the same three arguments in either
 * order and forward them unchanged to the superclass.
 */
package com.dorredor.soundbooster.colorfuleqapp21;

import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleAdConfig;
import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleIds;

public class AdConfig extends ModuleAdConfig {

    public AdConfig(String appId, ModuleAdConfig.Listener listener, ModuleIds moduleIds) {
        super(appId, listener, moduleIds);
    }

    public AdConfig(String appId, ModuleIds moduleIds, ModuleAdConfig.Listener listener) {
        super(appId, listener, moduleIds);
    }
}
