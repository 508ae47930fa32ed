/*
 * Presents six sound-category buttons and turns a tap into an analytics event plus a deferred
 * navigation. onViewCreated looks up the buttons and registers this fragment as their shared
 * listener. onClick then identifies the tapped button by its resource id, logs a named event
 * through MainActivity, and builds a Runnable that performs the navigation. Three buttons share
 * the generic sounds destination and pass their own id as an argument, while the other three each
 * open a dedicated screen. The Runnable is not run here but is handed to the activity's
 * rate-dialog step.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;

public class FartSoundsFragment extends Fragment implements View.OnClickListener {
    private LinearLayout btnSurpriseMe;
    private LinearLayout btnFartFusion;
    private LinearLayout btnWhoopee;
    private LinearLayout btnFartSymphony;
    private LinearLayout btnFartMan;
    private LinearLayout btnBurping;

    @Override
    public void onClick(View view) {
        final int view_id = view.getId();
        // The cast and every later activity call depend on the check below. When MymUtils reports
        // the activity invalid, the click ends with no event and no navigation.
        final MainActivity activity = (MainActivity) getActivity();
        if (MymUtils.isContextInvalid(activity)) {
            return;
        }
        // This stays null when the id matches none of the six buttons. The lambdas below capture
        // the clicked view and look up its NavController only when the Runnable actually runs.
        Runnable navigateRunnable = null;
        boolean goSoundsFragment = false;

        if (view_id == btnSurpriseMe.getId()) {
            activity.sendAnalytics("home_menu_suprise_me");
            goSoundsFragment = true;
        } else if (view_id == btnFartFusion.getId()) {
            activity.sendAnalytics("home_menu_fart_fusion");
            navigateRunnable = () -> Navigation.findNavController(view).navigate(R.id.dest_fart_sounds_fusion_fragment);
        } else if (view_id == btnWhoopee.getId()) {
            activity.sendAnalytics("home_menu_whoopee");
            navigateRunnable = () -> Navigation.findNavController(view).navigate(R.id.dest_fart_sounds_whoopee_fragment);
        } else if (view_id == btnFartSymphony.getId()) {
            activity.sendAnalytics("home_menu_fart_symphony");
            goSoundsFragment = true;
        } else if (view_id == btnFartMan.getId()) {
            activity.sendAnalytics("home_menu_fart_man");
            navigateRunnable = () -> Navigation.findNavController(view).navigate(R.id.dest_fart_sounds_fartman_fragment);
        } else if (view_id == btnBurping.getId()) {
            activity.sendAnalytics("home_menu_burping");
            goSoundsFragment = true;
        }

        if (goSoundsFragment) {
            final Bundle args = new Bundle();
            // The generic sounds screen receives the clicked button's own resource id under the
            // key "id". This lets Surprise Me, Fart Symphony and Burping reach the same
            // destination with different values.
            args.putInt("id", view_id);
            navigateRunnable = () -> Navigation.findNavController(view).navigate(R.id.dest_sounds_fragment, args);
        }
        // Navigation is left to showRateDialog, and the second argument is true for every button
        // in this fragment.
        activity.showRateDialog(navigateRunnable, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fart_sounds, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnSurpriseMe = view.findViewById(R.id.btnSurpriseMe);
        btnFartFusion = view.findViewById(R.id.btnFartFusion);
        btnWhoopee = view.findViewById(R.id.btnWhoopee);
        btnFartSymphony = view.findViewById(R.id.btnFartSymphony);
        btnFartMan = view.findViewById(R.id.btnFartMan);
        btnBurping = view.findViewById(R.id.btnBurping);

        btnSurpriseMe.setOnClickListener(this);
        btnFartFusion.setOnClickListener(this);
        btnWhoopee.setOnClickListener(this);
        btnFartSymphony.setOnClickListener(this);
        btnFartMan.setOnClickListener(this);
         btnBurping.setOnClickListener(this);
    }
}
