/*
 * Collects a dialog's look through chained setters that each return the same instance, for dialog
 * code to read afterwards through the public getters. Text colors are stored as resource ids and
 * turned into color ints only when their getters are read, using the held context. Background and
 * button colors are resolved at once into top-right-to-bottom-left GradientDrawables. Each of the
 * center, bottom, background and button areas has a colors setter and a drawable setter writing
 * one shared field, so whichever runs last wins.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core.dialogfragments

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes

import com.dorredor.soundbooster.colorfuleqapp21.utils.MymColorUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymDrawableUtils

/**
 * The context is held for this object's lifetime and used by the color getters and by the colors
 * and drawable setters.
 */
class BaseDialogDesignConfiguration(val context: Context) {
    @DrawableRes
    var closeImageRes: Int? = null
        private set
    @ColorRes
    private var titleTextColorRes: Int? = null
    /**
     * Null until setTitleTextColor runs; after that the id is resolved again through MymColorUtils
     * on every read.
     */
    val titleTextColor: Int?
        get() = titleTextColorRes?.let {
            MymColorUtils.getColor(
                context,
                it
            )
        }

    @ColorRes
    private var messageTextColorRes: Int? = null
    val messageTextColor: Int?
        get() = messageTextColorRes?.let {
            MymColorUtils.getColor(
                context,
                it
            )
        }

    @ColorRes
    private var leftButtonTextColorRes: Int? = null
    val leftButtonTextColor: Int?
        get() = leftButtonTextColorRes?.let {
            MymColorUtils.getColor(
                context,
                it
            )
        }

    @ColorRes
    private var rightButtonTextColorRes: Int? = null
    val rightButtonTextColor: Int?
        get() = rightButtonTextColorRes?.let {
            MymColorUtils.getColor(
                context,
                it
            )
        }

    var dialogBgCenterDrawable: Drawable? = null
        private set
    var dialogBgBottomDrawable: Drawable? = null
        private set
    var backgroundDrawable: Drawable? = null
        private set
    /**
     * Font and size fields start at 0 and keep it until their setters run.
     */
    var titleFont: Int = 0
        private set
    var messageFont: Int = 0
        private set
    var titleSizeInDp: Int = 0
        private set
    var messageSizeInDp: Int = 0
        private set
    var leftButtonBgDrawable: Drawable? = null
        private set
    var rightButtonBgDrawable: Drawable? = null
        private set
    @DrawableRes
    var topImageRes: Int? = null
        private set
    /**
     * Both visibility flags start true and change only through their setters.
     */
    var bottomDrawableVisible = true
        private set
    var closeImageVisible = true
        private set

    /**
     * Needs at least one color, because an empty call fails on colorsRes[0]. A single color is
     * doubled, so (a) becomes [a, a] and gives a flat fill, since GradientDrawable colors take at
     * least two entries. Two or more colors are used as given, in order.
     */
    fun setDialogBgCenterColors(@ColorRes vararg colorsRes: Int): BaseDialogDesignConfiguration {
        dialogBgCenterDrawable = GradientDrawable().apply {
            val colsRes = if (colorsRes.size < 2) intArrayOf(
                colorsRes[0],
                colorsRes[0]
            ) else colorsRes
            colors = colsRes.map { MymColorUtils.getColor(context, it) }.toIntArray()
            orientation = GradientDrawable.Orientation.TR_BL
        }
        return this
    }

    /**
     * Overwrites any gradient from setDialogBgCenterColors, and the reverse also holds.
     */
    fun setDialogBgCenterDrawable(@DrawableRes drawableRes: Int): BaseDialogDesignConfiguration {
        dialogBgCenterDrawable = MymDrawableUtils.getDrawable(context, drawableRes)
        return this
    }

    /**
     * Follows the same one-color doubling as setDialogBgCenterColors, but this bottom background
     * also gets 20-pixel rounded corners.
     */
    fun setDialogBgBottomColors(@ColorRes vararg colorsRes: Int): BaseDialogDesignConfiguration {
        dialogBgBottomDrawable = GradientDrawable().apply {
            val colsRes = if (colorsRes.size < 2) intArrayOf(
                colorsRes[0],
                colorsRes[0]
            ) else colorsRes
            colors = colsRes.map { MymColorUtils.getColor(context, it) }.toIntArray()
            orientation = GradientDrawable.Orientation.TR_BL
            cornerRadius = 20f
        }
        return this
    }

    fun setDialogBgBottomDrawable(@DrawableRes drawableRes: Int): BaseDialogDesignConfiguration {
        dialogBgBottomDrawable = MymDrawableUtils.getDrawable(context, drawableRes)
        return this
    }

