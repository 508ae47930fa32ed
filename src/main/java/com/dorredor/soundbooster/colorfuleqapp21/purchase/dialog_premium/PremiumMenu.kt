/*
 * Describes one menu entry: a label string resource and an optional action run after the dialog
 * closes.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase.dialog_premium

import androidx.annotation.StringRes

class PremiumMenu(
    @param:StringRes val menuNameRes: Int,
    val runnable: Runnable?
)
