package com.dorredor.soundbooster.colorfuleqapp21.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Forces a square: the spec of the smaller size is used as both width and height, both
     * when measuring and when storing the measured size.
     */
    @SuppressLint("WrongCall")
    @Override
    public void onMeasure(int widthMeasureSpec,
                          int heightMeasureSpec) {
        if(MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec)){
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
        }
        else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(heightMeasureSpec, heightMeasureSpec);
        }

    }
}
