package com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities;

import android.content.Context;
import android.util.AttributeSet;

import com.dorredor.soundbooster.colorfuleqapp21.utilities.VerticalSeekBar;

/**
 * The vertical volume bar of the meditation screens.
 */
public class MedVerticalSeekBar extends VerticalSeekBar {

    public MedVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Re-lays the rotated bar so the thumb sits at the progress set from code.
     */
    public void updateThumb() {
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        invalidate();
    }
}
