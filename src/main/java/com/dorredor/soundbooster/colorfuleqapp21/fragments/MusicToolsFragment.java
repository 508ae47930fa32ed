/*
 * Runs the home menu of music tools. onClick turns each tapped button into a menu name. The
 * evolution button is the exception: it goes to dest_evolution_fragment through
 * MainActivity.showRateDialog and gets no menu name. For named menus it logs "home_menu_<name>"
 * and builds a MenuTutActivity intent carrying the ads object, onResumeClass and the menu name.
 * The remote value menu_tut_a_b_test then decides between opening that tutorial and going straight
 * to the tool through goToNextActivity, and each choice runs as a Runnable passed to
 * showRateDialog. goToNextActivity maps a menu name to the screen that opens for it, asking for a
 * subscription first for some tools when ads are enabled.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import admost.sdk.base.AdMostRemoteConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.UIApplication;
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
import com.dorredor.soundbooster.colorfuleqapp21.voicechange.RecordActivity;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.activities.VoiceRecorderActivity;

public class MusicToolsFragment extends Fragment implements View.OnClickListener {


    public MusicToolsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music_tools, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout btnEqualizer = view.findViewById(R.id.btnEqualizer);
        LinearLayout btnVolumeBooster = view.findViewById(R.id.btnVolumeBooster);
        LinearLayout btnMusicPLayer = view.findViewById(R.id.btnMusicPLayer);
        LinearLayout btnEvolution = view.findViewById(R.id.btnEvolution);
        LinearLayout btnVoiceChanger = view.findViewById(R.id.btnVoiceChanger);

        btnEqualizer.setOnClickListener(this);
        btnVolumeBooster.setOnClickListener(this);
        btnMusicPLayer.setOnClickListener(this);
        btnEvolution.setOnClickListener(this);
        btnVoiceChanger.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final MainActivity mainActivity = (MainActivity) getActivity();
        // Leaves before the host is used if MymUtils reports it invalid.
        if (MymUtils.isContextInvalid(mainActivity)) {
            return;
        }
        final int id = v.getId();

        // Stays null for the evolution button and for any unknown id, which skips analytics and
        // the tutorial flow below.
        String menuName = null;

        if (id == R.id.btnEqualizer) {
            menuName = "equalizer";
        } else if (id == R.id.btnVolumeBooster) {
            menuName = "volume_booster";
        } else if (id == R.id.btnMusicPLayer) {
            menuName = "music_player";
        } else if (id == R.id.btnEvolution) {
            // Evolution skips the tutorial flow and only runs its navigation through the
            // rate-dialog call.
            Runnable r = () -> mainActivity.navigateTo(R.id.dest_evolution_fragment);
            mainActivity.showRateDialog(r, true);
        } else if (id == R.id.btnVoiceChanger) {
            menuName = "voice_changer";
        }

        if (menuName != null) {
            mainActivity.sendAnalytics("home_menu_" + menuName);

            // The intent is built even in branches that skip the tutorial, because those branches
            // read its "menu_name" extra back to pick the tool.
            final Intent menuTutIntent = new Intent(getActivity(), MenuTutActivity.class);
            menuTutIntent.putExtra("ads", mainActivity.getAds());
            menuTutIntent.putExtra("onResumeClass", mainActivity.onResumeClass);
            menuTutIntent.putExtra("menu_name", menuName);

            // Reads the AdMost remote value, using the value from RemoteConfigHelper's configs as
            // the default. A value other than 0 to 3 matches no branch, so after the analytics
            // call nothing opens.
            long menu_tut_a_b_test = AdMostRemoteConfig.getInstance().getLong("menu_tut_a_b_test", RemoteConfigHelper.getConfigs().getLong("menu_tut_a_b_test"));

            // Mode 0 always opens the tutorial.
            if (menu_tut_a_b_test == 0) {
                Runnable r1 = () -> {
                    startActivity(menuTutIntent);
                };
                mainActivity.showRateDialog(r1, true);
            } else if (menu_tut_a_b_test == 1) {

                // Ignore Tutorial
                Runnable r1 = () -> {
                    // Mode 1 skips the tutorial and opens the tool straight away.
                    goToNextActivity(mainActivity, menuTutIntent.getStringExtra("menu_name"));
                };
                mainActivity.showRateDialog(r1, true);
            } else if (menu_tut_a_b_test == 2) {
                // Show Tutorial First Time If Not Shown Already
                boolean isMenuTutShowed = SharedPrefUtils.isMenuTutShowed(mainActivity, menuTutIntent.getStringExtra("menu_name"));
                // The shown flag is looked up per menu name, so each tool has its own first-visit
                // state. For example, seeing the equalizer tutorial does not mark the volume
                // booster one as seen.
                if (isMenuTutShowed) {
                    Runnable r1 = () -> {
                        goToNextActivity(mainActivity, menuTutIntent.getStringExtra("menu_name"));
                    };
                    mainActivity.showRateDialog(r1, true);
                } else {
                    Runnable r1 = () -> {
                        startActivity(menuTutIntent);
                    };
                    mainActivity.showRateDialog(r1, true);
                }
            } else if (menu_tut_a_b_test == 3) {
                // Show Tutorial only if it was already shown, otherwise skip it
                boolean isMenuTutShowed = SharedPrefUtils.isMenuTutShowed(mainActivity, menuTutIntent.getStringExtra("menu_name"));
                // Mode 3 is the reverse of mode 2: a tool whose flag is not set opens directly.
                if (isMenuTutShowed) {
                    Runnable r1 = () -> {
                        startActivity(menuTutIntent);
                    };
                    mainActivity.showRateDialog(r1, true);
                } else {
                    Runnable r1 = () -> {
                        goToNextActivity(mainActivity, menuTutIntent.getStringExtra("menu_name"));
                    };
                    mainActivity.showRateDialog(r1, true);
                }
            }
        }
    }

    /**
     * Opens the screen for a menu name. A name with no case does nothing, and a null name throws
     * NullPointerException from the String switch.
     */
    private void goToNextActivity(MainActivity mainActivity, String menuName) {
        switch (menuName) {
            case "equalizer": {
                // The three audio tools share EqualizerVolumeActivity and differ only in the
                // second argument: 0 for equalizer, 1 for volume_booster and 2 for music_player.
                EqualizerVolumeActivity.start(mainActivity, 0, 0, mainActivity.getAds());
                break;
            }
            case "volume_booster": {
                EqualizerVolumeActivity.start(mainActivity, 1, 0, mainActivity.getAds());
                break;
            }
            case "music_player": {
                EqualizerVolumeActivity.start(mainActivity, 2, 0, mainActivity.getAds());
                break;
            }
            case "voice_changer": {
                // Forwards onResumeClass, as the tutorial intent does.
                startActivity(new Intent(mainActivity, RecordActivity.class).putExtra("onResumeClass", mainActivity.onResumeClass));
                break;
            }
            case "voice_recorde": {
                VoiceRecorderActivity.start(mainActivity, null);
                break;
            }
            case "meditation_sounds": {
                MeditationMusicCategoriesActivity.start(mainActivity, null);
                break;
            }
            case "mp3_cutter": {
                // With ads disabled the cutter opens directly. Otherwise the subscription dialog
                // keyed "mp3_cutter" is shown, and its callback opens the cutter whatever boolean
                // it receives.
                if (!RemoteConfigHelper.areAdsEnabled()) {
                    Mp3CutterActivity.start(mainActivity, null);
                } else {
                    UIApplication.getInstance().getSubsHelper().showDialog(mainActivity, "mp3_cutter", aBoolean -> {
                        Mp3CutterActivity.start(mainActivity, null);
                    });
                }
                break;
            }
            case "dj_pad": {
                // Follows the same pattern as mp3_cutter, using the dialog key "dj_pad" and
                // opening the pad with GUI_TYPE._1.
                if (!RemoteConfigHelper.areAdsEnabled()) {
                    DJPadActivity.start(mainActivity, DJPadConstants.GUI_TYPE._1, null);
                } else {
                    UIApplication.getInstance().getSubsHelper().showDialog(mainActivity, "dj_pad", aBoolean -> {
                        DJPadActivity.start(mainActivity, DJPadConstants.GUI_TYPE._1, null);
                    });
                }
                break;
            }
        }
    }
}
