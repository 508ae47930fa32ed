/*
 * Supplies the fixed module key "voicerecorder" to the shared ModuleAdConfig base, forwarding the
 * caller's listener and ids unchanged.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicerecorder;

import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleAdConfig;
import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleIds;

public class VoiceRecorderAds extends ModuleAdConfig {
    public VoiceRecorderAds(Listener listener, ModuleIds ids) {
        super("voicerecorder", listener, ids);
    }
}
