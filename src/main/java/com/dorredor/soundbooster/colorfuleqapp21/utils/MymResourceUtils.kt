/*
 * Reads a color resource through ResourcesCompat with no theme, returning null instead of calling
 * it when the id is 0.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

object MymResourceUtils {
    fun getColor(context: Context, @ColorRes colorRes: Int): Int? {
        return if (colorRes != 0) {
            ResourcesCompat.getColor(context.resources, colorRes, null)
        } else {
            null
        }
    }
}
