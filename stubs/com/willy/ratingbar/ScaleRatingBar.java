// Stand-in for willy SimpleRatingBar (ScaleRatingBar), which is not served here: filled stars pulse when the rating changes.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScaleRatingBar extends BaseRatingBar {
    private static final long PULSE_MS = 120;

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setRating(float rating, boolean fromUser) {
        float before = this.rating;
        super.setRating(rating, fromUser);
        if (this.rating == before) {
            return;
        }
        for (int i = 0; i < NUM_STARS; i++) {
            if (isFilled(i)) {
                View star = getChildAt(i);
                star.animate().scaleX(1.2f).scaleY(1.2f).setDuration(PULSE_MS)
                        .withEndAction(() -> star.animate().scaleX(1f).scaleY(1f).setDuration(PULSE_MS));
            }
        }
    }
}
