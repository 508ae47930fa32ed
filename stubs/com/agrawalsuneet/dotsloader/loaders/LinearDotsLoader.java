// Stand-in for agrawalsuneet DotsLoader (LinearDotsLoader), which is not served here: a row of dots whose highlight runs along while shown.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LinearDotsLoader extends View {
    private static final int DOTS = 5;
    private static final long STEP_MS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int defaultColor = Color.LTGRAY;
    private int selectedColor = Color.DKGRAY;
    private int firstShadowColor = Color.GRAY;
    private int secondShadowColor = Color.GRAY;
    private int selected;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            selected = (selected + 1) % DOTS;
            invalidate();
            if (isShown()) {
                postDelayed(this, STEP_MS);
            }
        }
    };

    /**
     * Custom attributes are ignored: five dots, 5dp radius, 6dp gap and a 300ms step are fixed,
     * whereas the library reads these from its loader XML attributes.
     */
    public LinearDotsLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 5 * density;
        gap = 6 * density;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setFirstShadowColor(int color) {
        firstShadowColor = color;
        invalidate();
    }

    public void setSecondShadowColor(int color) {
        secondShadowColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(DOTS * 2 * radius + (DOTS - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < DOTS; i++) {
            int behind = (selected - i + DOTS) % DOTS;
            paint.setColor(behind == 0 ? selectedColor : behind == 1 ? firstShadowColor
                    : behind == 2 ? secondShadowColor : defaultColor);
            canvas.drawCircle(getPaddingLeft() + radius + i * (2 * radius + gap), cy, radius, paint);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(step);
        if (isShown()) {
            postDelayed(step, STEP_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
