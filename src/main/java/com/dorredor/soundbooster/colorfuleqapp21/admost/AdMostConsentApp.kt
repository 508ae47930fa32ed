/*
 * Holds optional colour and drawable resource ids for restyling the consent dialog, together with
 * the Application, as one process-wide instance. The nested Builder collects the values through
 * chainable setters. build() constructs the object and stores it in the companion, replacing
 * whatever was stored before. Readers fetch it with getInstance(), which returns null until
 * build() has run; a null field means the dialog keeps its own default.
 */
package com.dorredor.soundbooster.colorfuleqapp21.admost

import android.app.Application
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

class AdMostConsentApp(
    @ColorRes val continueButtonBgRes1: Int? = null,
    @ColorRes val continueButtonBgRes2: Int? = null,
    @ColorRes val titleColorRes: Int? = null,
    @ColorRes val text1ColorRes: Int? = null,
    @ColorRes val text2ColorRes: Int? = null,
    @ColorRes val checkBoxTextColorRes: Int? = null,
    @DrawableRes val imageLayoutDrawableRes: Int? = null,
    val app: Application
) {
    companion object {
        /**
         * Only init writes this, so it stays null until some Builder.build() call, and each later
         * build overwrites the earlier instance.
         */
        private var currentInstance: AdMostConsentApp? = null
        private fun init(app: AdMostConsentApp): AdMostConsentApp? {
            currentInstance = app
            return currentInstance
        }

        fun getInstance(): AdMostConsentApp? {
            return currentInstance
        }
    }

    /**
     * Each setter assigns its values and returns this Builder, so calls can be chained. Because
     * every parameter defaults to null, calling a setter with no argument clears that value back
     * to the dialog default.
     */
    class Builder(var app: Application) {
        @ColorRes
        var continueButtonBgRes1: Int? = null

        @ColorRes
        var continueButtonBgRes2: Int? = null

        @ColorRes
        var titleColorRes: Int? = null

        @ColorRes
        var text1ColorRes: Int? = null

        @ColorRes
        var text2ColorRes: Int? = null

        @ColorRes
        var checkBoxTextColorRes: Int? = null

        @DrawableRes
        var imageLayoutDrawableRes: Int? = null

        fun setContinueButtonBgColor(
            @ColorRes continueButtonBgRes1: Int? = null,
            @ColorRes continueButtonBgRes2: Int? = null
        ) = apply {
            this.continueButtonBgRes1 = continueButtonBgRes1
            this.continueButtonBgRes2 = continueButtonBgRes2
        }

        fun setTitleColor(@ColorRes titleColorRes: Int? = null) = apply {
            this.titleColorRes = titleColorRes
        }

        fun setText1Color(@ColorRes text1ColorRes: Int? = null) = apply {
            this.text1ColorRes = text1ColorRes
        }

        fun setText2Color(@ColorRes text2ColorRes: Int? = null) = apply {
            this.text2ColorRes = text2ColorRes
        }

        fun setCheckBoxTextColor(@ColorRes checkBoxTextColorRes: Int? = null) = apply {
            this.checkBoxTextColorRes = checkBoxTextColorRes
        }

        fun setImageLayoutDrawable(@DrawableRes imageLayoutDrawableRes: Int? = null) = apply {
            this.imageLayoutDrawableRes = imageLayoutDrawableRes
        }

        /**
         * Returns Unit rather than the built object, so the new instance can be reached only
         * through getInstance() afterwards.
         */
        fun build() {
            init(
                AdMostConsentApp(
                    continueButtonBgRes1,
                    continueButtonBgRes2,
                    titleColorRes,
                    text1ColorRes,
                    text2ColorRes,
                    checkBoxTextColorRes,
                    imageLayoutDrawableRes,
                    app
                )
            )
        }
    }
}