    /**
     * Same one-color rule and gradient direction as the other colors setters, with no corner
     * radius.
     */
    fun setLeftButtonBgColors(@ColorRes vararg colorsRes: Int): BaseDialogDesignConfiguration {
        leftButtonBgDrawable = GradientDrawable().apply {
            val colsRes = if (colorsRes.size < 2) intArrayOf(
                colorsRes[0],
                colorsRes[0]
            ) else colorsRes
            colors = colsRes.map { MymColorUtils.getColor(context, it) }.toIntArray()
            orientation = GradientDrawable.Orientation.TR_BL
        }
        return this
    }

    /**
     * Writes backgroundDrawable, which setBackgroundDrawable also writes, so the later call wins.
     */
    fun setBackgroundColors(@ColorRes vararg colorsRes: Int): BaseDialogDesignConfiguration {
        backgroundDrawable = GradientDrawable().apply {
            val colsRes = if (colorsRes.size < 2) intArrayOf(
                colorsRes[0],
                colorsRes[0]
            ) else colorsRes
            colors = colsRes.map { MymColorUtils.getColor(context, it) }.toIntArray()
            orientation = GradientDrawable.Orientation.TR_BL
        }
        return this
    }

    fun setBackgroundDrawable(@DrawableRes drawableRes: Int): BaseDialogDesignConfiguration {
        backgroundDrawable = MymDrawableUtils.getDrawable(context, drawableRes)
        return this
    }

    /**
     * Overwrites any gradient from setLeftButtonBgColors.
     */
    fun setLeftButtonBgDrawable(@DrawableRes drawableRes: Int): BaseDialogDesignConfiguration {
        leftButtonBgDrawable = MymDrawableUtils.getDrawable(context, drawableRes)
        return this
    }

    /**
     * Builds the right button's gradient the same way as setLeftButtonBgColors, into its own
     * field.
     */
    fun setRightButtonBgColors(@ColorRes vararg colorsRes: Int): BaseDialogDesignConfiguration {
        rightButtonBgDrawable = GradientDrawable().apply {
            val colsRes = if (colorsRes.size < 2) intArrayOf(
                colorsRes[0],
                colorsRes[0]
            ) else colorsRes
            colors = colsRes.map { MymColorUtils.getColor(context, it) }.toIntArray()
            orientation = GradientDrawable.Orientation.TR_BL
        }
        return this
    }

    /**
     * Overwrites any gradient from setRightButtonBgColors.
     */
    fun setRightButtonBgDrawable(@DrawableRes drawableRes: Int): BaseDialogDesignConfiguration {
        rightButtonBgDrawable = MymDrawableUtils.getDrawable(context, drawableRes)
        return this
    }

    /**
     * Stores only the resource id; nothing is loaded here.
     */
    fun setTopImageRes(@DrawableRes imageRes: Int): BaseDialogDesignConfiguration {
        topImageRes = imageRes
        return this
    }

    fun setCloseImageRes(@DrawableRes imageRes: Int): BaseDialogDesignConfiguration {
        closeImageRes = imageRes
        return this
    }

    fun setBottomDrawableVisible(visible: Boolean): BaseDialogDesignConfiguration {
        bottomDrawableVisible = visible
        return this
    }

    fun setCloseImageVisible(visible: Boolean): BaseDialogDesignConfiguration {
        closeImageVisible = visible
        return this
    }

    /**
     * Only the id is stored; leftButtonTextColor resolves it when it is read.
     */
    fun setLeftButtonTextColor(@ColorRes colorRes: Int): BaseDialogDesignConfiguration {
        leftButtonTextColorRes = colorRes
        return this
    }

    fun setRightButtonTextColor(@ColorRes colorRes: Int): BaseDialogDesignConfiguration {
        rightButtonTextColorRes = colorRes
        return this
    }

    /**
     * The value is stored as given, with no unit conversion here.
     */
    fun setTitleSizeInDp(sizeInDp: Int): BaseDialogDesignConfiguration {
        titleSizeInDp = sizeInDp
        return this
    }

    fun setMessageSizeInDp(sizeInDp: Int): BaseDialogDesignConfiguration {
        messageSizeInDp = sizeInDp
        return this
    }

    /**
     * Stores the font resource id as is; no font is loaded here.
     */
    fun setTitleFont(@FontRes fontRes: Int): BaseDialogDesignConfiguration {
        titleFont = fontRes
        return this
    }

    fun setMessageFont(@FontRes fontRes: Int): BaseDialogDesignConfiguration {
        messageFont = fontRes
        return this
    }

    /**
     * Only the id is stored; messageTextColor resolves it on each read.
     */
    fun setMessageTextColor(@ColorRes colorRes: Int): BaseDialogDesignConfiguration {
        this.messageTextColorRes = colorRes
        return this
    }

    fun setTitleTextColor(@ColorRes colorRes: Int): BaseDialogDesignConfiguration {
        this.titleTextColorRes = colorRes
        return this
    }
}
