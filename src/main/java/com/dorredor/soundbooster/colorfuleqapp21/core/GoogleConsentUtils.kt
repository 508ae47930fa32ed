package com.dorredor.soundbooster.colorfuleqapp21.core

import android.app.Activity
import m3.a_2
import m3.d_2
import m3.f_2

class GoogleConsentUtils {
    companion object {
        /**
         * Every path ends in one call to runnable: ads already allowed, form closed, form load or
         * show error, or info update failure.
         */
        fun askConsent(runnable: Runnable, activity: Activity, forceShow: Boolean) {
            // debug geography 1 = EEA
            val debugSettings = a_2.a_3(activity)
                .b(1)
                .a()
            val requestParams = d_2.a_2().b(debugSettings)
                .a()
            val consentInformation = f_2.a(activity)
            // If ads can already be requested, the consent check is skipped, unless forceShow asks
            // to show the form anyway.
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
                        // forceShow loads and shows the form even when consent is not required.
                        f_2.b(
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
         * Reports true when consent is required or already obtained. Reports false for any other
         * status and when the info update fails.
         */
        fun checkGoogleConsentRequired(activity: Activity, listener: GoogleConsentCheckListener) {
            // debug geography 1 = EEA
            val debugSettings = a_2.a_3(activity)
                .b(1)
                .a()
            val requestParams = d_2.a_2().b(debugSettings)
                .a()
            val consentInformation = f_2.a(activity)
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
