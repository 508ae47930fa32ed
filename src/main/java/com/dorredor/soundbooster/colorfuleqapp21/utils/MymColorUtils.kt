package com.dorredor.soundbooster.colorfuleqapp21.utils

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

/**
 * This utility object is used to resolve color and color state list resources.
 */
object MymColorUtils {

    /**
     * Resolve the color resource [id] with the [context], or 0 if either is missing.
     */
    fun getColor(context: Context?, @ColorRes id: Int): Int {
        // 0 is never a valid resource id. Returning early skips a lookup that would throw.
        if (id == 0) {
            return 0
        }
        if (context == null) {
            return 0
        }

        // With a null theme, colours that refer to theme attributes are not resolved against any
        // theme.
        return ResourcesCompat.getColor(context.resources, id, null)
    }

    /**
     * Resolve the color state list resource [id] with the [context], or null if either is missing.
     */
    fun getColorStateList(context: Context?, @ColorRes id: Int): ColorStateList? {
        if (id == 0) {
            return null
        }
        if (context == null) {
            return null
        }

        return ResourcesCompat.getColorStateList(context.resources, id, null)
    }
}
