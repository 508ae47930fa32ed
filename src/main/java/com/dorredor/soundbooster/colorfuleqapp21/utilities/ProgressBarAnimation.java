/*
 * Animation that moves a SeekBar's progress linearly between two values as it advances.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.SeekBar;

public class ProgressBarAnimation extends Animation {
    private SeekBar seekbar;
    private float from;
    private float to;

    public ProgressBarAnimation(SeekBar seekbar, float from, float to) {
        super();
        this.seekbar = seekbar;
        this.from = from;
        this.to = to;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // For example, going from 20 to 80 at interpolatedTime 0.5 gives 50. The cast truncates,
        // so 25.9 sets 25.
        float value = from + (to - from) * interpolatedTime;
        seekbar.setProgress((int) value);
    }
}
