package com.dorredor.soundbooster.colorfuleqapp21.purchase.utilities

import android.app.Activity
import android.content.Intent
import android.net.Uri

object SubUtils {
    /**
     * Opens the store page where the user manages subscriptions.
     */
    fun openLink(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SubConstants.SUBSCRIPTION_LINK)))
    }
}
