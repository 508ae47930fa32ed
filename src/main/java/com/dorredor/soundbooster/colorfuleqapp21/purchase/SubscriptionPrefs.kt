/*
 * Persists one free-text comment in private shared preferences. The getter returns an empty string
 * when nothing is saved, so isCommentEntered is true only for a saved, non-blank message.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase

import android.content.Context

class SubscriptionPrefs(context: Context) {
    private val PREF_NAME = "subscription_module"
    private val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    private val COMMENT_MESSAGE = "comment_message"

    var commentMessage: String?
        get() = prefs.getString(COMMENT_MESSAGE, "")
        set(value) = prefs.edit().putString(COMMENT_MESSAGE, value).apply()

    fun isCommentEntered() : Boolean {
        return !commentMessage.isNullOrBlank()
    }
}
