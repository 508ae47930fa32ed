package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;

/**
 * Base class for Fragments that handle a MediaPlayer
 */

public abstract class BaseMediaPlayerFragment extends Fragment {

    private static final String TAG = "MEDIAPLAYER";

    protected MediaPlayer mediaPlayer;
    private int resId;

    /**
     * Initializes the MediaPlayer from a resource id
     * @param resId raw audio resource id
     */
    public void initMediaPlayer(int resId){
        // Any current player is released first, so the fragment holds at most one.
        resetPlayer();

        // A zero id leaves no player and keeps the earlier resId for onResume.
        if (resId == 0){
            return;
        }

        this.resId = resId;
        mediaPlayer = MediaPlayer.create(getContext(), resId);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The player is released on pause and rebuilt from the last resId in onResume.
        resetPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        initMediaPlayer(resId);
    }

    /**
     * release mediaplayer
     */
    public void resetPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
