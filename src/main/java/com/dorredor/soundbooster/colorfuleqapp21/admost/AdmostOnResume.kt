/*
 * Shows an interstitial ad when the user returns straight to the main activity or to an activity
 * whose class name is in the valid list. load builds an AdHelper with an AdMost adapter configured
 * from remote config keys, then registers lifecycle callbacks on the Application. A pause of a
 * valid activity records its class name, and a resume of that same class shows the ad by frequency
 * key and clears the name. reset makes the next pause record nothing, which skips one return.
 * Destroying an activity of the main activity's class unregisters the callbacks.
 */
package com.dorredor.soundbooster.colorfuleqapp21.admost

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelper
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelperBuilder

class AdmostOnResume(
    private val mainActivity: Activity,
    private val app: Application,
    private val validClassList: MutableList<String>,
    private val enableKey: String,
    private val admostAppIdKey: String,
    private val intersZoneIdKey: String,
    private val frequencyKey: String,
    private val impressionListener: AdHelper.ImpressionListener?,
){
    private var onResumeInters: AdHelper? = null
    /**
     * Set by reset() and cleared by the next pause of a valid activity, so it skips exactly one
     * return.
     */
    private var reset = false

    private fun isActivityEquals(activity: Activity?) = activity != null && activity.javaClass.name == mainActivity.javaClass.name

    /**
     * The main activity's class is always valid, even when it is missing from the list; other
     * classes must match a list entry exactly; null is never valid.
     */
    private fun isActivityValid(activity: Activity?) = if (activity != null && activity.javaClass.name == mainActivity.javaClass.name){
        true
    } else {
        var valid = false
        for (validClass in validClassList){
            if (activity != null && activity.javaClass.name == validClass) {
                valid = true
                break
            }
        }
        valid
    }

    /**
     * Example: MainActivity pauses, so this is its name; if MainActivity resumes next, the ad
     * shows; if a listed SettingsActivity resumes instead, the names differ and nothing shows.
     */
    private var currentActivityName: String? = null


    private val LIFECYCLE_CALLBACKS: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        // Only the main activity's class unregisters, so the ad stops even while listed activities
        // are still alive.
        override fun onActivityDestroyed(activity: Activity) {
            if (isActivityEquals(activity)){
                Log.d("MYM_","onActivityDestroyed : " + activity.javaClass.name)
                app.unregisterActivityLifecycleCallbacks(this)
            }
        }

        // Pausing an unlisted activity clears the name, so coming back from it to a valid one
        // never shows an ad.
        override fun onActivityPaused(activity: Activity) {
            Log.d("MYM_","onActivityPaused : " + activity.javaClass.name)
            if (isActivityValid(activity)){
                if (reset){
                    currentActivityName = null
                    reset = false
                } else {
                    currentActivityName = activity.javaClass.name
                }
            } else currentActivityName = null

            Log.d("MYM_","onActivityPaused : currentActivityName: $currentActivityName")
        }

        override fun onActivityResumed(activity: Activity) {
            Log.d("MYM_","onActivityResumed : " + activity.javaClass.name)
            if (isActivityValid(activity)){
                Log.d("MYM_","onActivityResumed currentActivityName: $currentActivityName")
                // Clearing the name after showing means a second resume without a new pause shows
                // nothing.
                if (currentActivityName == activity.javaClass.name){
                    onResumeInters?.showOneByTag(0, frequencyKey)
                    Log.d("MYM_","on resume inters shown")
                    currentActivityName = null
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
            Log.d("MYM_","onActivityStarted : " + activity.javaClass.name)
        }

        override fun onActivityStopped(activity: Activity) {
            Log.d("MYM_","onActivityStopped : " + activity.javaClass.name)
        }
    }


    /**
     * The callbacks are registered only here, so no ad can show before load runs; impression
     * prices are forwarded as Double.
     */
    fun load(){
        onResumeInters = AdHelperBuilder(mainActivity)
            .add(AdMostAdapter(enableKey).withRemoteConfigId(admostAppIdKey, intersZoneIdKey))
            .impressionListener { adStyle, adTag, provider, price -> impressionListener?.impression(adStyle, adTag, provider, price.toDouble()) }
            .build().setTag("app_open_ad_resume")
        app.registerActivityLifecycleCallbacks(LIFECYCLE_CALLBACKS)
    }

    fun reset(){
        reset = true
    }

    companion object {
    }
}
