/*
 * Plays the next sound from DataHelper.FART_FARTS on each shake reported by ShakeDetector, which
 * is fed by the accelerometer. The sensor listener is registered in onResume and removed in
 * onPause. Each shake replaces the player through BaseMediaPlayerFragment.initMediaPlayer, so a
 * new shake cuts off the previous sound.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.DataHelper;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.ShakeDetector;

/**
 * Fragment for the fart man screen, plays a sound on each shake
 */

public class FartSoundsFartmanFragment extends BaseMediaPlayerFragment {

    /**
     * Shake counter used to pick the sound; it is never reset, and the modulo wraps it, so with
     * five sounds the sixth shake plays the first again.
     */
    private int i=0;

    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;


    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);

        // ShakeDetector initialization
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is looked up once here and reused at each resume.
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();

        ((MainActivity) requireActivity()).setTitle(getString(R.string.menu_fart_man));
        ((MainActivity) requireActivity()).hideNativeAd();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fartman, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops shake callbacks while paused, when the base class has also released the player.
        mSensorManager.unregisterListener(mShakeDetector);
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_UI sets the sampling rate used for detection while the fragment is resumed.
        mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The shake count passed in is not used; the fragment's own counter picks the sound.
        mShakeDetector.setOnShakeListener(count -> {

            //Play the next fart sound
            initMediaPlayer(DataHelper.FART_FARTS[i++%DataHelper.FART_FARTS.length]);
            // Playback starts right after the new player is created for the chosen sound.
            mediaPlayer.start();
        });
    }

}
