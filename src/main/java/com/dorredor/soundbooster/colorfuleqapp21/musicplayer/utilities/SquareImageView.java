/*
 * An ImageView that reports a square size whose side follows the width it was given.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Reuses the width value for the height after normal measuring, replacing whatever height
        // the superclass computed.
        setMeasuredDimension(i, i);
    }
}
