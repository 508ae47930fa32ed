/*
 * Collects the look of a subscription screen as a fluent builder: each setter stores a resource
 * id, size or value and returns the same instance, so calls can be chained in any order. Most
 * colors, drawables and feature strings are kept as raw resource ids. They are only resolved
 * through the context when the matching getter is read, so every such read performs a new lookup.
 * Fonts, sizes and the scaled background image are handed back as plain ids or numbers for the
 * screen to apply itself. The background is the exception: its setters build or load a Drawable
 * right away and store that.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes

import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils
import com.dorredor.soundbooster.colorfuleqapp21.purchase.comment_page.StoreComment
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymColorUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymDrawableUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymResourceUtils

/**
 * Holds the Context for its whole life, because the getters still need it to resolve resources
 * after the setters have run.
 */
class SubscriptionDesignConfiguration(val context: Context) {

    /**
     * Nullable, unlike the other color ids, so subTitleTextColor can report an unset color as null
     * without ever asking the color helper.
     */
    private var subTitleTextColorRes: Int? = null

    /**
     * These ids start at 0 until a setter replaces them, and their getters pass whatever is stored
     * straight to the resource helpers.
     */
    private var renewDescriptionTextColorRes = 0
    private var autoRenewableTextColorRes = 0
    private var restoreTextColorRes = 0

    /**
     * Filled by setBackgroundColorsRes or setBackgroundDrawableRes. Both write this one field, so
     * whichever is called last decides the background.
     */
    var backgroundDrawable: Drawable? = null
        private set

    private var imageRes = 0
    private var diamondIconRes = 0
    private var closeIconRes = 0
    /**
     * The only drawable id with a built-in default, so checkIcon resolves to subs_ic_check even if
     * setCheckIconRes is never called.
     */
    private var checkIconRes = R.drawable.subs_ic_check

    /**
     * Stores the raw drawable id, not a Drawable, and is paired with backgroundImageScaleType. The
     * pair stays at null and FIT_START until setBackgroundImageWithScaleTypeRes sets both
     * together.
     */
    var backgroundImageWithScaleType: Int? = null
        private set
    var backgroundImageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_START
        private set

    /**
     * Read-only view of titleFontRes. The font id is returned as is, and the caller must load it.
     */
    val titleFont: Int get() = titleFontRes
    private var titleFontRes = 0
    var titleSizeInDp = 0
        private set
    private var titleTextColorRes = 0

    var subTitleFont = 0
        private set
    var subTitleSizeInDp = 0
        private set

    private var buttonColorRes = 0
    private var buttonTextColorRes = 0
    /**
     * Kept in dp and null until set; buttonRadius converts it to pixels on each read.
     */
    private var buttonCornerRadius: Float? = null
    var buttonTextSize: Int? = null
        private set
    var buttonTextFont: Int? = null
        private set

    private var selectedProductBgResId = 0
    private var unselectedProductBgResId = 0

    private var mostPopularBgResId = 0
    var mostPopularSizeInDp = 0
        private set
    private var mostPopularFontRes = 0
    private var mostPopularTextColorRes = 0

    private var bestPriceBgResId = 0
    var bestPriceSizeInDp = 0
        private set
    private var bestPriceFontRes = 0
    private var bestPriceTextColorRes = 0

    var priceSizeInDp = 0
        private set
    private var priceFontRes = 0
    private var priceTextColorRes = 0

    var periodSizeInDp = 0
        private set
    private var periodFontRes = 0
    private var periodTextColorRes = 0

    private var featureTextColorRes = 0
    /**
     * String resource ids in the order given to setFeatureTexts; null until that setter runs.
     */
    private var featureResIds: IntArray? = null

    private var cardBgColorRes = 0
    /**
     * Replaced only by a non-empty setStoreComments call.
     */
    var comments: Array<out StoreComment>? = null
        private set

    //region Getters

