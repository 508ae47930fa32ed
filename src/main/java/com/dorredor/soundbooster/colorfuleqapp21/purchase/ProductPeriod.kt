/*
 * Maps a RevenueCat package type to display strings and, for the two highlighted types, to label
 * styling. The label methods all go through pick, which takes the best-price value for ANNUAL, the
 * most-popular value for MONTHLY and null for every other type. Styling values come from an
 * optional design configuration, and a null design gives null for every style.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.revenuecat.purchases.PackageType

/**
 * Texts and label styles of a subscription period. The annual package is labelled "best price"
 * and the monthly one "most popular", styled by the design's bestPrice and mostPopular settings.
 */
object ProductPeriod {

    /**
     * The unit a price is paid per, e.g. "year"; empty for a type without a period.
     */
    fun getPeriodString(context: Context, type: PackageType?): String = when (type) {
        // A null type falls to the else branch, as LIFETIME does, and yields an empty string
        // rather than null.
        PackageType.ANNUAL -> context.getString(R.string.subs_period_year)
        PackageType.SIX_MONTH -> context.getString(R.string.subs_period_6_months)
        PackageType.THREE_MONTH -> context.getString(R.string.subs_period_3_months)
        PackageType.TWO_MONTH -> context.getString(R.string.subs_period_2_months)
        PackageType.MONTHLY -> context.getString(R.string.subs_period_month)
        PackageType.WEEKLY -> context.getString(R.string.subs_period_week)
        else -> ""
    }

    fun getPackageTypeString(context: Context, type: PackageType?): String? = when (type) {
        // Unlike getPeriodString, LIFETIME has a label here, and other types give null instead of
        // an empty string.
        PackageType.LIFETIME -> context.getString(R.string.subs_type_lifetime)
        PackageType.ANNUAL -> context.getString(R.string.subs_type_annual)
        PackageType.SIX_MONTH -> context.getString(R.string.subs_type_6_months)
        PackageType.THREE_MONTH -> context.getString(R.string.subs_type_3_months)
        PackageType.TWO_MONTH -> context.getString(R.string.subs_type_2_months)
        PackageType.MONTHLY -> context.getString(R.string.subs_type_monthly)
        PackageType.WEEKLY -> context.getString(R.string.subs_type_weekly)
        else -> null
    }

    /**
     * pick returns a string resource id, which is resolved only when it is non-null, so other
     * types give null.
     */
    fun getPeriodDescriptionString(context: Context, type: PackageType?): String? =
        pick(type, R.string.subs_best_price, R.string.subs_most_popular)?.let { context.getString(it) }

    /**
     * The design provides the Drawable itself, so it is returned without loading a resource.
     */
    fun getPeriodDescriptionBackground(
        context: Context, type: PackageType?, design: SubscriptionDesignConfiguration?
    ): Drawable? = pick(type, design?.bestPriceBgRes, design?.mostPopularBgRes)

    fun getPeriodDescriptionTextColor(
        context: Context, type: PackageType?, design: SubscriptionDesignConfiguration?
    ): Int? = pick(type, design?.bestPriceTextColor, design?.mostPopularTextColor)

    /**
     * Null when the design sets no size.
     */
    fun getPeriodDescriptionSizeInDp(
        context: Context, type: PackageType?, design: SubscriptionDesignConfiguration?
    ): Int? = pick(type, design?.bestPriceSizeInDp, design?.mostPopularSizeInDp)?.takeIf { it > 0 }

    /**
     * The value is a font resource id. 0 or below gives null, and any other id is loaded with
     * ResourcesCompat.getFont, which can also return null.
     */
    fun getPeriodDescriptionFont(
        context: Context, type: PackageType?, design: SubscriptionDesignConfiguration?
    ): Typeface? = pick(type, design?.bestPriceFont, design?.mostPopularFont)
        ?.takeIf { it > 0 }?.let { ResourcesCompat.getFont(context, it) }

    /**
     * T is inferred at each call, so one branch rule serves strings, drawables, colors, sizes and
     * fonts alike.
     */
    private fun <T> pick(type: PackageType?, bestPrice: T?, mostPopular: T?): T? = when (type) {
        PackageType.ANNUAL -> bestPrice
        PackageType.MONTHLY -> mostPopular
        else -> null
    }
}
