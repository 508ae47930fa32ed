/*
 * Plays the next fart sound from a fixed rotation each time the image button is tapped, using the
 * media player inherited from BaseMediaPlayerFragment. When its view is created, it also sets the
 * activity title and hides the native ad.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.DataHelper;

public class FartSoundsWhoopeFragment extends BaseMediaPlayerFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fart_whoopee, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) requireActivity()).setTitle(getString(R.string.menu_whoopee_cushion));
        ((MainActivity) requireActivity()).hideNativeAd();

        view.findViewById(R.id.btn_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundIndex counts taps for this fragment instance. Taking it modulo the array
                // length cycles through FART_FARTS and wraps back to the first sound.
                initMediaPlayer(DataHelper.FART_FARTS[soundIndex++ % DataHelper.FART_FARTS.length]);
                mediaPlayer.start();
            }
        });
    }

    int soundIndex = 0;
}
