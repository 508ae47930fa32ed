/*
 * Shows six sound-category buttons. A tap logs an analytics event named after the tapped button
 * through the host MainActivity. It then navigates to dest_sounds_fragment, passing the clicked
 * view's id under "id". These are the same button ids that SoundsFragment checks its "id" argument
 * against. When the host has an ads object, the navigation goes to that object as a callback
 * instead of running at once.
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

public class JollySoundsFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept as fields so onClick can compare the clicked view's id with each button's id.
     */
    private LinearLayout btnPoliceSiren, btnDoorBell, btnAirHorn, btnCarHonk, btnEngineSounds, btnWhiteSounds;

    public JollySoundsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jolly_sounds, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnPoliceSiren = view.findViewById(R.id.btnPoliceSiren);
        btnDoorBell = view.findViewById(R.id.btnDoorBell);
        btnAirHorn = view.findViewById(R.id.btnAirHorn);
        btnCarHonk = view.findViewById(R.id.btnCarHonk);
        btnEngineSounds = view.findViewById(R.id.btnEngineSounds);
        btnWhiteSounds = view.findViewById(R.id.btnWhiteSounds);

        btnPoliceSiren.setOnClickListener(this);
        btnDoorBell.setOnClickListener(this);
        btnAirHorn.setOnClickListener(this);
        btnCarHonk.setOnClickListener(this);
        btnEngineSounds.setOnClickListener(this);
        btnWhiteSounds.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Checks the host before casting and using it, and drops the click if MymUtils reports it
        // invalid.
        final MainActivity mainActivity = (MainActivity) getActivity();
        if (MymUtils.isContextInvalid(mainActivity)) {
            return;
        }
        // An id that matches no button logs no event but still navigates below.
        if (id == btnPoliceSiren.getId()) {
            mainActivity.sendAnalytics("home_menu_police_siren");
        } else if (id == btnDoorBell.getId()) {
            mainActivity.sendAnalytics("home_menu_door_bell");
        } else if (id == btnAirHorn.getId()) {
            mainActivity.sendAnalytics("home_menu_air_horn");
        } else if (id == btnCarHonk.getId()) {
            mainActivity.sendAnalytics("home_menu_car_honk");
        } else if (id == btnEngineSounds.getId()) {
            mainActivity.sendAnalytics("home_menu_engine_sounds");
        } else if (id == btnWhiteSounds.getId()) {
            mainActivity.sendAnalytics("home_menu_white_sounds");
        }

        final Bundle bundle = new Bundle();
        // Passes the raw view id, for example the id of btnAirHorn, as the category key for the
        // next screen.
        bundle.putInt("id", id);

        // Wrapped in a Runnable so the same navigation can run now or be handed to the ads call.
        final Runnable r = () -> {
            Navigation.findNavController(view).navigate(R.id.dest_sounds_fragment, bundle);
        };

        // With no ads object the navigation runs at once. Otherwise the Runnable goes to show as
        // its first argument, with the placement key "inters_main".
        if (mainActivity.getAds() != null) {
            mainActivity.getAds().show(r, null, "inters_main");
        } else {
            r.run();
        }
    }
}
