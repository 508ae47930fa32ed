/*
 * Gauge view whose needle angle, 0 to 270 degrees, follows the touch around the view's centre. It
 * reuses AnalogController's START angle and sweepAngle mapping but keeps the raw degree instead of
 * a 0 to 100 progress. onTouchEvent stores the angle through setDegree and calls needleChanged
 * only when it differs. onDraw draws the track, the filled arc, 11 tick marks, the needle and its
 * hub in turn.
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

import com.dorredor.soundbooster.colorfuleqapp21.listeners.NeedleChangedListener;

/**
 * Gauge dial with a needle: the touched point around its centre turns the needle from 0 (lower
 * left) to MAX_DEGREE (lower right), reported in degrees.
 */
public class NeedleRoundView extends View {
    /**
     * Tied to the knob's sweep, so changing SWEEP changes both dials together.
     */
    public static final float MAX_DEGREE = AnalogController.SWEEP;
    private static final int TICKS = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float degree;
    private int color = Color.WHITE;
    private NeedleChangedListener needleChangedListener;

    public NeedleRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the needle without telling the listener.
     */
    public void setDegree(float degree) {
        // The clamp keeps the arc and the needle on the track for any value a caller passes.
        this.degree = Math.max(0, Math.min(MAX_DEGREE, degree));
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setNeedleChangedListener(NeedleChangedListener needleChangedListener) {
        this.needleChangedListener = needleChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 90% of the smaller half-size, leaving room for the stroke.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * 0.06f);
        paint.setColor(Color.DKGRAY);
        canvas.drawArc(oval, AnalogController.START, MAX_DEGREE, false, paint);
        paint.setColor(color);
        // The filled arc's length in degrees equals the needle angle directly.
        canvas.drawArc(oval, AnalogController.START, degree, false, paint);

        paint.setStrokeWidth(r * 0.02f);
        // i runs from 0 to TICKS inclusive, giving 11 ticks 27 degrees apart, with the first and
        // last at the ends of the arc.
        for (int i = 0; i <= TICKS; i++) {
            double a = Math.toRadians(AnalogController.START + MAX_DEGREE * i / TICKS);
            float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
            // Each tick runs from 80% to 90% of the radius, inside the arc.
            canvas.drawLine(cx + cos * r * 0.8f, cy + sin * r * 0.8f, cx + cos * r * 0.9f, cy + sin * r * 0.9f, paint);
        }

        // The needle starts at START, so degree 0 points to the lower left, as the arc does.
        double needle = Math.toRadians(AnalogController.START + degree);
        paint.setStrokeWidth(r * 0.04f);
        // The needle reaches 75% of the radius, stopping short of the ticks.
        canvas.drawLine(cx, cy, cx + (float) Math.cos(needle) * r * 0.75f, cy + (float) Math.sin(needle) * r * 0.75f, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, r * 0.08f, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once a press starts on the dial, a scrolling parent can no longer take the drag away.
        if (event.getAction() == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // sweepAngle already snaps touches in the bottom gap to 0 or MAX_DEGREE, so d is in
            // range before setDegree clamps it.
            float d = AnalogController.sweepAngle(this, event.getX(), event.getY());
            // This is an exact float comparison, so almost any move counts as a change and is
            // reported.
            if (d != degree) {
                setDegree(d);
                if (needleChangedListener != null) needleChangedListener.needleChanged(d);
            }
        }
        // Consuming every event keeps the move events coming to this view.
        return true;
    }
}
