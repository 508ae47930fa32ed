/*
 * Single-method callback for a status change whose Boolean may be null.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utils.subscription

fun interface SubscriptionListener {
    fun onStatusChanged(success: Boolean?)
}
