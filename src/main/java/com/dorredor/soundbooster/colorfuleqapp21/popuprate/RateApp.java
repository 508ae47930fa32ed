/*
 * Holds the rating popup's look settings as one process-wide instance. Builder collects resource
 * ids and a submit-button drawable, and build() creates a RateApp and stores it through init.
 * After that, getInstance returns it; before that, getInstance returns null, which RateAppView
 * checks before building its views. Fields left at 0 or null are treated by the dialogs as "keep
 * the default". minRateForStore supplies the rating threshold that RateAppView compares against.
 */
package com.dorredor.soundbooster.colorfuleqapp21.popuprate;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymDimensionUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymDrawableUtils;

import java.lang.ref.WeakReference;

public class RateApp {

    /**
     * Set only by init, which Builder.build calls; it stays null until then, and each later build
     * replaces it.
     */
    private static RateApp INSTANCE;

    public Application app;
    /**
     * For every resource-id field, a value of 0 means unset, and RateAppView skips it and keeps
     * the layout's default.
     */
    @DrawableRes
    public int dialogBg;
    /**
     * Header drawables indexed by whole rating value; when null, RateAppView keeps Utils.headerBg.
     */
    public int[] headers;
    @DrawableRes
    public int filledStar;
    @DrawableRes
    public int emptyStar;
    @StringRes
    public int desc;
    @ColorRes
    public int submitButtonTextColor;
    @ColorRes
    public int descTextColor;
    /**
     * When non-zero, RateAppView shows this one image and stops swapping headers on rating
     * changes.
     */
    @DrawableRes
    public int singleHeader;
    /**
     * May be null here; the dialogs then build a default gradient and store it back into this
     * field, so later dialogs reuse that same drawable.
     */
    public GradientDrawable submitButtonBg;


    public RateApp(Application app, @DrawableRes int dialogBg, int[] headers, @DrawableRes int filledStar, @DrawableRes int emptyStar, @StringRes int desc , GradientDrawable submitButtonBg, @ColorRes int submitButtonTextColor, int descTextColor, @DrawableRes int singleHeader) {
        this.app = app;
        this.dialogBg = dialogBg;
        this.headers = headers;
        this.filledStar = filledStar;
        this.emptyStar = emptyStar;
        this.desc = desc;
        this.submitButtonBg = submitButtonBg;
        this.submitButtonTextColor = submitButtonTextColor;
        this.descTextColor = descTextColor;
        this.singleHeader = singleHeader;
    }

    /**
     * @return Instance of RateApp singleton class
     */
    public static RateApp getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the given instance as the singleton and returns it.
     */
    private static RateApp init(RateApp rateApp) {
        INSTANCE = rateApp;
        return rateApp;
    }

    /**
     * Reads the long at key min_rate_limit_to_go_store from RemoteConfigHelper's configs and falls
     * back to 4 when it is 0 or above 5. So a config of 3 gives 3, 0 gives 4, and 7 gives 4.
     */
    public static int minRateForStore() {
        long minRate = RemoteConfigHelper.getConfigs().getLong("min_rate_limit_to_go_store");
        return (minRate == 0L || minRate > 5) ? 4 : (int) minRate;
    }

    /**
     * Builder class. Use this to add custom parameters.
     */
    public static class Builder {

        /**
         * Holds the application context weakly; build and setSubmitBgColor read it through get().
         */
        private final WeakReference<Context> context;


        @DrawableRes
        private int dialogBg;
        private int[] headers;
        @DrawableRes
        private int filledStar;
        @DrawableRes
        private int emptyStar;
        @StringRes
        private int desc;
        @ColorRes
        private int submitButtonTextColor;
        @ColorRes
        private int descTextColor;
        @DrawableRes
        private int singleHeader;
        private int maybeLaterBg;
        private GradientDrawable submitButtonBg;

        public Builder(@NonNull Application app) {
            this.context = new WeakReference<>(app.getApplicationContext());
        }

        /**
         * Passes every collected value to a new RateApp and makes it the singleton; setters never
         * called leave their fields at 0 or null, which the dialogs read as defaults.
         */
        public void build() {
            Application application = (Application) context.get().getApplicationContext();
            RateApp.init(new RateApp(application, dialogBg, headers, filledStar, emptyStar, desc , submitButtonBg, submitButtonTextColor, descTextColor, singleHeader));
        }

        public Builder setBackground(@DrawableRes int drawable) {
            dialogBg = drawable;
            return this;
        }

        public Builder setDescription(@StringRes int description) {
            desc = description;
            return this;
        }
        public Builder setDescriptionTextColor(@ColorRes int color) {
            descTextColor = color;
            return this;
        }

        public Builder setEmptyStar(@DrawableRes int drawable) {
            emptyStar = drawable;
            return this;
        }

        public Builder setFilledStar(@DrawableRes int drawable) {
            filledStar = drawable;
            return this;
        }

        public Builder setHeaders(int[] drawables) {
            headers = drawables;
            return this;
        }
        public Builder setSingleHeader(@DrawableRes int drawable) {
            singleHeader = drawable;
            return this;
        }

        /**
         * Builds the gradient immediately from the two color resources, using the corner radius
         * from popup_rate_button_corner_radius, so the context must still be reachable when this
         * is called.
         */
        public Builder setSubmitBgColor(@ColorRes Integer startColor, @ColorRes Integer endColor) {
            submitButtonBg = MymDrawableUtils.INSTANCE.getGradientDrawable(context.get(), MymDimensionUtils.INSTANCE.getDimension(context.get(), R.dimen.popup_rate_button_corner_radius), new int[]{startColor, endColor});
            return this;
        }
        public Builder setSubmitButtonTextColor(@ColorRes int color) {
            submitButtonTextColor = color;
            return this;
        }
    }
}
