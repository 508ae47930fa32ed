/*
 * Holds the styling and layout choices for a tutorial screen, and also styles a MaterialButton
 * directly. Setters store resource ids, sizes, fonts and flags and return the instance for
 * chaining. Color getters resolve ids through the held context on each call, while the raw-id
 * getters return the stored ids unchanged. Button color, appearance and corner shape are read from
 * remote config every time setButton runs, and remote values take precedence over what the setters
 * stored. setButton applies the text, then the colors, then the shape.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core.configurations

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log

import androidx.annotation.ColorRes
import androidx.annotation.FontRes

import com.dorredor.soundbooster.colorfuleqapp21.base.R
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymColorUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.CornerFamily

class TutorialDesignConfiguration(val context: Context) {
    /**
     * This is the only resource id with a non-zero default. It is the fallback whenever remote
     * config names no known button color.
     */
    private var nextButtonColorRes = R.color.tutorial_button_default_color

    private var text1SizeInDp = 0
    private var text2SizeInDp = 0
    private var text3SizeInDp = 0
    private var text1Font = 0
    private var text2Font = 0
    private var text3Font = 0
    private var text1ColorRes = 0
    private var text2ColorRes = 0
    private var text3ColorRes = 0
    private var nextButtonTextColorRes = 0
    private var progressBarBgColorRes = 0
    private var progressBarIndicatorColorRes = 0
    private var useImagesAsBackground = false
    /**
     * Defaults to 2 until setPagePerStory changes it.
     */
    private var pagePerStory = 2
    private var tutorialType = TutorialType.BASIC
    /**
     * Stays null until setWithoutNativePages is called, and the getter returns it as is.
     */
    private var withoutNativePages: IntArray? = null
    var backgroundDrawable: Drawable? = null
        private set


    /**
     * With appearance "solid", the button gets a filled background and a contrast text color. With
     * any other non-null appearance, the background is cleared to 0 and the text takes the button
     * color. When remote config has no appearance, the button's existing tint decides: a non-zero
     * default tint means filled.
     */
    private fun setButtonColor(button: MaterialButton) {
        val buttonColor = getNextButtonColor()
        val type = getButtonAppearance()
        // without a remote appearance, a transparent tint means a bordered button
        var isButtonHasBackground =
            (if (type != null) type == "solid"
            else button.backgroundTintList?.defaultColor!! != 0)
        button.setBackgroundColor(if (isButtonHasBackground) buttonColor else 0)
        val buttonTextColor = if (isButtonHasBackground) getColorByDarkness() else buttonColor
        button.setTextColor(buttonTextColor)
        button.iconTint = ColorStateList.valueOf(buttonTextColor)
        // The stroke is set for every appearance except "borderless", including "solid" and the
        // no-remote-value case.
        if (type != "borderless") button.strokeColor = ColorStateList.valueOf(buttonColor)
    }

    /**
     * Picks the text color for a filled button. A dark fill gets the dark-button text color and a
     * light fill gets the light-button one.
     */
    private fun getColorByDarkness(): Int {
        val buttonTextColorRes =
            if (isColorDark(getNextButtonColor())) R.color.tutorialColorDarkButtonTextColor
            else R.color.tutorialColorLightButtonTextColor
        return MymColorUtils.getColor(context, buttonTextColorRes)
    }

    private fun isColorDark(color: Int): Boolean {
        // Darkness is 1 minus the weighted luminance scaled to 0..1. White (255,255,255) gives 0
        // and black gives 1. Mid grey 128 gives 1 - 128/255, about 0.498, so it is not dark. Any
        // value of 0.5 or more counts as dark.
        val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        Log.d("button_design", ": $darkness")
        return darkness >= 0.5
    }

    /**
     * Read-only counterpart of useImagesAsBackground(Boolean). The two names differ only by the
     * trailing "s".
     */
    fun useImageAsBackground(): Boolean {
        return useImagesAsBackground
    }

    fun useImagesAsBackground(status: Boolean): TutorialDesignConfiguration {
        useImagesAsBackground = status
        return this
    }

    fun setBackgroundColors(@ColorRes vararg colorRes: Int): TutorialDesignConfiguration {
        // without colors the background stays unchanged
        if (colorRes.isEmpty()) return this
        var currentGradientColorsRes = colorRes
        val gd = GradientDrawable()

        // As in the start configuration, one color is doubled because a gradient needs two stops.
        // For example, [a] becomes [a, a].
        if (colorRes.size < 2) {
            currentGradientColorsRes = intArrayOf(colorRes[0], colorRes[0])
        }
        gd.colors = currentGradientColorsRes.map { MymColorUtils.getColor(context, it) }.toIntArray()
        gd.orientation = GradientDrawable.Orientation.TR_BL
        backgroundDrawable = gd

        return this
    }

    fun setText1SizeInDp(sizeInDp: Int): TutorialDesignConfiguration {
        text1SizeInDp = sizeInDp
        return this
    }

    fun setText2SizeInDp(sizeInDp: Int): TutorialDesignConfiguration {
        text2SizeInDp = sizeInDp
        return this
    }

    fun setText3SizeInDp(sizeInDp: Int): TutorialDesignConfiguration {
        text3SizeInDp = sizeInDp
        return this
    }

    fun setText1Font(@FontRes fontRes: Int): TutorialDesignConfiguration {
        text1Font = fontRes
        return this
    }

    fun setText2Font(@FontRes fontRes: Int): TutorialDesignConfiguration {
        text2Font = fontRes
        return this
    }

    fun setText3Font(@FontRes fontRes: Int): TutorialDesignConfiguration {
        text3Font = fontRes
        return this
    }

    fun setText1Color(@ColorRes colorRes: Int): TutorialDesignConfiguration {
        text1ColorRes = colorRes
        return this
    }

    fun setText2Color(@ColorRes colorRes: Int): TutorialDesignConfiguration {
        text2ColorRes = colorRes
        return this
    }

    fun setText3Color(@ColorRes colorRes: Int): TutorialDesignConfiguration {
        text3ColorRes = colorRes
        return this
    }

    fun setNextButtonColor(@ColorRes colorRes: Int): TutorialDesignConfiguration {
        nextButtonColorRes = colorRes
        return this
    }

    fun setNextButtonTextColor(@ColorRes colorRes: Int): TutorialDesignConfiguration {
        nextButtonTextColorRes = colorRes
        return this
    }

    fun setProgressBarBgColor(@ColorRes colorRes: Int): TutorialDesignConfiguration {
        progressBarBgColorRes = colorRes
        return this
    }

    fun setProgressBarIndicatorColor(@ColorRes colorRes: Int): TutorialDesignConfiguration {
        progressBarIndicatorColorRes = colorRes
        return this
    }

    /**
     * These raw-id getters return 0 when the matching setter was never called. The resolved
     * getters below instead look up the color for that id.
     */
    fun getText1ColorRes(): Int {
        return text1ColorRes
    }

    fun getText2ColorRes(): Int {
        return text2ColorRes
    }

    fun getText3ColorRes(): Int {
        return text3ColorRes
    }

    fun getNextButtonTextColorRes(): Int {
        return nextButtonTextColorRes
    }

    fun getNextButtonTextColor(): Int {
        return MymColorUtils.getColor(context, nextButtonTextColorRes)
    }

    fun getText1Color(): Int {
        return MymColorUtils.getColor(context, text1ColorRes)
    }

    fun getText2Color(): Int {
        return MymColorUtils.getColor(context, text2ColorRes)
    }

    fun getText3Color(): Int {
        return MymColorUtils.getColor(context, text3ColorRes)
    }

    fun getProgressBarBgColor(): Int {
        return MymColorUtils.getColor(context, progressBarBgColorRes)
    }

    fun getProgressBarIndicatorColor(): Int {
        return MymColorUtils.getColor(context, progressBarIndicatorColorRes)
    }

    fun getText1SizeInDp(): Int {
        return text1SizeInDp
    }

    fun getText2SizeInDp(): Int {
        return text2SizeInDp
    }

    fun getText3SizeInDp(): Int {
        return text3SizeInDp
    }

    fun getText1Font(): Int {
        return text1Font
    }

    fun getText2Font(): Int {
        return text2Font
    }

    fun getText3Font(): Int {
        return text3Font
    }

    /**
     * No range check is made, so any int is stored as given.
     */
    fun setPagePerStory(pagePerStory: Int): TutorialDesignConfiguration {
        this.pagePerStory = pagePerStory
        return this;
    }

    fun getPagePerStory(): Int {
        return pagePerStory
    }

    /**
     * The remote "tutorial_button_color" name wins over the stored id. A known name such as "blue"
     * maps to its color resource; an empty or unknown name falls back to nextButtonColorRes. The
     * lookup runs on every call, and setButtonColor and getColorByDarkness both call it.
     */
    fun getNextButtonColor(): Int {
        val colorName = RemoteConfigHelper.getConfigs().getString("tutorial_button_color")
        var colorRes = nextButtonColorRes

        if (colorName.isNotEmpty()) {
            colorRes = when (colorName) {
                "purple" -> R.color.tutorialColorPurple
                "black" -> R.color.tutorialColorBlack
                "blue" -> R.color.tutorialColorBlue
                "grey" -> R.color.tutorialColorGrey
                "green" -> R.color.tutorialColorGreen
                "white" -> R.color.tutorialColorWhite
                "light_gray" -> R.color.tutorialColorLightGrey
                "silver" -> R.color.tutorialColorSilver
                "sapphire" -> R.color.tutorialColorSapphire
                else -> colorRes
            }
        }
        return MymColorUtils.getColor(context, colorRes)
    }

    /**
     * An empty remote string is reported as null, so callers can treat "not configured" in one
     * way.
     */
    private fun getButtonCornerType(): String? {
        val param = RemoteConfigHelper.getConfigs().getString("tutorial_button_corner")
        return if (param.isNotEmpty()) param else null
    }

    /**
     * The values acted on are "solid" and "borderless". Null means remote config has no value.
     */
    private fun getButtonAppearance(): String? {
        val appearance = RemoteConfigHelper.getConfigs().getString("tutorial_button_appearance")
        return if (appearance.isNotEmpty()) appearance else null
    }

    /**
     * Applies the "design_next" text, then the colors, then the corner shape if remote config
     * gives a corner type. With no corner type, the button keeps its existing shape.
     */
    fun setButton(button: MaterialButton) {
        button.setText(R.string.design_next)
        val corner = getButtonCornerType()
        setButtonColor(button)
        if (corner != null && corner.isNotEmpty()) {
            val shape = button.shapeAppearanceModel.toBuilder()
            // "square" gives cut corners but with size 0. "oval" gives 100dp rounded corners and
            // "rounded" gives 10dp. Any other value gives rounded corners of 0dp, so the corners
            // end up sharp.
            shape.setAllCorners(
                if (corner == "square") CornerFamily.CUT else CornerFamily.ROUNDED,
                MymUtils.dpToPx(
                    context, when (corner) {
                        "oval" -> 100f
                        "rounded" -> 10f
                        else -> 0f
                    }
                )
            )
            // The shape model is rebuilt from a copy and then assigned back, which replaces the
            // button's shape in one step.
            button.shapeAppearanceModel = shape.build()
        }
    }

    fun setTutorialType(type: TutorialType): TutorialDesignConfiguration {
        tutorialType = type
        return this
    }

    fun getTutorialType(): TutorialType {
        return tutorialType
    }

    /**
     * The vararg array is stored directly. A call with no arguments stores an empty array rather
     * than null.
     */
    fun setWithoutNativePages(vararg pages: Int): TutorialDesignConfiguration {
        withoutNativePages = pages
        return this
    }

    fun getWithoutNativePages(): IntArray? {
        return withoutNativePages
    }
}
