/*
 * Lists the sounds of one category and plays the one the user taps. The category is the "id"
 * argument, which holds a menu button's view id. onViewCreated reads it, setToolbarTitle maps it
 * to a title on the host MainActivity, and setData loads the matching list from DataHelper into a
 * SoundsAdapter. Playback uses the mediaPlayer inherited from BaseMediaPlayerFragment, and each
 * tap resets it before loading and starting the tapped sound.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.adapter.SoundsAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.models.SoundsModel;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.DataHelper;

import java.util.ArrayList;

public class SoundsFragment extends BaseMediaPlayerFragment {

    private RecyclerView recyclerView;
    /**
     * Stays 0 when there are no arguments. In that case no title branch matches and
     * DataHelper.getSoundList receives 0.
     */
    private int id = 0;


    public SoundsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sounds, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        // Read before setToolbarTitle and setData, because both depend on id.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
        }

        setToolbarTitle();
        setData();
    }


    private void setData() {
        ArrayList<SoundsModel> soundList = DataHelper.getSoundList(id);
        // The adapter also gets the category id, along with the list built for it.
        SoundsAdapter soundsAdapter = new SoundsAdapter(getActivity(), id);
        soundsAdapter.setData(soundList);
        // Every tap reuses the one inherited player in this order: reset, initialize with the
        // model's extra, then start.
        soundsAdapter.setClickListener((soundsModel, position) -> {
            resetPlayer();
            initMediaPlayer(soundsModel.getExtra());
            mediaPlayer.start();
        });
        recyclerView.setAdapter(soundsAdapter);
    }

    private void setToolbarTitle() {
        // Compares id with menu button ids, such as those sent by JollySoundsFragment. An id that
        // matches none of them leaves the title as it was.
        if (id == R.id.btnSurpriseMe) {
            ((MainActivity) requireActivity()).setTitle(getString(R.string.menu_surprise_me));
        } else if (id == R.id.btnFartSymphony) {
            ((MainActivity) requireActivity()).setTitle(getString(R.string.menu_fart_symphony));
        } else if (id == R.id.btnBurping) {
            ((MainActivity) requireActivity()).setTitle(getString(R.string.menu_burping));
        } else if (id == R.id.btnPoliceSiren) {
            ((MainActivity) requireActivity()).setTitle(getString(R.string.menu_police_siren));
        } else if (id == R.id.btnDoorBell) {
            ((MainActivity) requireActivity()).setTitle(getString(R.string.menu_door_bell));
        } else if (id == R.id.btnAirHorn) {
            ((MainActivity) requireActivity()).setTitle(getString(R.string.menu_air_horn));
        } else if (id == R.id.btnCarHonk) {
            ((MainActivity) requireActivity()).setTitle(getString(R.string.menu_car_honk));
        } else if (id == R.id.btnEngineSounds) {
            ((MainActivity) requireActivity()).setTitle(getString(R.string.menu_engine_sounds));
        } else if (id == R.id.btnWhiteSounds) {
            ((MainActivity) requireActivity()).setTitle(getString(R.string.menu_white_sounds));
        }
    }
}
