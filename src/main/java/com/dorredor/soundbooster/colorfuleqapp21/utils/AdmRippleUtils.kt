package com.dorredor.soundbooster.colorfuleqapp21.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * This utility object is used to apply ripple effects on image and image views.
 */
object AdmRippleUtils {

    /**
     * Add the native ripple effects to the image views provided.
     *
     * The ripple color is resolved from the current theme.
     */
    @JvmStatic
    fun applyDefaultRipple(vararg views: ImageView?) {
        // Null entries are skipped, so optional views can be passed directly.
        for (view in views) {
            if (view != null)
                // The current drawable becomes the ripple's content. Calling this again on the
                // same view wraps the ripple in another ripple.
                view.setImageDrawable(
                    rippleDrawable(
                        null,
                        view.context,
                        view.drawable
                    )
                )
        }
    }

    /**
     * Add the native ripple effects to the views provided.
     *
     * The ripple color is resolved from the current theme.
     */
    @JvmStatic
    fun applyDefaultRippleToBg(vararg views: View?) {
        for (view in views) {
            if (view != null)
                view.background = rippleDrawable(
                    null,
                    view.context,
                    view.background
                )
        }
    }

    /**
     * Add the native ripple effects to the image views provided.
     *
     * The ripple color will be colorId provided.
     *
     * @param color       The colorId to tint the ripple effect.
     */
    @JvmStatic
    fun applyRipple(@ColorRes color: Int, vararg views: ImageView?) {
        for (view in views) {
            if (view != null)
                view.setImageDrawable(
                    rippleDrawable(
                        color,
                        view.context,
                        view.drawable
                    )
                )
        }
    }

    /**
     * Add the native ripple effects to the given view.
     *
     * The ripple color will be colorId provided.
     *
     * @param color         The colorId to tint the ripple effect.
     */
    @JvmStatic
    fun applyRippleToBg(@ColorRes color: Int, vararg views: View?) {
        for (view in views) {
            if (view != null)
                view.background = rippleDrawable(
                    color,
                    view.context,
                    view.background
                )
        }
    }

    /**
     * Creates a new ripple drawable.
     *
     * @param overrideColor     An overriding colorId for the ripple, or null for the theme color.
     * @param c                 The context from which to request resources.
     * @param d                 The drawable to apply ripple effects to.
     */
    @SuppressLint("PrivateResource")
    private fun rippleDrawable(@ColorRes overrideColor: Int?, c: Context, d: Drawable?): RippleDrawable {
        // A null override selects the theme lookup. Any Int, including 0, goes to
        // ContextCompat.getColor, which needs an existing colour resource.
        val color = if (overrideColor == null) {
            val typedValue = TypedValue()
            c.theme.resolveAttribute(
                android.R.attr.colorControlHighlight,
                typedValue,
                true
            )
            if (typedValue.resourceId != 0) ContextCompat.getColor(c, typedValue.resourceId) else typedValue.data
        } else {
            ContextCompat.getColor(c, overrideColor)
        }
        // A single-colour state list, so the ripple has the same colour in every state.
        val colorStateList = ColorStateList.valueOf(color)
        // With a null mask the ripple is clipped to the content drawable, or is unbounded when d
        // is null.
        return RippleDrawable(colorStateList, d, null)
    }
}
