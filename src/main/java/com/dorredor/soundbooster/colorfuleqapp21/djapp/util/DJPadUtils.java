/*
 * Keeps the screen width in dp, captured by init, and derives the waveform scroll speed and sample
 * count from it. It also holds a global recording flag. init must run first, or the width stays 0.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.util;

import android.app.Application;
import android.content.Context;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadAndroidUtils;

public class DJPadUtils {
    private static float screenWidthDp;
    private static boolean isRecording;

    /**
     * Pixels progress
     */
    public static float getDpPerSecond(float duration) {
        // Tracks longer than 20 s span 1.5 screen widths. For example, 400 dp and 60 s gives 400 ×
        // 1.5 / 60 = 10 dp per second. Shorter tracks use a fixed 25.
        if (duration > 20) {
            return screenWidthDp * 1.5f / duration;
        } else {
            return 25f;
        }
    }

    /**
     * Long waveform count
     */
    public static int getLongWaveformSampleCount() {
        // For example, a 360 dp screen gives 540 samples, which matches that 1.5-screen span.
        return (int) (screenWidthDp * 1.5f);
    }

    public static void init(Application application) {
        Context context = application.getApplicationContext();
        int px = DJPadAndroidUtils.getScreenWidth(context);
        screenWidthDp = DJPadAndroidUtils.pxToDp(px);
    }

    public static boolean isRecording() {
        return isRecording;
    }

    public static void setRecording(boolean recording) {
        isRecording = recording;
    }

}
