/*
 * Declares the callbacks a premium dialog uses to report closing or opening a premium app screen.
 */
package com.dorredor.soundbooster.colorfuleqapp21.listeners

import com.dorredor.soundbooster.colorfuleqapp21.utilities.AppConstants

interface PremiumDialogListener {
    fun closed()
    fun openActivityOrFragment(premiumApp: AppConstants.PREMIUM_APPS)
}