    val titleTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, titleTextColorRes)?.defaultColor

    /**
     * Returns null while subTitleTextColorRes is unset; otherwise returns the default color of the
     * resolved state list.
     */
    val subTitleTextColor: Int?
        get() = subTitleTextColorRes?.let { MymColorUtils.getColorStateList(context, it)?.defaultColor }

    val buttonColor: Int?
        get() = MymColorUtils.getColorStateList(context, buttonColorRes)?.defaultColor

    val buttonTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, buttonTextColorRes)?.defaultColor

    /**
     * Converts the stored dp radius with MymUtils.dpToPx and the held context each time it is
     * read. It stays null when no radius was set.
     */
    val buttonRadius: Float?
        get() = buttonCornerRadius?.let { MymUtils.dpToPx(context, it) }

    val autoRenewableTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, autoRenewableTextColorRes)?.defaultColor

    val restoreTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, restoreTextColorRes)?.defaultColor

    val renewDescriptionTextColor: Int?
        get() = MymColorUtils.getColorStateList(
            context,
            renewDescriptionTextColorRes
        )?.defaultColor

    /**
     * Each drawable getter passes its stored id to MymDrawableUtils at read time, so a later
     * setter call changes what the next read returns.
     */
    val image: Drawable?
        get() = MymDrawableUtils.getDrawable(context, imageRes)

    val diamondIcon: Drawable?
        get() = MymDrawableUtils.getDrawable(context, diamondIconRes)

    val closeIcon: Drawable?
        get() = MymDrawableUtils.getDrawable(context, closeIconRes)

    val checkIcon: Drawable?
        get() = MymDrawableUtils.getDrawable(context, checkIconRes)

    val selectedProductBgRes: Drawable?
        get() = MymDrawableUtils.getDrawable(context, selectedProductBgResId)

    val unselectedProductBgRes: Drawable?
        get() = MymDrawableUtils.getDrawable(context, unselectedProductBgResId)

    val mostPopularBgRes: Drawable?
        get() = MymDrawableUtils.getDrawable(context, mostPopularBgResId)

    /**
     * Font getters hand back the raw font resource id without loading it.
     */
    val mostPopularFont: Int
        get() = mostPopularFontRes

    val mostPopularTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, mostPopularTextColorRes)?.defaultColor

    val bestPriceBgRes: Drawable?
        get() = MymDrawableUtils.getDrawable(context, bestPriceBgResId)

    val bestPriceFont: Int
        get() = bestPriceFontRes

    val bestPriceTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, bestPriceTextColorRes)?.defaultColor

    val priceFont: Int
        get() = priceFontRes

    val priceTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, priceTextColorRes)?.defaultColor

    val periodFont: Int
        get() = periodFontRes

    val periodTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, periodTextColorRes)?.defaultColor

    /**
     * Unlike the other color getters, this keeps the whole ColorStateList instead of only its
     * defaultColor. That way, colors tied to specific view states reach the comment card.
     */
    val commentCardBgColor: ColorStateList?
        get() = MymColorUtils.getColorStateList(context, cardBgColorRes)

    val featureTextColor: Int?
        get() = MymColorUtils.getColorStateList(context, featureTextColorRes)?.defaultColor

    /**
     * Maps each stored id through context.getString on every read and keeps the order. An empty
     * setFeatureTexts call yields an empty list, while never calling it yields null.
     */
    val features: List<String>?
        get() = featureResIds?.map { context.getString(it) }

    //endregion

    //region Setters

    fun setSubTitleFont(@FontRes subTitleFont: Int): SubscriptionDesignConfiguration {
        // Written with an explicit return this, but it behaves like the apply-based setters below.
        this.subTitleFont = subTitleFont
        return this
    }

    fun setSubTitleSizeInDp(subTitleSizeInDp: Int) = apply {
        this.subTitleSizeInDp = subTitleSizeInDp
    }

    fun setSubTitleTextColorRes(@ColorRes subTitleTextColorRes: Int) = apply {
        this.subTitleTextColorRes = subTitleTextColorRes
    }

    fun setButtonColorRes(@ColorRes buttonColorRes: Int) = apply {
        this.buttonColorRes = buttonColorRes
    }

    fun setButtonTextColorRes(@ColorRes buttonTextColorRes: Int) = apply {
        this.buttonTextColorRes = buttonTextColorRes
    }

    fun setButtonCornerRadius(radius: Float) = apply {
        this.buttonCornerRadius = radius
    }

    fun setButtonFont(buttonFont: Int) = apply {
        this.buttonTextFont = buttonFont
    }

    fun setButtonTextSize(size: Int) = apply {
        this.buttonTextSize = size
    }

    fun setImageRes(@DrawableRes imageRes: Int) = apply {
        this.imageRes = imageRes
    }

    fun setCloseIconRes(@DrawableRes closeIconRes: Int) = apply {
        this.closeIconRes = closeIconRes
    }

    fun setDiamondIconRes(@DrawableRes diamondIconRes: Int) = apply {
        this.diamondIconRes = diamondIconRes
    }

    fun setCheckIconRes(@DrawableRes checkIconRes: Int) = apply {
        this.checkIconRes = checkIconRes
    }

    fun setBestPriceTextColorRes(@ColorRes bestPriceTextColorRes: Int) = apply {
        this.bestPriceTextColorRes = bestPriceTextColorRes
    }

    fun setPriceFont(@FontRes priceFontRes: Int) = apply {
        this.priceFontRes = priceFontRes
    }

    fun setPriceTextColorRes(@ColorRes priceTextColorRes: Int) = apply {
        this.priceTextColorRes = priceTextColorRes
    }

    fun setPriceSizeInDp(priceSizeInDp: Int) = apply {
        this.priceSizeInDp = priceSizeInDp
    }

    fun setPeriodFont(@FontRes periodFontRes: Int) = apply {
        this.periodFontRes = periodFontRes
    }

    fun setPeriodTextColorRes(@ColorRes periodTextColorRes: Int) = apply {
        this.periodTextColorRes = periodTextColorRes
    }

    fun setPeriodSizeInDp(periodSizeInDp: Int) = apply {
        this.periodSizeInDp = periodSizeInDp
    }

    fun setRestoreTextColorRes(@ColorRes restoreTextColorRes: Int) = apply {
        this.restoreTextColorRes = restoreTextColorRes
    }

    fun setAutoRenewableTextColorRes(@ColorRes autoRenewableTextColorRes: Int) = apply {
        this.autoRenewableTextColorRes = autoRenewableTextColorRes
    }

    fun setRenewDescriptionTextColorRes(@ColorRes renewDescriptionTextColorRes: Int) = apply {
        this.renewDescriptionTextColorRes = renewDescriptionTextColorRes
    }

    fun setBackgroundColorsRes(
        @ColorRes vararg backgroundColorRes: Int
    ) = apply {
        // With no colors the call changes nothing, and any earlier background stays in place.
        if (backgroundColorRes.isEmpty()) {
            return@apply
        }

        val drawable = GradientDrawable()

        // A gradient needs at least two colors, so a single color is doubled
        val colorRes = when (backgroundColorRes.size) {
            // For example, a single id c becomes [c, c], which draws as one flat color. Two or
            // more ids are used in the order given.
            1 -> intArrayOf(backgroundColorRes[0], backgroundColorRes[0])
            else -> backgroundColorRes
        }

        // Each id is turned into a color int through MymResourceUtils. Ids that resolve to null
        // are dropped, and the rest keep their order.
        drawable.colors = colorRes.map { MymResourceUtils.getColor(context, it) }.filterNotNull().toIntArray()
        // The gradient runs from the top-right corner toward the bottom-left.
        drawable.orientation = GradientDrawable.Orientation.TR_BL

        // Overwrites any drawable set earlier by setBackgroundDrawableRes.
        this.backgroundDrawable = drawable
    }

    fun setBackgroundDrawableRes(@DrawableRes drawableRes: Int) = apply {
        // Loads the drawable immediately, unlike most setters, which only store an id. It also
        // replaces any gradient built by setBackgroundColorsRes.
        this.backgroundDrawable = MymDrawableUtils.getDrawable(context, drawableRes)
    }

    fun setBackgroundImageWithScaleTypeRes(
        @DrawableRes backgroundImageWithScaleTypeRes: Int,
        scaleType: ImageView.ScaleType
    ) = apply {
        // The id and scale type are always written together, so callers can read them as a matched
        // pair.
        this.backgroundImageWithScaleType = backgroundImageWithScaleTypeRes
        this.backgroundImageScaleType = scaleType
    }

    fun setTitleTextColorRes(@ColorRes titleTextColorRes: Int) = apply {
        this.titleTextColorRes = titleTextColorRes
    }

    fun setTitleSizeInDp(titleSizeInDp: Int) = apply {
        this.titleSizeInDp = titleSizeInDp
    }

    fun setTitleFont(@FontRes titleFont: Int) = apply {
        this.titleFontRes = titleFont
    }

    fun setSelectedProductBgRes(@DrawableRes selectedProductBgRes: Int) = apply {
        this.selectedProductBgResId = selectedProductBgRes
    }

    fun setUnselectedProductBgRes(@DrawableRes unselectedProductBgRes: Int) = apply {
        this.unselectedProductBgResId = unselectedProductBgRes
    }

    fun setMostPopularBgRes(@DrawableRes mostPopularBgRes: Int) = apply {
        this.mostPopularBgResId = mostPopularBgRes
    }

    fun setMostPopularSizeInDp(mostPopularSizeInDp: Int) = apply {
        this.mostPopularSizeInDp = mostPopularSizeInDp
    }

    fun setMostPopularFont(@FontRes mostPopularFontRes: Int) = apply {
        this.mostPopularFontRes = mostPopularFontRes
    }

    fun setMostPopularTextColorRes(@ColorRes mostPopularTextColorRes: Int) = apply {
        this.mostPopularTextColorRes = mostPopularTextColorRes
    }

    fun setBestPriceBgRes(@DrawableRes bestPriceBgRes: Int) = apply {
        this.bestPriceBgResId = bestPriceBgRes
    }

    fun setBestPriceSizeInDp(bestPriceSizeInDp: Int) = apply {
        this.bestPriceSizeInDp = bestPriceSizeInDp
    }

    fun setBestPriceFont(@FontRes bestPriceFontRes: Int) = apply {
        this.bestPriceFontRes = bestPriceFontRes
    }

    fun setFeatureTextColorRes(@ColorRes featureTextColorRes: Int) = apply {
        this.featureTextColorRes = featureTextColorRes
    }

    fun setCommentCardBgColorRes(@ColorRes cardBgColorRes: Int) = apply {
        this.cardBgColorRes = cardBgColorRes
    }

    fun setFeatureTexts(@StringRes vararg featureRes: Int) = apply {
        // The id array is kept here and resolved to strings only when features is read.
        this.featureResIds = featureRes
    }

    fun setStoreComments(vararg storeComment: StoreComment) = apply {
        // An empty call is ignored, so comments set earlier are kept rather than cleared.
        if (storeComment.isNotEmpty()) {
            this.comments = storeComment
        }
    }

    //endregion

}
