/*
 * Shows four buttons that lead to the DJ pad, MP3 cutter, voice recorder and meditation sounds
 * screens. Each click sends an analytics event and puts a menu name into an intent for the
 * tutorial screen. It then goes through MainActivity's rate dialog, and the callback either opens
 * that tutorial or goes straight to the feature through goToNextActivity. The choice depends on
 * the remote config value menu_tut_a_b_test and, for some values, on whether the tutorial for that
 * menu was already shown.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import admost.sdk.base.AdMostRemoteConfig;

import android.content.Intent;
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
import com.dorredor.soundbooster.colorfuleqapp21.activities.EqualizerVolumeActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MenuTutActivity;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.activities.DJPadActivity;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadConstants;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.activities.MeditationMusicCategoriesActivity;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.activities.Mp3CutterActivity;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.SharedPrefUtils;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.activities.VoiceRecorderActivity;

public class CreateMusicFragment extends Fragment implements View.OnClickListener{

    private final int REQUEST_CODE = 1313;

    private TextView btnDJPad;
    private TextView btnMp3Cutter;
    private LinearLayout btnVoiceRecorder;
    private LinearLayout btnMeditationSounds;

    public CreateMusicFragment() {
        //Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; buttons are looked up and wired in onViewCreated, which runs after this
        // returns.
        return inflater.inflate(R.layout.fragment_create_music, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Initialize main buttons
        btnDJPad = view.findViewById(R.id.btnDJPad);
        btnMp3Cutter = view.findViewById(R.id.btnMp3Cutter);
        btnVoiceRecorder = view.findViewById(R.id.btnVoiceRecorder);
        btnMeditationSounds = view.findViewById(R.id.btnMeditationSounds);

        //Add Listener for buttons
        btnDJPad.setOnClickListener(this);
        btnMp3Cutter.setOnClickListener(this);
        btnVoiceRecorder.setOnClickListener(this);
        btnMeditationSounds.setOnClickListener(this);
    }

    /**
     * Results from started activities are not handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    public void onClick(View v) {
        MainActivity mainActivity = (MainActivity) getActivity();

        // The click is ignored when MymUtils reports the activity unusable, so later calls on
        // mainActivity never see an unusable activity.
        if (MymUtils.isContextInvalid(mainActivity)) {
            return;
        }

        // The menu_name extra doubles as the key for goToNextActivity and for the shown-tutorial
        // check, so these strings must match its case labels, including "voice_recorde".
        Intent menuTutIntent = new Intent(mainActivity, MenuTutActivity.class);

        int id = v.getId();
        if (id == btnDJPad.getId()) {
            mainActivity.sendAnalytics("home_menu_dj_pad");
            menuTutIntent.putExtra("menu_name", "dj_pad");
        } else if (id == btnMp3Cutter.getId()) {
            mainActivity.sendAnalytics("home_menu_mp3_cutter");
            menuTutIntent.putExtra("menu_name", "mp3_cutter");
        } else if (id == btnVoiceRecorder.getId()) {
            mainActivity.sendAnalytics("home_menu_voice_recorder");
            menuTutIntent.putExtra("menu_name", "voice_recorde");
        } else if (id == btnMeditationSounds.getId()) {
            mainActivity.sendAnalytics("home_menu_meditation_sounds");
            menuTutIntent.putExtra("menu_name", "meditation_sounds");
        }

        // The ads extra is added only when MainActivity has one.
        if (mainActivity.getAds() != null) {
            menuTutIntent.putExtra("ads", mainActivity.getAds());
        }

        // AdMost's remote value is read with the RemoteConfigHelper value as its default; 0 always
        // shows the tutorial, 1 always goes direct, 2 goes direct only after the tutorial was
        // shown, 3 does the reverse, and any other value does nothing.
        long hasABTest = AdMostRemoteConfig.getInstance().getLong("menu_tut_a_b_test", RemoteConfigHelper.getConfigs().getLong("menu_tut_a_b_test"));

        if (hasABTest == 0) {
            // Each route is passed as the rate dialog's callback, so navigation happens only when
            // that callback runs.
            mainActivity.showRateDialog(() -> startActivity(menuTutIntent), true);
        } else if (hasABTest == 1) {
            mainActivity.showRateDialog(() -> goToNextActivity(mainActivity, menuTutIntent.getStringExtra("menu_name")), true);
        } else if (hasABTest == 2) {
            if (SharedPrefUtils.isMenuTutShowed(mainActivity, menuTutIntent.getStringExtra("menu_name"))) {
                mainActivity.showRateDialog(() -> goToNextActivity(mainActivity, menuTutIntent.getStringExtra("menu_name")), true);
            } else {
                mainActivity.showRateDialog(() -> startActivity(menuTutIntent), true);
            }
        } else if (hasABTest == 3) {
            if (SharedPrefUtils.isMenuTutShowed(mainActivity, menuTutIntent.getStringExtra("menu_name"))) {
                mainActivity.showRateDialog(() -> startActivity(menuTutIntent), true);
            } else {
                mainActivity.showRateDialog(() -> goToNextActivity(mainActivity, menuTutIntent.getStringExtra("menu_name")), true);
            }
        }
    }

    /**
     * Maps a menu name to its screen; the three equalizer names pass modes 2, 1 and 0 with
     * MainActivity's ads, and an unmatched name opens nothing.
     */
    private void goToNextActivity(MainActivity mainActivity, String menuName) {
        switch (menuName) {
            case "mp3_cutter":
                Mp3CutterActivity.start(mainActivity, null);
                break;
            case "voice_recorde":
                VoiceRecorderActivity.start(mainActivity, null);
                break;
            case "dj_pad":
                DJPadActivity.start(mainActivity, DJPadConstants.GUI_TYPE._1, null);
                break;
            case "meditation_sounds":
                MeditationMusicCategoriesActivity.start(mainActivity, null);
                break;
            case "music_player":
                EqualizerVolumeActivity.start(mainActivity, 2, 0, mainActivity.getAds());
                return;
            case "volume_booster":
                EqualizerVolumeActivity.start(mainActivity, 1, 0, mainActivity.getAds());
                return;
            case "equalizer":
                EqualizerVolumeActivity.start(mainActivity, 0, 0, mainActivity.getAds());

        }
    }
}
