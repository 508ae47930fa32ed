/*
 * Rotary knob view whose progress, 0 to 100, follows the touch angle around the view's centre.
 * onTouchEvent turns each down or move point into a sweep angle with sweepAngle and scales it to
 * progress. It stores the value through setProgress and tells the listener only when the value
 * changed. onDraw redraws the track, the filled arc and a pointer dot from the stored progress and
 * colour. NeedleRoundView shares START, SWEEP and sweepAngle, so both dials map a touch to the
 * same place.
 */
package com.dorredor.soundbooster.colorfuleqapp21.tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Rotary knob: the touched point around its centre sets the progress, 0 at the lower left through
 * a 270 degree sweep to 100 at the lower right.
 */
public class AnalogController extends View {
    /**
     * Canvas angles run clockwise from the positive x axis because y grows downward, so 135
     * degrees is the lower left.
     */
    static final float START = 135f;
    static final float SWEEP = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int color = Color.WHITE;
    private OnProgressChangedListener listener;

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Position in the sweep, 0..SWEEP degrees, of a touch at (x, y); the gap below the centre goes
     * to the nearer end.
     */
    static float sweepAngle(View view, float x, float y) {
        // atan2 gives -180 to 180 degrees with y pointing down, so 90 is straight below the
        // centre.
        double angle = Math.toDegrees(Math.atan2(y - view.getHeight() / 2f, x - view.getWidth() / 2f));
        // Adding 720 keeps the operand positive before the remainder, giving 0 to 360 clockwise
        // from START. For example, a touch straight right of centre has angle 0, and (0 - 135 +
        // 720) % 360 = 225, which is 225 of the 270 degrees.
        float fromStart = (float) ((angle - START + 720) % 360);
        // Values above 270 lie in the 90 degree gap at the bottom. Past the gap's midpoint at 315,
        // the touch is nearer the start and snaps to 0; otherwise it snaps to SWEEP. For example,
        // straight below gives 315, which is not above 315, so the result is SWEEP.
        if (fromStart > SWEEP) return fromStart > SWEEP + (360 - SWEEP) / 2 ? 0 : SWEEP;
        return fromStart;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Moves the knob without telling the listener.
     */
    public void setProgress(int progress) {
        // The clamp keeps onDraw from drawing the filled arc or the pointer beyond the 270 degree
        // track.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 85% of the smaller half-size, which leaves room for the stroke inside the
        // view bounds.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.85f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * 0.12f);
        paint.setColor(Color.DKGRAY);
        canvas.drawArc(oval, START, SWEEP, false, paint);
        paint.setColor(color);
        // Float SWEEP times int progress avoids integer truncation; progress 50 fills 135 of the
        // 270 degrees.
        canvas.drawArc(oval, START, SWEEP * progress / 100, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r * 0.7f, paint);
        // The pointer sits at the same angle as the end of the filled arc, halfway out from the
        // centre.
        double pointer = Math.toRadians(START + SWEEP * progress / 100);
        paint.setColor(color);
        canvas.drawCircle(cx + (float) Math.cos(pointer) * r * 0.5f, cy + (float) Math.sin(pointer) * r * 0.5f, r * 0.1f, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once a press starts on the knob, a scrolling parent can no longer take the drag away.
        if (event.getAction() == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // For example, 225 degrees becomes round(225 * 100 / 270) = 83.
            int p = Math.round(sweepAngle(this, event.getX(), event.getY()) * 100 / SWEEP);
            // setProgress does not notify, so the listener is called here, and only for a real
            // change.
            if (p != progress) {
                setProgress(p);
                if (listener != null) listener.onProgressChanged(p);
            }
        }
        // Consuming every event keeps the move events coming to this view.
        return true;
    }
}
