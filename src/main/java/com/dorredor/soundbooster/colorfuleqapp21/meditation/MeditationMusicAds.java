/*
 * Ad configuration for the meditation music module, passing the fixed key "meditationmusic", the
 * listener and other module ids to ModuleAdConfig.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation;

import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleAdConfig;
import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleIds;

public class MeditationMusicAds extends ModuleAdConfig {
    public MeditationMusicAds(Listener listener, ModuleIds otherModuleIds) {
        super("meditationmusic", listener, otherModuleIds);
    }
}
