/*
 * Draws a horizontal bar waveform of a track with a playhead line, time labels and tap-to-seek.
 * setWaveform keeps raw amplitude data; once the view has been measured, adjustWaveformHeights
 * turns it into bar heights, and if data arrives earlier, onLayout does that step later.
 * onSizeChanged stores the size and bar width. onDraw colours bars as played or unplayed around
 * the progress percentage. A touch down sets progress from x and reports the matching time in ms
 * to the listener, using the length given to setDuration.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.R;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadAndroidUtils;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadTimeUtils;

public class DJPadVisualizerView_Hor extends View {

    /**
     * A percentage from 0 to 100. The initial -1 puts the playhead left of the view, so every bar
     * is drawn in the unplayed colour.
     */
    public float progress = -1;
    private static final int LINE_SCALE = 2;
    private Paint linePaint;
    private Paint linePaintEnded;
    private Paint progressPaint;
    private Paint textPaint;
    private int width;
    private int height;
    /**
     * Replaced by width divided by the bar count once bars exist.
     */
    private float lineWidth = LINE_SCALE;
    private long duration = 0;
    private float lineHeight = LINE_SCALE;

    // heights of vertical lines to draw (based on waveform data)
    private int[] waveformData = new int[0];

    // waveform data we've been given
    private int[] waveForm = new int[0];

    /**
     * A shared zero-length array used by clear and onLayout instead of null.
     */
    private int[] empty = new int[0];
    /**
     * Set in onMeasure and cleared by clear. Bar heights need a measured height, so nothing is
     * computed until this is true.
     */
    private boolean isMeasured = false;

    /**
     * True once bar heights exist for the current data; onLayout computes them only while this is
     * false.
     */
    private boolean isInitialized = false;
    private Rect bounds = new Rect();
    private ProgressChangedListener listener;
    private final float textSize;


    public interface ProgressChangedListener {
        void onProgressChanged(long progress, long totalLength);
    }


    @Override
    public void setOnTouchListener(OnTouchListener l) {
        super.setOnTouchListener(l);
    }

    public void setOnProgressChangedListener(ProgressChangedListener listener) {
        this.listener = listener;
    }

    public DJPadVisualizerView_Hor(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#FFFFFFFF"));
        textPaint.setStrokeWidth(DJPadAndroidUtils.dpToPx(1));
        textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.djpad_montserrat_regular));
        textSize = context.getResources().getDimension(R.dimen.mym_djpad_text_small);
        textPaint.setTextSize(textSize);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FF08DF33"));

        linePaintEnded = new Paint();
        linePaintEnded.setColor(Color.parseColor("#FF089CB3"));

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#FFFF16"));
        // The playhead line is 4 px wide, a raw pixel value rather than dp.
        progressPaint.setStrokeWidth(4);



    }

    /**
     * Maps raw amplitudes to bar heights. It scales values into 0–255, builds a histogram and cuts
     * the quietest 5% and loudest 1% to get a low and a high bound. Values between those bounds
     * are mapped to 0–1 and squared, then multiplied by half the measured height.
     */
    private void adjustWaveformHeights(int[] data) {
        // first adjust the scaling - the max should be 255
        double max = 1;
        // max starts at 1, so data peaking at or below 255 keeps scale 1. A peak of 510 gives a
        // scale of 0.5.
        for (int i = 0, len = data.length; i < len; i++) {
            if (data[i] > max) {
                max = data[i];
            }
        }
        double scale = 1.0;
        if (max > 255) {
            scale = 255.0 / max;
        }

        // Calculate the histogram
        int hist[] = new int[256];
        double histMax = 0;
        for (int i = 0, len = data.length; i < len; i++) {
            int val = (int) (data[i] * scale);
            if (val < 0) {
                val = 0; // These should not occur, but just in case...
            }
            if (val > 255) {
                val = 255;
            }
            if (val > histMax) {
                histMax = val;
            }
            hist[val]++;
        }

        // Normalizing
        // Dump 5% of low values. This eliminates quiet parts of the track.
        double hiValue = 0; // high value
        double loValue = 0; // low value
        // This raises loValue until the bins passed hold 5% of the samples. For example, with 200
        // samples the target is 10: bin 0 holds 4 and bin 1 holds 7, so i goes 4 then 11 and
        // loValue ends at 2. Fewer than 20 samples give a target of 0, which leaves loValue at 0.
        for (int i = 0, len = data.length; (loValue < 255) && (i < len / 20); loValue++) {
            i += hist[(int) loValue];
        }

        // Clearly, these numbers can be adjusted to taste. We try to kill all
        // values except the top 1% of the track.
        hiValue = histMax;
        // This walks down from the largest value until 1% of the samples are passed, never going
        // below 2. For example, with 200 samples the target is 2: bin 255 holds 1 and bin 254
        // holds 3, so hiValue ends at 253.
        for (int i = 0, len = data.length; (hiValue > 2.0) && (i < len / 100); hiValue--) {
            i += hist[(int) hiValue];
        }

        // Avoid divide by zero below
        double range = hiValue - loValue;
        if (range <= 0) {
            range = 1;
        }

        double[] normed = new double[data.length];

        // 'Normalize' the data
        for (int i = 0, len = data.length; i < len; i++) {
            // For example, with loValue 2 and range 100, a sample of 52 maps to 0.5 and then
            // squares to 0.25. Values outside the bounds are clamped to 0 or 1.
            double n = data[i] * scale - loValue;
            n /= range;
            if (n < 0) {
                n = 0;
            }
            if (n > 1) {
                n = 1;
            }

            // This gives a smoother-looking graph. We could add other display
            // "styles" with other types of display.
            n *= n;
            normed[i] = n;
        }

        // This uses getMeasuredHeight, which is why callers wait for isMeasured before computing.
        int drawHeight = getMeasuredHeight() / 2;
        waveformData = new int[normed.length];
        for (int i = 0; i < waveformData.length; i++) {
            waveformData[i] = (int) (normed[i] * drawHeight);
        }

        // Bar width depends on the new bar count, so it is recomputed here.
        setLineWidth();
        isInitialized = true;
    }

    /**
     * A null argument keeps the previously stored waveForm; if the view is measured, it builds
     * bars from an empty array instead. requestLayout leads to onLayout, which computes the bars
     * later if they were not built here.
     */
    public void setWaveform(int[] data) {

        if (data != null) {
            waveForm = data;
            if (isMeasured) {
                adjustWaveformHeights(data);
            }
        } else {
            if (isMeasured) {
                adjustWaveformHeights(new int[0]);
            }
        }
        requestLayout();
    }


    private void setLineWidth() {
        // The guard avoids dividing by zero. For example, 300 px and 150 bars give 2 px per bar.
        if (waveformData != null && waveformData.length > 0) {
            lineWidth = width * 1.0f / waveformData.length;
            lineHeight = height * 1.0f / waveformData.length;
        }
    }


    /**
     * Clear waveform
     */
    public void clear() {
        // Clearing isMeasured means a later setWaveform does not build bars itself. The next
        // measure and layout pass builds them through onLayout.
        duration = 0;
        waveForm = empty;
        waveformData = empty;
        isMeasured = false;
        isInitialized = false;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int top = 0;
        int bottom = top + height;
        int measuredHeight = bottom - top;
        int origin = top + measuredHeight / 2;
        float xPadding = 0;
        float pos = xPadding;
        // This converts the percentage to a pixel x. For example, width 600 and progress 25 give
        // 150.
        float prog = width * progress / 100;
        //waveform
        for (int v : waveformData) {
            // The value is scaled by (width − 20) / 255 and halved. For example, v 100 with width
            // 530 gives a half height of 100.
            final float half = v * (width - 20) / 255f / 2f;

            // pos advances before drawing, so each bar's right edge is at pos and the bar fills
            // half the slot. Bars past the playhead use the unplayed colour.
            pos += lineWidth;
            if (pos > prog) {
                canvas.drawRect(
                        pos - lineWidth / 2.0f, origin - half,
                        pos, origin + half,
                        linePaint
                );
            } else {
                canvas.drawRect(
                        pos - lineWidth / 2.0f, origin - half,
                        pos, origin + half,
                        linePaintEnded
                );
            }
        }


        int formatCount = 3;
        // Labels sit at 0, a third and two thirds of the width, plus one right-aligned at the end.
        float step = width / (formatCount * 1.0f);

        // The bounds of "00:00" set the baseline for every label and the right inset of the last
        // one.
        textPaint.getTextBounds("00:00", 0, 5, bounds);
        canvas.drawText("00:00", 0, bounds.height(), textPaint);
        if (duration > 0) {
            for (int i = 1; i < formatCount; i++) {
                // The integer math works in whole seconds. For example, a duration of 90000 ms
                // gives 30 s for i = 1 and 60 s for i = 2.
                canvas.drawText(DJPadTimeUtils.formatTimeIntervalMinSec((i * duration / 1000L) / formatCount), i * step, bounds.height() + 2, textPaint);
            }
            canvas.drawText(DJPadTimeUtils.formatTimeIntervalMinSec(duration / 1000L), (float) width - bounds.width(), bounds.height() + 2, textPaint);
        }

        // draw progress line
        canvas.drawLine(prog, top, prog, bottom, progressPaint);
        // The centre line is split at the playhead in the same played and unplayed colours as the
        // bars.
        canvas.drawLine(0, origin, prog, origin, linePaintEnded); //left
        canvas.drawLine(prog, origin, width, origin, linePaint); //right

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // This covers data that arrived before measurement: bars are built on the first layout
        // after measuring.
        super.onLayout(changed, left, top, right, bottom);
        // it's possible that setWaveForm is called *before* we are
        // measured (true when using tabs, for example). In which case, we have
        // to first adjust our heights
        if (isMeasured && !isInitialized) {
            if (waveForm != null) {
                adjustWaveformHeights(waveForm);
            } else {
                adjustWaveformHeights(empty);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The flag only records that a measure pass has happened; the size itself comes from
        // onSizeChanged.
        if (!isMeasured) {
            isMeasured = true;
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Stored for drawing and touch mapping, and the bar width is refreshed to match.
        width = w;
        height = h;
        setLineWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        float x = event.getX();

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Position comes from the horizontal coordinate. For example, a touch at half the
                // width gives 50%, and the listener gets duration/2.
                float position = 100 * x / width;
                if (listener != null) {
                    // Only a touch down seeks. Move and up are consumed without changing the
                    // position, so dragging does not scrub.
                    listener.onProgressChanged((long) (duration * x / width), duration);
                }
                progress = position;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                return true;
        }
        return super.onTouchEvent(event);
    }


    /**
     * The value is in milliseconds, because onDraw divides it by 1000 for the labels; redrawing
     * shows the new labels.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }
}
