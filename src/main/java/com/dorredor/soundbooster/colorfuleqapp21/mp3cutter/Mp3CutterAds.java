/*
 * Ad configuration for the MP3 cutter, passing the fixed module key "mp3cutter" to ModuleAdConfig.
 */
package com.dorredor.soundbooster.colorfuleqapp21.mp3cutter;

import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleAdConfig;
import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleIds;

public class Mp3CutterAds extends ModuleAdConfig {
    public Mp3CutterAds(Listener listener, ModuleIds moduleIds) {
        super("mp3cutter", listener, moduleIds);
    }
}
