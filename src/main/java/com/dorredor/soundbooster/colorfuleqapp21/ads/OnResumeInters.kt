/*
 * Shows an interstitial ad when the user comes back to the same screen they left, by watching
 * activity lifecycle events across the whole application. load builds a single-network AdHelper
 * whose settings come from remote config keys, then registers the callbacks. After that, a pause
 * of a listed activity arms its name, and the next resume of that same activity shows the ad and
 * disarms it. reset makes the next pause disarm instead of arm. Destroying an activity of the
 * host's class unregisters the callbacks.
 */
package com.dorredor.soundbooster.colorfuleqapp21.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import com.dorredor.soundbooster.colorfuleqapp21.activities.EqualizerVolumeActivity
import com.dorredor.soundbooster.colorfuleqapp21.activities.MPHomeActivity
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity
import com.dorredor.soundbooster.colorfuleqapp21.activities.MediaPlayerPlayerActivity
import com.dorredor.soundbooster.colorfuleqapp21.activities.SettingsActivity
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostAdapter
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelper
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelperBuilder
import com.dorredor.soundbooster.colorfuleqapp21.djapp.activities.DJPadActivity
import com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadRecordingsActivity
import com.dorredor.soundbooster.colorfuleqapp21.meditation.activities.MeditationMusicCategoriesActivity
import com.dorredor.soundbooster.colorfuleqapp21.meditation.activities.MeditationMusicsActivity
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.activities.Mp3CutterActivity
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.activities.Mp3CutterEditActivity
import com.dorredor.soundbooster.colorfuleqapp21.utilities.Utils
import com.dorredor.soundbooster.colorfuleqapp21.voicechange.RecordActivity
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.activities.RecordsActivity
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.activities.VoiceRecorderActivity

/**
 * validClassList holds fully qualified class names of the activities, besides mainActivity's own
 * class, that may trigger the ad. impressionListener is optional and gets each impression after
 * the CPM event is sent.
 */
class OnResumeInters(
    private val mainActivity: Activity,
    private val app: Application,
    private val validClassList: List<String>,
    private val impressionListener: AdHelper.ImpressionListener?
) {
    /**
     * Built in load and used only by the resume callback.
     */
    private var onResumeInters: AdHelper? = null
    /**
     * Fully qualified class name of the last listed activity that paused, or null when nothing is
     * armed. A resume of an activity with exactly this name shows the ad.
     */
    private var currentActivityName: String? = null
    /**
     * One-shot flag: reset sets it, and the next pause of a listed activity consumes and clears
     * it. A pause of an unlisted activity leaves it set.
     */
    private var reset = false

    /**
     * Nothing happens until this runs, because it both creates the ad helper and registers
     * lifecycleCallbacks with the application.
     */
    fun load() {
        onResumeInters = AdHelperBuilder(mainActivity)
            .add(
                AdMostAdapter("on_resume_inters_enable")
                    .withRemoteConfigId(
                        "ADMOST_APP_ID",
                        "on_resume_inters_zone_id"
                    )
            )
            .impressionListener(object : AdHelper.ImpressionListener {
                // Each impression first reports the eCPM through Utils, then passes all four
                // values on to the optional outside listener.
                override fun impression(
                    index: Int,
                    adapterClass: Class<*>?,
                    network: String?,
                    ecpm: Double
                ) {
                    Utils.sendIntersCpmEvent(mainActivity, ecpm)
                    impressionListener?.impression(
                        index,
                        adapterClass,
                        network,
                        ecpm
                    )
                }
            })
            .build()
            .setTag("inters_onresume")
        // The callbacks apply app-wide, so activities other than mainActivity also reach the
        // handlers below.
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }


    /**
     * Makes the next pause of a listed activity clear currentActivityName instead of arming it, so
     * the resume that follows shows no ad.
     */
    fun reset() {
        reset = true
        Log.d("MYM_", "reset : $reset")
    }

    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                Log.d("MYM_", "onActivityStarted : " + activity.javaClass.name)
            }

            // The ad comes only when the resumed activity is the one last paused, e.g. leaving
            // EqualizerVolumeActivity for the home screen and returning to it. Going from
            // MainActivity to SettingsActivity shows nothing: Android pauses the old activity
            // before resuming the new one, and the two names differ.
            override fun onActivityResumed(activity: Activity) {
                Log.d("MYM_", "onActivityResumed : " + activity.javaClass.name)
                if (isActivityValid(activity)) {
                    Log.d("MYM_", "onActivityResumed currentActivityName: $currentActivityName")
                    if (currentActivityName == activity.javaClass.name) {
                        // AdHelper decides whether the ad really shows, using index 0 (the one
                        // adapter added in load) and the named frequency key. The armed name is
                        // cleared either way.
                        onResumeInters?.showOneByInitial(
                            0,
                            "on_resume_inters_frequency", null
                        )
                        Log.d("MYM_", "on resume inters shown")
                        currentActivityName = null
                    }
                }
            }

            // Pausing an unlisted activity clears the armed name, so returning from it to a listed
            // one shows nothing.
            override fun onActivityPaused(activity: Activity) {
                Log.d("MYM_", "onActivityPaused : " + activity.javaClass.name)
                if (isActivityValid(activity)) {
                    if(reset) {
                        currentActivityName = null
                        reset = false
                    }else
                        currentActivityName = activity.javaClass.name
                } else {
                    currentActivityName = null
                }
                Log.d("MYM_", "onActivityPaused : currentActivityName: $currentActivityName")
            }

            override fun onActivityStopped(activity: Activity) {
                Log.d("MYM_", "onActivityStopped : " + activity.javaClass.name)
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
            // Only destroying an activity of mainActivity's class unregisters the callbacks. After
            // that no ads are triggered until load registers them again.
            override fun onActivityDestroyed(activity: Activity) {
                if (isActivityEquals(activity)) {
                    Log.d("MYM_", "onActivityDestroyed : " + activity.javaClass.name)
                    app.unregisterActivityLifecycleCallbacks(this)
                }
            }
        }

    /**
     * Matches by exact class name, so subclasses of a listed activity do not count. mainActivity's
     * class is accepted even when it is absent from validClassList.
     */
    private fun isActivityValid(activity: Activity?): Boolean {
        if (activity != null && activity.javaClass.name == mainActivity.javaClass.name) return true
        for (className in validClassList) {
            if (activity != null && activity.javaClass.name == className) return true
        }
        return false
    }

    private fun isActivityEquals(activity: Activity?): Boolean {
        return activity != null && activity.javaClass.name == mainActivity.javaClass.name
    }

    companion object {
        /**
         * A getter, so each access builds a new list of 14 names.
         */
        val onResumeValidClassList: List<String>
            get() = listOf(
                MainActivity::class.java.name,
                EqualizerVolumeActivity::class.java.name,
                MediaPlayerPlayerActivity::class.java.name,
                MPHomeActivity::class.java.name,
                SettingsActivity::class.java.name,
                RecordActivity::class.java.name,
                Mp3CutterActivity::class.java.name,
                Mp3CutterEditActivity::class.java.name,
                DJPadActivity::class.java.name,
                DJPadRecordingsActivity::class.java.name,
                MeditationMusicsActivity::class.java.name,
                MeditationMusicCategoriesActivity::class.java.name,
                VoiceRecorderActivity::class.java.name,
                RecordsActivity::class.java.name
            )
    }
}
