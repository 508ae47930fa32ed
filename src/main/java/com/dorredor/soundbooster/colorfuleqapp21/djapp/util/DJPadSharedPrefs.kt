/*
 * Keeps one app-wide SharedPreferences handle and exposes the stored bass drum flag as a property.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.util

import android.content.Context
import android.content.SharedPreferences

internal object DJPadSharedPrefs {
    private const val PREFS_FILENAME = "com.dorredor.soundbooster.colorfuleqapp21.djapp.prefs"
    private const val BASSDRUM = "BASSDRUM"
    /**
     * lateinit, so init must run before bassdrum is used; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private  lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_FILENAME, 0)
    }

    /**
     * Reads false when the key is unset. Writes use apply, which stores to disk asynchronously.
     */
    var bassdrum: Boolean
        get() = prefs.getBoolean(BASSDRUM, false)
        set(value) = prefs.edit().putBoolean(BASSDRUM, value).apply()

}
