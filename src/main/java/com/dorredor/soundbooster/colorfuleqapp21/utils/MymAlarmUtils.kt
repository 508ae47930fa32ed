package com.dorredor.soundbooster.colorfuleqapp21.utils

import android.app.AlarmManager
import android.content.Context
import android.os.Build

/**
 * This utility object assist with Android alarms.
 */
object MymAlarmUtils {

    /**
     * Check whether an exact alarm can be scheduled by the OS.
     */
    fun canExactAlarmsBeScheduled(context: Context): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // canScheduleExactAlarms exists from API 31. Earlier versions need no grant, so they
        // report true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }
    }
}
