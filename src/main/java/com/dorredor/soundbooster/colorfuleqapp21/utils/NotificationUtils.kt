package com.dorredor.soundbooster.colorfuleqapp21.utils

import android.app.Activity
import android.content.Context
import com.dorredor.soundbooster.colorfuleqapp21.launchernotification.MymLauncherNotification
import com.dorredor.soundbooster.colorfuleqapp21.periodicnotification.PeriodicNotificationApp

object NotificationUtils {

    /**
     * Sets the notifications up when they may be posted; otherwise asks for the permission, whose
     * grant sets them up.
     */
    fun tryToShow(activity: Activity) {
        if (MymPermissionUtils.checkPostNotificationPermission()) {
            setNotifications(activity)
        } else {
            MymPermissionUtils.checkPostNotificationPermission(activity, null)
        }
    }

    fun setNotifications(context: Context) {
        MymLauncherNotification.checkAndDisplay(context)
        PeriodicNotificationApp.schedule(context)
    }
}
