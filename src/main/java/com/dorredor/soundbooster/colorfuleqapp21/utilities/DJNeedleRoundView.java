/*
 * Draws one bitmap scaled to fit a square view and rotated about its center, and turns circular
 * finger drags into a cumulative rotation clamped to 0–7200 degrees, which is twenty full turns. A
 * touch down records the finger's angle around the center. Each move adds the change since the
 * last event to degree, then keeps the new angle as the next reference. Clockwise drags raise
 * degree, matching clockwise canvas rotation. Listeners hear of each move step except those where
 * the needle stays pinned at a limit, and of the finger lifting. setDegree notifies none of them.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public class DJNeedleRoundView extends View {

    public static final float MIN_DEGREE = 0.0f;
    public static final float MAX_DEGREE = 7200.0f;

    private final Bitmap bitmapNeedle;
    private final Matrix matrix;
    private final PaintFlagsDrawFilter paintFlagsDrawFilter;
    private RectF rectF;
    private RectF rectFBitmap;

    private int bitmapWidth;
    private int bitmapHeight;

    private int centerX;
    private int centerY;

    private float degree = MIN_DEGREE;
    /**
     * Last reference angle of the finger on getAngle's scale; it is 270 until the first touch
     * down.
     */
    private double startAngle = 180 + 90;
    /**
     * While false, onTouchEvent consumes nothing, so drags cannot change degree.
     */
    private boolean enabled = true;

    private DJNeedleChangedListener needleChangedListener;
    private DJNeedleActionMoveListener needleActionMoveListener;
    private DJNeedleActionUpListener needleActionUpListener;

    public DJNeedleRoundView(Context context) {
        super(context);
        bitmapNeedle = BitmapFactory.decodeResource(getResources(), R.drawable.img_plak);
        matrix = new Matrix();
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        init(context, null);
    }

    public DJNeedleRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);

        bitmapNeedle = BitmapFactory.decodeResource(getResources(), R.drawable.img_plak);
        matrix = new Matrix();
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // In the layout editor init is skipped, so the bitmap size stays 0 and the source
        // rectangle built in onSizeChanged is empty.
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    // Angle of the point (x, y) around (xTouch, yTouch) in degrees, counterclockwise, in [0, 360)
    private double getAngle(float xTouch, float yTouch, float x, float y) {
        // Example: a point straight right of the center gives atan2 of 0 and (180 + 180) % 360 =
        // 0. A point straight above it on screen has a smaller y, so the first argument is
        // positive and the result is 90.
        double angle = Math.atan2(yTouch - y, x - xTouch);
        return ((angle + Math.PI) * 180 / Math.PI + 180) % 360;
    }

    private void init(Context context, AttributeSet attrs) {

        // bitmapNeedle is final, so its size is read once here for the source rectangle built in
        // onSizeChanged.
        bitmapWidth = bitmapNeedle.getWidth();
        bitmapHeight = bitmapNeedle.getHeight();
    }

    public float getDegree() {
        return degree;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // setRectToRect replaces the whole matrix each frame, scaling the bitmap uniformly and
        // centering it, before the rotation is added. Both rectangles come from onSizeChanged, so
        // drawing depends on that having run.
        matrix.setRectToRect(rectFBitmap, rectF, Matrix.ScaleToFit.CENTER);
        // Degrees above 360 draw like their remainder, so 7200 looks the same as 0.
        matrix.postRotate(degree, centerX, centerY);

        canvas.setDrawFilter(paintFlagsDrawFilter);
        canvas.drawBitmap(bitmapNeedle, matrix, null);

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Both dimensions take the smaller spec, so a 400 by 600 space yields a square, keeping
        // the rotation center in the middle of the bitmap.
        if (widthSize < heightSize) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2;
        centerY = h / 2;

        rectF = new RectF(0, 0, w, h);
        rectFBitmap = new RectF(0, 0, bitmapWidth, bitmapHeight);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false leaves the event unconsumed.
        if (!enabled) {
            return false;
        }

        // getAction is not masked, so pointer actions carrying an index match no case. Those, and
        // every other unmatched action, still return true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_DOWN:
                startAngle = getAngle(centerX, centerY, event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (needleActionUpListener != null) {
                    needleActionUpListener.actionUp();
                }
                break;
            case MotionEvent.ACTION_MOVE:

                double newAngle = getAngle(centerX, centerY, event.getX(), event.getY());
                float olddegree = degree;

                // getAngle grows counterclockwise, so the old angle minus the new one is positive
                // for clockwise motion.
                float add = (float) (startAngle - newAngle);
                // A jump beyond 270 means the finger crossed the 0/360 line, so it is unwrapped.
                // For example, going from 5 to 355 gives -350, which becomes 10, a small clockwise
                // step.
                if (add > 270) {
                    add = add - 360;
                } else if (add < -270) {
                    add = add + 360;
                }
                degree = degree + add;

                if (degree < MIN_DEGREE) {
                    degree = MIN_DEGREE;
                } else if (degree > MAX_DEGREE) {
                    degree = MAX_DEGREE;
                }

                // The reference is updated even when degree was clamped, so reversing at a limit
                // moves the needle back at once rather than first unwinding the overshoot.
                startAngle = newAngle;

                // A step that starts and ends at the same limit notifies and redraws nothing. A
                // step that reaches the limit from inside still notifies once with the clamped
                // value.
                if (olddegree <= MIN_DEGREE && degree <= MIN_DEGREE) {
                    degree = MIN_DEGREE;
                } else if (olddegree >= MAX_DEGREE && degree >= MAX_DEGREE) {
                    degree = MAX_DEGREE;
                } else {

                    if (needleChangedListener != null) {
                        needleChangedListener.needleChanged(degree);
                    }

                    if (needleActionMoveListener != null) {
                        needleActionMoveListener.actionMove();
                    }

                    postInvalidate();
                }

                break;
        }

        return true;

    }

    public void setDegree(float degree) {

        // Values are clamped, so 8000 becomes 7200 and -5 becomes 0.
        this.degree = degree;

        if (degree < MIN_DEGREE) {
            this.degree = MIN_DEGREE;
        } else if (degree > MAX_DEGREE) {
            this.degree = MAX_DEGREE;
        }

        // This shifts the reference angle by the new degree. The next ACTION_DOWN overwrites it,
        // so it only affects moves that arrive without a fresh down.
        startAngle = startAngle - this.degree;

        postInvalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only this field, which onTouchEvent reads, is set; super.setEnabled is not called.
        this.enabled = enabled;
    }

    public void setNeedleChangedListener(DJNeedleChangedListener needleChangedListener) {
        this.needleChangedListener = needleChangedListener;
    }

    public void setNeedleActionMoveListener(DJNeedleActionMoveListener needleActionMoveListener) {
        this.needleActionMoveListener = needleActionMoveListener;
    }

    public void setNeedleActionUpListener(DJNeedleActionUpListener needleActionUpListener) {
        this.needleActionUpListener = needleActionUpListener;
    }
}
