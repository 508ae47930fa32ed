/*
 * Collects the look of a start screen through chained setters that each return the same instance:
 * background, app-name text style, a bottom image and loading colors. Color and bottom-image
 * resource ids are only stored, and each getter turns them into values through the held context on
 * every call. The background, by contrast, is turned into a Drawable as soon as it is set. Ids
 * that are never set stay 0. The two background setters overwrite the same field, so whichever
 * runs last wins.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core.configurations

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes

import com.dorredor.soundbooster.colorfuleqapp21.utils.MymColorUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymDrawableUtils

class StartDesignConfiguration(val context: Context) {
    private var appNameColorRes = 0
    var appNameFont = 0
        private set
    var appNameSizeInDp = 0
        private set
    var appNameLineByLine = false
        private set
    var appNameFirstWordBold = false
        private set
    var appNameAllCaps = false
        private set
    private var bottomDrawableRes = 0
    private var loadingColorRes = 0
    private var loadingTextColorRes = 0
    var backgroundDrawable: Drawable? = null
        private set

    /**
     * Resolves the drawable at once, so a later resource change does not affect a configuration
     * that was already set.
     */
    fun setBackgroundDrawable(@DrawableRes backgroundDrawableRes: Int): StartDesignConfiguration {
        backgroundDrawable = MymDrawableUtils.getDrawable(context, backgroundDrawableRes)
        return this
    }

    fun setBackgroundColors(@ColorRes vararg colorRes: Int): StartDesignConfiguration {
        // without colors the background stays unchanged
        if (colorRes.isEmpty()) return this
        var currentGradientColorsRes = colorRes
        val gd = GradientDrawable()

        // A gradient needs at least two color stops, so one color is repeated. For example, a
        // single id a becomes [a, a], which gives a flat fill.
        if (colorRes.size < 2) {
            currentGradientColorsRes = intArrayOf(colorRes[0], colorRes[0])
        }
        // Turns resource ids into color ints in the given order, so the first color is the
        // top-right stop of the TR_BL gradient.
        gd.colors = currentGradientColorsRes.map { MymColorUtils.getColor(context, it) }.toIntArray()
        gd.orientation = GradientDrawable.Orientation.TR_BL
        backgroundDrawable = gd

        return this
    }

    fun setAppNameFont(
        @FontRes fontRes: Int
    ): StartDesignConfiguration {
        appNameFont = fontRes
        return this
    }

    fun setAppNameColorColor(
        @ColorRes colorRes: Int
    ): StartDesignConfiguration {
        appNameColorRes = colorRes
        return this
    }

    /**
     * Resolves on every call. If the app name color was never set, this resolves id 0.
     */
    fun getAppNameColor(): Int {
        return MymColorUtils.getColor(context, appNameColorRes)
    }

    fun setAppNameSizeInDp(sizeInDp: Int): StartDesignConfiguration {
        appNameSizeInDp = sizeInDp
        return this
    }

    fun setAppNameLineByLine(status: Boolean): StartDesignConfiguration {
        appNameLineByLine = status
        return this
    }

    fun setAppNameAllCaps(status: Boolean): StartDesignConfiguration {
        appNameAllCaps = status
        return this
    }

    fun setAppNameFirstWordBold(status: Boolean): StartDesignConfiguration {
        appNameFirstWordBold = status
        return this
    }

    fun setBottomDrawable(@DrawableRes drawable: Int): StartDesignConfiguration {
        bottomDrawableRes = drawable
        return this
    }

    /**
     * The drawable is looked up fresh on each call rather than cached.
     */
    fun getBottomDrawable(): Drawable? {
        return MymDrawableUtils.getDrawable(context, bottomDrawableRes)
    }

    fun setLoadingColor(
        @ColorRes colorRes: Int
    ): StartDesignConfiguration {
        loadingColorRes = colorRes
        return this
    }

    fun getLoadingColor(): Int {
        return MymColorUtils.getColor(context, loadingColorRes)
    }

    fun setLoadingTextColor(
        @ColorRes colorRes: Int
    ): StartDesignConfiguration {
        loadingTextColorRes = colorRes
        return this
    }

    fun getLoadingTextColor(): Int {
        return MymColorUtils.getColor(context, loadingTextColorRes)
    }
}
