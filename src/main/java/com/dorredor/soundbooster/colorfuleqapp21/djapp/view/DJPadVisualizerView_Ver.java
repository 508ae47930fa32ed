/*
 * Draws an audio waveform vertically, one horizontal bar per sample from top to bottom, with time
 * labels down the left edge and a horizontal line marking playback progress. setWaveform stores
 * the raw samples, and once the view has been measured, adjustWaveformHeights turns them into
 * 0..255 bar sizes in waveformData. onSizeChanged and setLineWidth then split the view height
 * evenly among those bars. onLayout performs that normalization if setWaveform ran before the
 * first measure. A tap stores a new progress percentage, reports a matching position to the
 * listener and redraws.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.R;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadAndroidUtils;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadTimeUtils;

public class DJPadVisualizerView_Ver extends View {
    private int width;
    private int height;
    private float lineWidth;
    private float lineHeight;
    private static final int LINE_SCALE = 2;
    /**
     * Progress as a percentage of the view height; at the initial -1, progressY is negative, so
     * every bar uses linePaint and the progress line sits above the top edge.
     */
    public float progress=-1;

    private final float textSize;
    private Paint textPaint;
    private Paint linePaint, linePaintEnded, progressPaint;
    private ProgressChangedListener listener;

    private long duration = 0;
    /**
     * waveformData holds the normalized 0..255 values that onDraw reads, waveForm holds the last
     * raw array given to setWaveform, and empty is a shared zero-length array used when resetting.
     */
    private int[] waveformData= new int[]{};
    private int[] waveForm= new int[]{};
    private int[] empty= new int[]{};
    /**
     * isMeasured is set on the first onMeasure and cleared by clear; isInitialized marks that
     * waveformData matches waveForm, so onLayout does not normalize again.
     */
    private boolean isMeasured = false;
    private boolean isInitialized = false;

    public DJPadVisualizerView_Ver(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineWidth = LINE_SCALE;
        lineHeight = LINE_SCALE;
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#FFFFFFFF"));
        textPaint.setStrokeWidth(DJPadAndroidUtils.dpToPx(1));
        textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.djpad_montserrat_regular));
        textSize = context.getResources().getDimension(R.dimen.mym_djpad_text_small);
        textPaint.setTextSize(textSize);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FF08DF33"));
        linePaintEnded= new Paint();
        linePaintEnded.setColor(Color.parseColor("#FF089CB3"));
        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#FFFF16"));
        progressPaint.setStrokeWidth(4);
    }


    /**
     * A null array leaves waveForm unchanged but empties the drawn bars when already measured;
     * before measurement, the work is deferred to onLayout, which requestLayout brings about.
     */
    public void setWaveform(int[] waveform) {
        if (waveform != null) {
            waveForm = waveform;
            if (isMeasured) adjustWaveformHeights(waveForm);
        } else {
            if (isMeasured) adjustWaveformHeights(new int[0]);
        }
        requestLayout();
    }

    /**
     * With no data, the previous sizes stay, starting at LINE_SCALE; for example, a height of 1000
     * with 500 samples gives each bar a 2 px slot.
     */
    private void setLineWidth() {
        if (waveformData != null && waveformData.length > 0) {
            lineWidth = (width * 1.0f) / waveformData.length;
            lineHeight= (height * 1.0f) / waveformData.length;
        }
    }

    /**
     * Resetting both flags means new data is normalized only after a later measure and layout
     * pass.
     */
    public void clear() {
        duration=0L;
        waveForm =empty;
        waveformData = empty;
        isMeasured = false;
        isInitialized = false;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // midWidth is the midpoint between x = 110 and the right edge, so bars and the centre axis
        // are centred in that span.
        int midWidth = (width + 110) / 2;
        float lineY=0.0f;
        float lineX;
        float progressY=(height *progress)/100;
        for (int waveformDatum : waveformData) {
            // A value of 255 spans width - 130; for a width of 1000 that is 870 px centred at 555,
            // so x from 120 to 990, and a value of 0 draws nothing.
            lineX=( waveformDatum *(width-130))/255f;
            // lineY advances before drawing, so each bar's bottom edge sits at lineY and it fills
            // only the lower half of its slot.
            lineY+=lineHeight;
            // Bars lying wholly or partly below the progress line use linePaint; those at or above
            // it use linePaintEnded.
            if(lineY>progressY)
                canvas.drawRect(midWidth-(lineX / 2), lineY-(lineHeight/2), midWidth+(lineX / 2), lineY, linePaint);
            else
                canvas.drawRect(midWidth-(lineX / 2), lineY-(lineHeight/2), midWidth+(lineX / 2), lineY, linePaintEnded);
        }
        int k = 3;
        // The height is cut into thirds: labels go at the top, at one and two thirds, and at the
        // bottom.
        float intervalY = (this.height / (k * 1.0f));

        // The baseline is placed at textSize so the first label is not clipped by the top edge.
        canvas.drawText("00:00", 0, 0+textSize, textPaint);
        if(duration>0){
            for (int i = 1; i < k; i++) {
                // Integer division is applied in order; for a duration of 90000, the labels get 30
                // and 60 seconds.
                canvas.drawText(DJPadTimeUtils.formatTimeIntervalMinSec(i * this.duration / 1000 / k), 0, i * intervalY, textPaint);
            }
            canvas.drawText(DJPadTimeUtils.formatTimeIntervalMinSec(this.duration / 1000), 0, this.height, textPaint);
        }
        // The progress line and the two halves of the centre axis below use the same progressY as
        // the bar colouring, so they change colour together.
        canvas.drawLine(110,progressY,width,progressY,progressPaint);
        canvas.drawLine(midWidth,0,midWidth,progressY,linePaintEnded);
        canvas.drawLine(midWidth,progressY,midWidth,height,linePaint);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // This runs once per measure cycle because adjustWaveformHeights sets isInitialized.
        if (isMeasured && !isInitialized) {
            if (waveForm != null)
                adjustWaveformHeights(waveForm);
            else
                adjustWaveformHeights(empty);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the flag is recorded; the measured size is left to View.
        if (!isMeasured) {
            isMeasured = true;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;
        // Recomputes bar slots for existing data whenever the size changes.
        setLineWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The tap position becomes a percentage; for example, y = 200 in an 800 px view
                // gives 25, and with a duration of 120000 the listener gets 30000.
                float progress=(y*100)/height;
                // The listener is called before this.progress is updated and the view redrawn.
                if (listener != null)  listener.onProgressChanged((long)((duration* y )/ this.height), duration);
                this.progress=progress;
                invalidate();
                return true;
            }
            // Move and up events are consumed without moving progress, so only the initial touch
            // seeks; returning true on down keeps the gesture coming here.
            case MotionEvent.ACTION_MOVE: {
                return true;
            }
            case MotionEvent.ACTION_UP: {
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * The labels divide this value by 1000 before formatting; zero hides all labels except
     * "00:00".
     */
    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }

    /**
     * Maps raw samples to bar sizes in four steps. It squeezes them into 0..255 when the peak
     * exceeds 255, then trims the quietest 5% and loudest 1% by histogram. It then rescales to
     * 0..1 and squares, and finally scales to the 0..255 range that onDraw expects.
     */
    private void adjustWaveformHeights(int[] input) {
        int n = input.length;
        // Starting at 1.0 keeps normFactor at 1 for empty, all-zero or all-negative input.
        double maxVal = 1.0;
        for (int i = 0; i < n; i++) if (input[i] > maxVal) maxVal = input[i];
        double normFactor = 1.0;
        // For example, a peak of 510 gives a factor of 0.5.
        if (maxVal > 255.0) normFactor = 255.0 / maxVal;
        double sampleMax = 0;
        double sampleMin = 0;
        int[] hist = new int[256];
        for (int i = 0; i < n; i++) {
            // Negative samples are counted in bucket 0 and any overshoot in bucket 255, so the
            // histogram index is always valid.
            int h = (int) (input[i] * normFactor);
            if (h < 0) h = 0;
            if (h > 255) h = 255;
            if (h > sampleMax) sampleMax = h;
            hist[h]++;
        }
        // Skip the quietest 5% and the loudest 1% of samples when picking the range
        for (int total = 0; sampleMin < 255.0; ) {
            // n / 20 uses integer division; below 20 samples the threshold is 0, so sampleMin
            // stays 0, and for 1000 samples it stops once at least 50 are counted.
            if (sampleMin >= 255.0 || total >= n / 20) break;
            total += hist[(int) sampleMin];
            sampleMin++;
        }
        for (int total = 0; sampleMax > 2.0; ) {
            // The walk down from the highest bucket stops at 2; below 100 samples nothing is
            // trimmed from the top.
            if (sampleMax <= 2.0 || total >= n / 100) break;
            total += hist[(int) sampleMax];
            sampleMax--;
        }
        double[] newArray = new double[n];
        double range = sampleMax - sampleMin;
        // When every sample falls in one bucket, the range would be 0, so 1.0 avoids dividing by
        // zero.
        if (range <= 0.0) range = 1.0;
        for (int i = 0; i < n; i++) {
            // This reads the unclamped raw value times normFactor, so values outside the trimmed
            // range are clamped to 0 or 1 just below.
            double h = (input[i] * normFactor - sampleMin) / range;
            if (h < 0.0) h = 0.0;
            if (h > 1.0) h = 1.0;
            // Squaring favours louder samples: 0.5 becomes 0.25, which the cast below turns into
            // 63.
            h = h * h;
            newArray[i] = h;
        }
        int maxHeight = 255;
        waveformData = new int[n];
        for (int i = 0; i < n; i++) waveformData[i] = (int) (newArray[i] * maxHeight);
        // Bar slots are recomputed for the new sample count before the flag stops onLayout
        // repeating this work.
        setLineWidth();
        isInitialized = true;
    }

    /**
     * Only one listener is kept; a new call replaces the old one.
     */
    public void setOnProgressChangedListener(ProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Only forwards to View; under View's rules, a touch listener that returns true stops
     * onTouchEvent from running, including the progress seek.
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        super.setOnTouchListener(listener);
    }

    /**
     * Receives duration * y / height as the position and the current duration.
     */
    public interface ProgressChangedListener {
        void onProgressChanged(long progress, long duration);
    }

}
