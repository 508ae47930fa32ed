/*
 * Seek bar laid out and drawn turned by 90 degrees, with 0 at the bottom. Size and measurement
 * swap width and height before passing them to AppCompatSeekBar. onDraw rotates the canvas so the
 * parent's horizontal drawing appears vertical. onTouchEvent computes progress from the touch
 * height itself. The listener is also kept in a field, because the touch code calls its start and
 * stop callbacks directly.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar drawn bottom to top: the bottom is 0 and the top is max.
 */
public class VerticalSeekBar extends AppCompatSeekBar {
    /**
     * The same listener given to the superclass, kept so onTouchEvent can send the start and stop
     * events itself.
     */
    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapped, so the superclass lays out its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are swapped so the superclass measures a horizontal bar, and the result is
        // swapped back for the vertical view.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 degrees turns the track to point upward; the translate by -height moves
        // the rotated drawing back inside the view.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Running onSizeChanged again makes the superclass place the thumb for the new progress in
        // the swapped size.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar does not consume touches, so they go to views behind it.
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) listener.onStartTrackingTouch(this);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The track height without padding, kept at least 1 so the division below never
                // divides by zero.
                int height = Math.max(1, getHeight() - getPaddingTop() - getPaddingBottom());
                float fromBottom = getHeight() - getPaddingBottom() - event.getY();
                // The fraction is clamped to the range 0 to 1. For example, with a 200 px track, a
                // touch 50 px above the bottom padding and max 100, the result is round(100 *
                // 0.25) = 25.
                int progress = Math.round(getMax() * Math.max(0f, Math.min(1f, fromBottom / height)));
                // The superclass is updated only on a change, and onSizeChanged repositions the
                // thumb as setProgress does.
                if (progress != getProgress()) {
                    super.setProgress(progress);
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                }
                break;
        }
        // Stop comes after the last progress update of the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) listener.onStopTrackingTouch(this);
        return true;
    }
}
