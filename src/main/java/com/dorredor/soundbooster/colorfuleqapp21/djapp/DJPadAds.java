/*
 * Binds the shared ad configuration to the fixed module key "djpad", passing the caller's listener
 * and ad identifiers straight to the parent class.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp;

import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleAdConfig;
import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleIds;

public class DJPadAds extends ModuleAdConfig {

    public DJPadAds(Listener listener, ModuleIds adsIds) {
        super("djpad", listener, adsIds);
    }
}
