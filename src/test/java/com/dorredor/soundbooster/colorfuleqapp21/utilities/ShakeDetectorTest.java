/*
 * Checks a ShakeDetector through its sensor callback by feeding fake accelerometer readings at
 * chosen times and recording each count the shake listener receives, so a test can assert both
 * whether a reading counts and the sequence of counts over time.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

    private final ShakeDetector detector = new ShakeDetector();
    private final List<Integer> counts = new ArrayList<>();
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    /**
     * Turns a level in g into m/s² on the z axis and a time in milliseconds into the nanosecond
     * event timestamp; for example, 3g at 1200 ms gives about 29.4 m/s² at 1,200,000,000 ns.
     */
    private void reading(float g, long atMs) {
        detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0f, 0f, g * SensorManager.GRAVITY_EARTH}).setTimestamp(atMs * 1000000).build());
    }

    @Test
    public void onlyAReadingAboveTheThresholdIsAShake() {
        detector.setOnShakeListener(counts::add);
        // One g is what a phone at rest reads, so the listener must stay silent here and just
        // below the threshold.
        reading(1f, 1000);
        reading(ShakeDetector.SHAKE_THRESHOLD_GRAVITY - 0.1f, 2000);
        assertEquals(0, counts.size());
        reading(ShakeDetector.SHAKE_THRESHOLD_GRAVITY + 0.1f, 3000);
        assertEquals(List.of(1), counts);
    }

    @Test
    public void readingsOfOneShakeCountOnceAndALongPauseStartsTheCountAgain() {
        detector.setOnShakeListener(counts::add);
        reading(3f, 1000);
        reading(3f, 1200);
        reading(3f, 1800);
        reading(3f, 6000);
        // Four readings give three listener calls: the reading at 1200 ms adds no count, the one
        // at 1800 ms makes it 2, and after the gap to 6000 ms the count starts again at 1.
        assertEquals(List.of(1, 2, 1), counts);
    }
}
