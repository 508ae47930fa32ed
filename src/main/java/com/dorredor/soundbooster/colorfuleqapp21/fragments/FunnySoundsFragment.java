/*
 * Shows three menu buttons that lead to fart sounds, jolly sounds and the DJ fart screen.
 * onViewCreated binds the buttons and registers this fragment as their listener. onClick logs an
 * analytics event through MainActivity and wraps navigateTo for the chosen destination in a
 * Runnable. It then passes that Runnable to the activity's rate-dialog step instead of running it.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;

public class FunnySoundsFragment extends Fragment implements View.OnClickListener {
    private LinearLayout btnFartSounds;
    private LinearLayout btnJollySounds;
    private TextView btnDJFart;

    @Override
    public void onClick(View view) {
        final MainActivity activity = (MainActivity) getActivity();
        // When the host activity is reported invalid, the click does nothing.
        if (MymUtils.isContextInvalid(activity)) {
            return;
        }
        // This remains null when the tapped view matches none of the three buttons.
        Runnable navigateRunnable = null;

        final int view_id = view.getId();
        if (view_id == btnFartSounds.getId()) {
            activity.sendAnalytics("home_menu_fart_sounds");
            navigateRunnable = () -> activity.navigateTo(R.id.dest_fart_sounds_fragment);
        } else if (view_id == btnJollySounds.getId()) {
            activity.sendAnalytics("home_menu_jolly_sounds");
            navigateRunnable = () -> activity.navigateTo(R.id.dest_jolly_sounds_fragment);
        } else if (view_id == btnDJFart.getId()) {
            activity.sendAnalytics("home_menu_dj_fart");
            navigateRunnable = () -> activity.navigateTo(R.id.dest_fart_sounds_dj_fragment);
        }
        // The flag is false only for the DJ Fart button. That path therefore passes false as
        // showInterstitial, while the other two buttons pass true.
        boolean showInterstitial = view_id != btnDJFart.getId();
        activity.showRateDialog(navigateRunnable, showInterstitial);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_funny_sounds, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnFartSounds = view.findViewById(R.id.btnFartSounds);
        btnJollySounds = view.findViewById(R.id.btnJollySounds);
        btnDJFart = view.findViewById(R.id.btnDJFart);

        btnFartSounds.setOnClickListener(this);
        btnJollySounds.setOnClickListener(this);
        btnDJFart.setOnClickListener(this);
    }
}
