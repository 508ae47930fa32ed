/*
 * Builds drawables from resource ids. getDrawable loads one drawable. getGradientDrawable resolves
 * colour resources through MymColorUtils.getColor into a rounded, left-to-right GradientDrawable,
 * and the vararg overload passes its array straight to it.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object MymDrawableUtils {

    fun getDrawable(context: Context?, @DrawableRes id: Int): Drawable? {
        // A zero id or a missing context returns null without a lookup.
        if (id == 0 || context == null) return null
        return ContextCompat.getDrawable(context, id)
    }

    /**
     * A left-to-right gradient of the colour resources with the corner radius in px; one colour
     * gives a plain fill.
     */
    fun getGradientDrawable(context: Context?, radius: Float, @ColorRes colors: IntArray): GradientDrawable {
        val resolved = colors.map { MymColorUtils.getColor(context, it) }
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            (if (resolved.size == 1) resolved + resolved else resolved).toIntArray()
        )
        drawable.cornerRadius = radius
        return drawable
    }

    /**
     * The JvmName keeps this vararg version from clashing on the JVM with the array version, since
     * both take an int array.
     */
    @JvmName("getGradientDrawableOf")
    fun getGradientDrawable(context: Context?, radius: Float, @ColorRes vararg colors: Int): GradientDrawable =
        getGradientDrawable(context, radius, colors)
}
