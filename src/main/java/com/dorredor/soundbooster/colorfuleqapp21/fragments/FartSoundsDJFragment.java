/*
 * Shows a turntable needle view; dragging the needle plays a clip and releasing it loads a short
 * clip for the next drag. The MediaPlayer handling comes from BaseMediaPlayerFragment, where
 * initMediaPlayer releases any previous player before creating one, and pause and resume tear down
 * and rebuild it from the last resource id. On the first visit, a tutorial overlay appears for
 * three seconds.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.DJNeedleRoundView;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class FartSoundsDJFragment extends BaseMediaPlayerFragment {

    private RelativeLayout layoutTutorial;

    public FartSoundsDJFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fart_dj, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutTutorial = view.findViewById(R.id.layoutTutorial);
        DJNeedleRoundView djNeedleRoundView = view.findViewById(R.id.djNeedleRoundView);
        ((MainActivity) requireActivity()).hideNativeAd();

        showTutorial();
        // The initial clip is prepared but not started; the first needle move starts it.
        initMediaPlayer(R.raw.fart_dj_initial);

        // Asks the needle's parent not to take over touch events, so drags reach the needle view.
        djNeedleRoundView.getParent().requestDisallowInterceptTouchEvent(true);

        djNeedleRoundView.setNeedleActionMoveListener(() -> {
            // Move events arrive repeatedly, so the isPlaying check starts playback once instead
            // of restarting it.
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        });

        djNeedleRoundView.setNeedleActionUpListener(() -> {
            // Releasing swaps in the short clip without starting it; this id also becomes the one
            // rebuilt on resume.
            initMediaPlayer(R.raw.fart_dj_short);
        });
    }

    private void showTutorial() {
        if (MymUtils.isContextInvalid(getActivity())) {
            return;
        }

        // The flag is written as soon as the overlay is shown, so it appears only once even if the
        // fragment closes within the three seconds.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("dj_tutorial", Context.MODE_PRIVATE);
        boolean firstTime = sharedPreferences.getBoolean("first_time", true);

        if (firstTime) {
            layoutTutorial.setVisibility(View.VISIBLE);

            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> {
                        // The delayed callback can run after the fragment is gone, so it checks
                        // before touching the layout.
                        if (MymUtils.isContextInvalid(this)) {
                            return;
                        }
                        layoutTutorial.setVisibility(View.GONE);
                    }, 3000);

            sharedPreferences.edit().putBoolean("first_time", false).apply();
        }
    }
}
