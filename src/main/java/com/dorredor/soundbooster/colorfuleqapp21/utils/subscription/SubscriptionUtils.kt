package com.dorredor.soundbooster.colorfuleqapp21.utils.subscription

import android.content.Context
import com.dorredor.soundbooster.colorfuleqapp21.UIApplication

/**
 * Holds the premium status, persisted so it is known at the next start before billing answers.
 * Each new status is reported to the one listener set last.
 */
object SubscriptionUtils {
    private const val PREFS = "subscription_utils"
    private const val SUBSCRIBED = "subscribed"
    private var listener: SubscriptionListener? = null

    private fun prefs() = UIApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun hasSubscribed(): Boolean = prefs().getBoolean(SUBSCRIBED, false)

    fun setSubscriptionStatus(status: Boolean) {
        prefs().edit().putBoolean(SUBSCRIBED, status).apply()
        listener?.onStatusChanged(status)
    }

    fun setListener(listener: SubscriptionListener?) {
        this.listener = listener
    }
}
