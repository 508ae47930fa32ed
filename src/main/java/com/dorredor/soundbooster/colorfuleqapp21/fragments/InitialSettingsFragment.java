/*
 * Shows a bottom-sheet dialog for choosing a theme during initial setup. It fills a ThemeAdapter
 * with the themes from ThemeUtil.getAllThemes, reading the map by keys 0 up to its size minus one.
 * Each tap saves the tapped position as the theme in Prefs, rebinds the list, and asks the host
 * EqualizerVolumeActivity to reapply its theme. The next button only closes the sheet, because
 * every tap has already saved its choice. The host must be an EqualizerVolumeActivity, or the cast
 * in the tap handler throws ClassCastException.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.EqualizerVolumeActivity;
import com.dorredor.soundbooster.colorfuleqapp21.adapter.ThemeAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.models.Theme;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.Prefs;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.ThemeUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class InitialSettingsFragment extends BottomSheetDialogFragment {


    public InitialSettingsFragment() {
        // Required empty public constructor
    }


    /**
     * Attaches an empty argument bundle, since this class reads no arguments.
     */
    public static InitialSettingsFragment newInstance() {
        Bundle args = new Bundle();
        InitialSettingsFragment fragment = new InitialSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    RadioGroup radioGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the style in onCreate so the custom bottom-sheet theme is in place before the
        // dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passes false so the inflated view is not attached to the container here; the fragment
        // attaches it itself.
        return inflater.inflate(R.layout.dialog_initial_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        AtomicBoolean doesUserChangedSomething = new AtomicBoolean(true);
        RecyclerView rvInitial = view.findViewById(R.id.rv_initial);
        Prefs prefs = Prefs.with(requireActivity());

        ThemeAdapter themeAdapter = new ThemeAdapter(requireActivity());
        rvInitial.setAdapter(themeAdapter);
        List<Theme> themeList = new ArrayList<>();
        HashMap<Integer, Theme> allThemes = ThemeUtil.getAllThemes();
        // The map key doubles as the list position, so position i in the adapter is the theme
        // stored under key i. That is why the tap handler can save the raw position as the theme
        // index.
        for (int i = 0; i < allThemes.size(); i++) {
            themeList.add(allThemes.get(i));
        }
        themeAdapter.setData(themeList);
        themeAdapter.setClickListener((t, position) -> {
            // Saves the choice first, so the rebind and the activity's theme refresh both see the
            // new value.
            prefs.setTheme(position);
            themeAdapter.notifyDataSetChanged();
            // Lets the already-open host restyle itself right away.
            EqualizerVolumeActivity activity = (EqualizerVolumeActivity) requireActivity();
            activity.setMTheme();

        });


        // Nothing needs saving here, because each tap has already written its choice.
        view.findViewById(R.id.button_next).setOnClickListener(v -> {
            dismiss();
        });


    }


}
