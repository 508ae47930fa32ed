/*
 * A start screen that sets five vertical seek bars to the middle. After each drag ends, it changes
 * the window background when all five sit at 100 or all sit at 0. The rest of the class only
 * answers the base class: ad adapter and remote config ids, revenue listeners that forward values
 * to Utils events, and the main and tutorial activity classes. setSeekbarListeners must run before
 * checkSeekbars, because it fills the lateinit array.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar

import com.dorredor.soundbooster.colorfuleqapp21.R
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostAdapter
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostNativeLoader
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostUtils
import com.dorredor.soundbooster.colorfuleqapp21.core.Adapter
import com.dorredor.soundbooster.colorfuleqapp21.core.BaseSubsHelper
import com.dorredor.soundbooster.colorfuleqapp21.core.NativeLoader
import com.dorredor.soundbooster.colorfuleqapp21.core.RevenueListener
import com.dorredor.soundbooster.colorfuleqapp21.core.activities.BaseStartActivity
import com.dorredor.soundbooster.colorfuleqapp21.core.configurations.StartDesignConfiguration
import com.dorredor.soundbooster.colorfuleqapp21.utilities.Utils
import com.dorredor.soundbooster.colorfuleqapp21.utilities.VerticalSeekBar

class NewStartActivity : BaseStartActivity() {
    /**
     * Five slots filled by findViewById. An entry stays null if its view is missing, and the loops
     * skip it through safe calls.
     */
    private lateinit var seekBars: Array<VerticalSeekBar?>
    override val subscriptionHelper: BaseSubsHelper?
        get() = null
    override val nativeLoader: Nothing?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSeekbarListeners()
    }

    /**
     * Both flags start true, and any bar that is off the exact value, or missing, clears them.
     * With 100,100,100,100,99 neither flag holds and the background is left as it is.
     */
    private fun checkSeekbars() {
        var allFull = true
        var allEmpty = true
        for (i in 0..4) {
            val pb = seekBars[i]
            if (pb == null || pb.progress != 100) allFull = false
            val pb1 = seekBars[i]
            if (pb1 == null || pb1.progress != 0) allEmpty = false
        }
        if (window != null) {
            if (allEmpty) window.setBackgroundDrawableResource(R.drawable.bg_splash2)
            if (allFull) window.setBackgroundDrawableResource(R.drawable.bg_splash3)
        }
    }

    private fun setSeekbarListeners() {
        // Set once here; checkSeekbars never switches back to it.
        window.setBackgroundDrawableResource(R.drawable.bg_splash1)
        seekBars = arrayOfNulls<VerticalSeekBar>(5)
        seekBars[0] = findViewById(R.id.sbSplash1)
        seekBars[1] = findViewById(R.id.sbSplash2)
        seekBars[2] = findViewById(R.id.sbSplash3)
        seekBars[3] = findViewById(R.id.sbSplash4)
        seekBars[4] = findViewById(R.id.sbSplash5)
        for (i in 0..4) {
            // Starting at 50 keeps both the all-full and all-empty states false until the user
            // drags.
            seekBars[i]?.progress = 50
            seekBars[i]?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {}
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // A new Handler posts each check on the main thread 300 ms after the drag
                    // ends. Several quick releases each schedule their own check.
                    Handler(Looper.getMainLooper()).postDelayed({ checkSeekbars() }, 300)
                }
            })
        }
    }

    override val design: StartDesignConfiguration
        get() = StartDesignConfiguration(this).setLoadingColor(R.color.teal_200).setLoadingTextColor(R.color.white).setAppNameColorColor(R.color.white)
    /**
     * Each read builds a new listener, and a null revenue is forwarded as is.
     */
    override val intersRevenueListener: RevenueListener
        get() = object : RevenueListener {
            override fun revenue(revenue: Double?) {
                Utils.sendAppOpenCpmEvent(this@NewStartActivity, revenue)
            }

        }
    override val nativeRevenueListener: RevenueListener
        get() = object : RevenueListener {
            override fun revenue(revenue: Double?) {
                Utils.sendNativeCpmEvent(this@NewStartActivity, revenue)
            }

        }
    override val intersAdapter: Adapter
        get() = AdMostAdapter("ADMOST_APP_OPEN_START_ENABLED").withRemoteConfigId("ADMOST_APP_ID", "ADMOST_APP_OPEN_START_ZONE_ID")
    override val mainActivity: Class<*>
        get() = MainActivity::class.java
    override val tutorialActivity: Class<NewTutorialActivity>
        get() = NewTutorialActivity::class.java

    override fun runCodeInStart() {

    }

    override fun initAdMost(runnable: Runnable) {
        AdMostUtils.initAdMost(this@NewStartActivity, "ADMOST_APP_ID", runnable)
    }

    /**
     * Loaders of any other type, and null, are ignored without loading anything.
     */
    override fun loadNative(nativeLoader: NativeLoader<*>?) {
        (nativeLoader as? AdMostNativeLoader)?.loadWithRemoteConfigId("ADMOST_APP_ID", "ADMOST_NATIVE_250_ZONE_ID")
    }
}
