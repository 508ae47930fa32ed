/*
 * Runs a user-adjustable countdown that plays the next fart sound each time it reaches zero.
 * timer_count holds the seconds remaining and is shown in txt_timer. timer is non-null exactly
 * while a countdown runs, and setButtonText uses that to label the start/stop control. Ticks come
 * from a java.util.Timer thread and are posted to the UI thread, where the count is changed. On
 * reaching zero, the fragment plays a sound through the inherited media player, stops the timer
 * and resets the count to 10.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.DataHelper;

import java.util.Timer;
import java.util.TimerTask;

public class FartSoundsFusionFragment extends BaseMediaPlayerFragment {

    private int timer_count = 10;
    private Timer timer;
    private TextView txt_timer;
    private TextView txt_start;
    private View btn_minus;
    private View btn_plus;

    int soundIndex = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fart_fusion, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here means no tick fires while the fragment is paused. The remaining count is
        // kept, and onResume redraws it with the start label.
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTimerText();
        setButtonText();
    }

    private void setButtonText() {
        if (timer == null) {
            txt_start.setText(R.string.menu_fart_fusion_start);
        } else {
            txt_start.setText(R.string.menu_fart_fusion_stop);
        }
    }

    private void setTimerText() {
        // Clamps the count into 0..100 before display. For example, minus at 0 gives -1, which is
        // reset to 0, and plus at 100 gives 101, which is reset to 100.
        if (timer_count < 0) {
            timer_count = 0;
        }
        if (timer_count > 100) {
            timer_count = 100;
        }
        txt_timer.setText(String.valueOf(timer_count));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) requireActivity()).setTitle(getString(R.string.menu_fart_fusion));
        ((MainActivity) requireActivity()).hideNativeAd();

        txt_timer = (TextView) view.findViewById(R.id.txt_timer);
        txt_start = (TextView) view.findViewById(R.id.txt_start);
        btn_minus = view.findViewById(R.id.btn_minus);
        btn_plus = view.findViewById(R.id.btn_plus);

        setTimerText();
        setButtonText();

        btn_minus.setOnClickListener(v -> {
            timer_count--;
            setTimerText();

            // Restarting a running countdown with the new value also resets the one-second phase,
            // so the next tick comes a full second after the tap.
            if (timer != null) {
                startTimer();
            }
        });

        btn_plus.setOnClickListener(v -> {
            timer_count++;
            setTimerText();

            if (timer != null) {
                startTimer();
            }
        });

        txt_start.setOnClickListener(v -> btn_start());
    }

    private void startTimer() {
        // Any previous Timer is cancelled first, so at most one countdown is scheduled at a time.
        stopTimer();

        final Timer currentTimer = new Timer();
        timer = currentTimer;

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (MymUtils.isContextInvalid(getActivity())) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // A tick that was already posted by a timer since cancelled or replaced is
                    // dropped by this identity check.
                    if (timer != currentTimer) {
                        return;
                    }
                    timer_count--;

                    // Starting from 3, ticks at 1 s, 2 s and 3 s give 2, 1 and 0. The third tick
                    // plays a sound, clears timer and restores 10, so the button then reads start
                    // again.
                    if (timer_count <= 0) {
                        timerCompleted();
                        stopTimer();
                        timer_count = 10;
                    }

                    setButtonText();
                    setTimerText();
                });
            }
        }, 1000, 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    private void timerCompleted() {
        // soundIndex advances once per completed countdown, and the modulo wraps it back to the
        // first entry of FART_FARTS after the last.
        initMediaPlayer(DataHelper.FART_FARTS[soundIndex++ % DataHelper.FART_FARTS.length]);
        mediaPlayer.start();
    }

    public void btn_start() {
        if (timer == null) {
            startTimer();
        } else {
            stopTimer();
        }

        setButtonText();
    }
}
