package com.dorredor.soundbooster.colorfuleqapp21.core.configurations

import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleAdConfig
import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleIdsForNative

/*
* Ad configuration for the native ad on the tutorial screen
* */
class TutorialAdConfig(enableKey: String, listener: ModuleAdConfig.ListenerForNative?) :
    ModuleAdConfig(
        "tutorialNative",
        listener,
        ModuleIdsForNative(enableKey)
    )
