package com.dorredor.soundbooster.colorfuleqapp21.utils

import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * This utility object is used to tint menu item icons with the toolbar's primary text color.
 */
object AdmToolbarUtils {

    /**
     * Applies the toolbar colors to the menu items with the given ids.
     *
     * @param c         Any valid context.
     * @param m         The toolbar menu to query for the items.
     * @param viewIds   The ids of the menu items to tint.
     */
    @JvmStatic
    fun applyToolbarColor(c: Context?, m: Menu, @IdRes vararg viewIds: Int) {
        if (c != null) {
            // apply toolbar coloring for every menu item
            for (viewId in viewIds) {
                // Every id must exist in m. findItem returns null otherwise, and assigning that to
                // a non-null MenuItem throws.
                val item: MenuItem = m.findItem(viewId)
                applyToolbarColor(c, item)
            }
        }
    }

    /**
     * Resolves the color of the attribute [id] in the app bar overlay theme.
     */
    @ColorInt
    @JvmStatic
    fun getColorResCompat(c: Context, @AttrRes id: Int): Int {
        val value = TypedValue()
        // Attributes resolve through AppTheme_AppBarOverlay layered on c's theme, so icons follow
        // the app bar overlay rather than the activity theme.
        val wrappedCtx = ContextThemeWrapper(c, R.style.AppTheme_AppBarOverlay)
        val theme = wrappedCtx.theme
        theme.resolveAttribute(id, value, true)
        val colorValue = value.resourceId
        if (colorValue == 0) {
            // the attribute holds a literal color rather than a resource reference
            return value.data
        }
        return ContextCompat.getColor(c, colorValue)
    }

    /**
     * Applies the toolbar colors to a given menu item.
     *
     * @param c     Any valid context.
     * @param m      The menu item to set color.
     */
    @JvmStatic
    fun applyToolbarColor(c: Context, m: MenuItem) {
        // Wrapping lets the tint apply on older API levels, and the wrapped drawable replaces the
        // item's icon. An item without an icon keeps a null icon.
        val icon = m.icon?.let { DrawableCompat.wrap(it) }
        icon?.let { DrawableCompat.setTint(it, getColorResCompat(c, android.R.attr.textColorPrimary)) }
        m.icon = icon
    }
}
