/*
 * Full-screen rating dialog that shows a header image, a description, a star bar and two buttons.
 * It delegates each choice to an AddRateListener. onCreate sets the layout, finds the views, and
 * applies RateApp styling, in that order. If the singleton is missing, it skips the views and
 * dismisses itself. Each rating change swaps the header image and switches the submit button's
 * text and opacity around RateApp.minRateForStore. The star bar zooms in and then zooms out when
 * the dialog opens.
 */
package com.dorredor.soundbooster.colorfuleqapp21.popuprate.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dorredor.soundbooster.colorfuleqapp21.popuprate.R;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.RateApp;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.common.Utils;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.listeners.AddRateListener;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymDimensionUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymDrawableUtils;
import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

public class RateAppView extends AlertDialog implements android.view.View.OnClickListener, BaseRatingBar.OnRatingChangeListener, Animation.AnimationListener {

    private final AddRateListener listener;
    /**
     * Starts as the default set and is replaced by RateApp.headers when those are set. It needs at
     * least six entries, since index 5 is read and ratings index it.
     */
    private int[] headers = Utils.headerBg;
    private MaterialButton btnStore;
    /**
     * Zero means the header follows the rating; non-zero pins one image.
     */
    private int singleHeader;
    private TextView dialogSubTitle;
    private ScaleRatingBar ratingBar;
    private ImageView headerDialog;
    private View mRootLayout;
    private final Context context;

    public RateAppView(@NonNull Context context, AddRateListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.listener = listener;
        // The dialog ignores back presses and taps outside it.
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // With no listener, button taps do nothing.
        if (listener == null) {
            return;
        }
        if (id == R.id.rate_no) {
            listener.onThanksClick();
        } else if (id == R.id.rate_yes) {
            listener.rateNowClick();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout and views are set only when the singleton exists; otherwise configureStyle
        // dismisses the dialog.
        setContent();
        if (RateApp.getInstance() != null)
            initViews();
        configureStyle();
    }

    @Override
    public void onRatingChange(BaseRatingBar baseRatingBar, float rating, boolean fromUser) {
        @StringRes
        int btnSubmitText;
        // With a threshold of 4, a user rating of 4.0 gives the submit text at full opacity. A
        // rating of 3.5, or any change not made by the user, gives the feedback text at opacity
        // 0.5.
        float submitBtnUnProtectOpacity = (float) (fromUser && rating >= RateApp.minRateForStore() ? 1.0 : 0.5);
        if (fromUser && rating >= RateApp.minRateForStore())
            btnSubmitText = R.string.mym_popup_rate_submit;
        else
            btnSubmitText = R.string.mym_popup_rate_feedback;

        if (singleHeader == 0) {
            // The cast truncates, so 3.5 stars shows headers[3] and 0 stars shows headers[0].
            headerDialog.setImageResource(headers[(int) rating]);
        }
        Log.i("ADM_rate", "rate from remote ->" + RateApp.minRateForStore());
        btnStore.setText(btnSubmitText);
        btnStore.setAlpha(submitBtnUnProtectOpacity);
        // The listener also gets the button so it can react to the new state.
        listener.onRated(baseRatingBar, rating, fromUser, btnStore);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The zoom-out gets no listener, so the zoom-in and zoom-out pair runs once.
        Animation zoomOut = AnimationUtils.loadAnimation(context, R.anim.mym_pop_rate_zoom_out);
        ratingBar.startAnimation(zoomOut);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }



    /**
     * Needs the content view set first, because findViewById returns null before setContentView.
     */
    private void initViews() {
        headerDialog = findViewById(R.id.rate_img);
        dialogSubTitle = findViewById(R.id.rate_title);
        ratingBar = findViewById(R.id.rate_stars);
        btnStore = findViewById(R.id.rate_yes);
        View mSorry = findViewById(R.id.rate_no);
        mRootLayout = findViewById(R.id.rate_dialog);

        mSorry.setOnClickListener(this);
        btnStore.setOnClickListener(this);
        ratingBar.setOnRatingChangeListener(this);
    }

    private void setContent() {
        if (RateApp.getInstance() != null)
            setContentView(R.layout.dialog_popup_rate);
    }

    @SuppressLint("RestrictedApi")
    private void configureStyle() {
        RateApp rateApp = RateApp.getInstance();
        if (rateApp == null) {
            Log.e("MYM", "init Rate module in Application class");
            dismiss();
        } else {
            Animation appearAnimation = AnimationUtils.loadAnimation(context, R.anim.mym_pop_rate_zoom_in);
            appearAnimation.setAnimationListener(this);
            ratingBar.startAnimation(appearAnimation);

            // Each zero id or null array leaves the layout's default in place.
            if (rateApp.desc != 0)
                dialogSubTitle.setText(rateApp.desc);
            if (rateApp.dialogBg != 0)
                mRootLayout.setBackgroundResource(rateApp.dialogBg);
            if (rateApp.emptyStar != 0)
                ratingBar.setEmptyDrawableRes(rateApp.emptyStar);
            if (rateApp.filledStar != 0)
                ratingBar.setFilledDrawableRes(rateApp.filledStar);
            if (rateApp.headers != null)
                headers = rateApp.headers;
            // Same fallback gradient as the store dialog, but with the dimension-based corner
            // radius; it is stored on the singleton for reuse.
            if (rateApp.submitButtonBg == null)
                rateApp.submitButtonBg = MymDrawableUtils.INSTANCE.getGradientDrawable(context, MymDimensionUtils.INSTANCE.getDimension(context, R.dimen.popup_rate_button_corner_radius), new int[]{R.color.mym_popup_rate_dialog_submit_bg_color_1, R.color.mym_popup_rate_dialog_submit_bg_color_2});
            if (rateApp.submitButtonBg != null)
                btnStore.setBackgroundDrawable(rateApp.submitButtonBg);

            if (rateApp.descTextColor != 0)
                dialogSubTitle.setTextColor(ContextCompat.getColor(context, rateApp.descTextColor));

            if (rateApp.singleHeader != 0) {
                singleHeader = rateApp.singleHeader;
                headerDialog.setImageResource(singleHeader);
            }
            // Without a single header, the dialog opens on headers[5], the last default image.
            if (rateApp.singleHeader == 0)
                headerDialog.setImageResource(headers[5]);
        }

        // The transparent window lets the root layout's own background show, and the dialog fills
        // the screen.
        if(getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout((int) WindowManager.LayoutParams.MATCH_PARENT, (int) WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onStart() {
        // Reapplies the transparent, full-size window settings each time the dialog starts.
        super.onStart();
        if(getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout((int) WindowManager.LayoutParams.MATCH_PARENT, (int) WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
