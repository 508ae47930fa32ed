/*
 * Callbacks from the rating view: button taps for thanks and rate-now, and star changes with
 * whether the user made them.
 */
package com.dorredor.soundbooster.colorfuleqapp21.popuprate.listeners;

import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.BaseRatingBar;

public interface AddRateListener {
    void onThanksClick();

    void rateNowClick();

    void onRated(BaseRatingBar ratingBar, float rating, boolean fromUser, MaterialButton submitButton);
}
