/*
 * Holds the Play Store account subscriptions page address as a compile-time constant.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase.utilities

class SubConstants {
    companion object {
        const val SUBSCRIPTION_LINK =
            "https://play.google.com/store/account/subscriptions"
    }
}
