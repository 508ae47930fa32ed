/*
 * Wraps the Google User Messaging Platform consent flow for an activity, and both requests use
 * debug geography settings. askConsent runs the given callback right away when ads can already be
 * requested and no form is forced. Otherwise it first refreshes consent info and may show the
 * form, and it runs the callback after the form is dismissed or on any update, load or show error.
 * checkGoogleConsentRequired only refreshes consent info and reports a boolean through
 * GoogleConsentCheckListener.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core

import android.app.Activity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class GoogleConsentUtils {
    companion object {
        fun askConsent(runnable: Runnable, activity: Activity, forceShow: Boolean) {
            // debug geography 1 = EEA
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(1)
                .build()
            val requestParams = ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings)
                .build()
            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            // Skips the network update when consent already allows ads, unless forceShow asks for
            // the form to be shown again.
            if (consentInformation.canRequestAds() && !forceShow) {
                runnable.run()
                return
            }
            consentInformation.requestConsentInfoUpdate(
                activity, requestParams,
                {
                    // consent status 2 = required
                    if (consentInformation.consentStatus == 2 || forceShow
                    ) {
                        // Loads and shows the form when consent is required or forced. The
                        // callback runs after dismissal and also on load or show errors, so the
                        // caller continues either way.
                        UserMessagingPlatform.loadConsentForm(
                            activity,
                            { consentForm ->
                                consentForm.show(
                                    activity
                                ) { formError ->
                                    runnable.run()
                                }
                            },
                            { formError ->
                                runnable.run()
                            })
                    } else {
                        runnable.run()
                    }
                }) { formError -> runnable.run() }
        }

        /**
         * Reports true for the required or obtained statuses, and false for any other status or a
         * failed update.
         */
        fun checkGoogleConsentRequired(activity: Activity, listener: GoogleConsentCheckListener) {
            // debug geography 1 = EEA
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(1)
                .build()
            val requestParams = ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings)
                .build()
            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            consentInformation.requestConsentInfoUpdate(
                activity,
                requestParams,
                {
                    // consent status 2 = required, 3 = obtained
                    listener.resultWith(
                        consentInformation.consentStatus == 2 || consentInformation.consentStatus == 3
                    )
                }) {
                listener.resultWith(false)
            }
        }

        interface GoogleConsentCheckListener {
            fun resultWith(result: Boolean)
        }
    }


}
