/*
 * View that draws 32 bars from audio waveform captures. setPlayer attaches a Visualizer to an
 * audio session and registers this view for waveform callbacks only. Each capture is copied into
 * waveform and a redraw is posted. onDraw splits that copy into equal slices and draws each
 * slice's peak as a bar rising from the bottom. setPlayer calls release first, so the view holds
 * at most one Visualizer.
 */
package com.dorredor.soundbooster.colorfuleqapp21.tasks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bars of the loudness of what plays on an audio session, from the waveform that
 * android.media.audiofx.Visualizer captures.
 */
public class CustomVisualizer extends View implements Visualizer.OnDataCaptureListener {
    private static final int BARS = 32;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Visualizer visualizer;
    private byte[] waveform;

    public CustomVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * Starts capturing the session (needs RECORD_AUDIO).
     */
    public void setPlayer(int audioSessionId) {
        // Any earlier Visualizer is freed before a new one is made.
        release();
        visualizer = new Visualizer(audioSessionId);
        // BARS * 8 = 256 bytes per capture, so each bar covers 8 samples.
        visualizer.setCaptureSize(BARS * 8);
        // Captures come at half the maximum rate; true and false ask for waveform data but not FFT
        // data.
        visualizer.setDataCaptureListener(this, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
        // The copy gives onDraw a fixed snapshot, and postInvalidate can be called from a thread
        // other than the UI thread.
        this.waveform = waveform.clone();
        postInvalidate();
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the first capture, or when fewer than 32 bytes arrive, which
        // would make perBar zero.
        if (waveform == null || waveform.length < BARS) return;
        float barWidth = getWidth() / (float) BARS;
        // Bytes past BARS * perBar are left out when the length does not divide evenly.
        int perBar = waveform.length / BARS;
        for (int bar = 0; bar < BARS; bar++) {
            // 8-bit unsigned samples around 128: the bar is the largest swing in its slice.
            int peak = 0;
            for (int i = bar * perBar; i < (bar + 1) * perBar; i++) {
                peak = Math.max(peak, Math.abs((waveform[i] & 0xFF) - 128));
            }
            // A peak of 128 reaches the top and 0 draws nothing; for example, a peak of 64 puts
            // the top at half the height.
            float top = getHeight() * (1 - peak / 128f);
            // The 1 px inset on each side leaves a gap between neighbouring bars.
            canvas.drawRect(bar * barWidth + 1, top, (bar + 1) * barWidth - 1, getHeight(), paint);
        }
    }
}
