// Stand-in for willy SimpleRatingBar (BaseRatingBar), which is not served here: a row of five star images; tapping one rates up to it.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    static final int NUM_STARS = 5;

    float rating;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private OnRatingChangeListener listener;

    /**
     * XML attributes reach only LinearLayout here, so there are always five stars and no step size
     * or drawables are read from attrs, unlike SimpleRatingBar.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        emptyDrawable = context.getDrawable(android.R.drawable.star_big_off);
        filledDrawable = context.getDrawable(android.R.drawable.star_big_on);
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            float value = i + 1;
            star.setOnClickListener(v -> setRating(value, true));
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        fillStars();
    }

    public void setEmptyDrawableRes(int resId) {
        emptyDrawable = getContext().getDrawable(resId);
        fillStars();
    }

    public void setFilledDrawableRes(int resId) {
        filledDrawable = getContext().getDrawable(resId);
        fillStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    protected void setRating(float rating, boolean fromUser) {
        rating = Math.max(0, Math.min(NUM_STARS, rating));
        if (rating == this.rating) {
            return;
        }
        this.rating = rating;
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
        fillStars();
    }

    /** A star shows filled once the rating reaches at least its half. */
    boolean isFilled(int star) {
        // A rating of 2.5 shows the third star (index 2) fully filled, where the library fills
        // stars only partly.
        return star + 0.5f <= rating;
    }

    void fillStars() {
        for (int i = 0; i < NUM_STARS; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(isFilled(i) ? filledDrawable : emptyDrawable);
        }
    }
}
