/*
 * Holds one store review as a Serializable value, so it can travel in a fragment's argument
 * Bundle, and formats its date for display in the device's default locale.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase.comment_page

import androidx.annotation.StringRes
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StoreComment(
    val name: String,
    val date: StoreCommentDate,
    @StringRes val commentRes: Int,
    val rate: Int
) : Serializable

internal fun StoreCommentDate.toFormated(): String {
    val cal = Calendar.getInstance()
    // Calendar months start at 0, hence month - 1: a month of 1 becomes January. Seconds and
    // milliseconds keep the current time's values, but the format below does not print them.
    cal.set(
        this.year,
        this.month - 1,
        this.day,
        this.hour,
        this.minute
    )
    val format = SimpleDateFormat("MMM dd, yyyy - HH:mm" , Locale.getDefault())
    return format.format(cal.time)
}
