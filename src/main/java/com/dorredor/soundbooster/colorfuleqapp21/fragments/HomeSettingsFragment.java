/*
 * Wires the settings screen's buttons to app-level actions: rating, sharing, ad privacy settings
 * and open-source licenses. When remote config reports ads disabled, it also shows a
 * subscription-management entry that opens a premium dialog. Every click handler first checks the
 * host activity through MymUtils and returns early if it is invalid, then casts it to
 * MainActivity. A privacy consent listener registered with AdMost decides whether the ad settings
 * button stays visible. The premium dialog reports the chosen app back through a listener, and
 * gotoActivityOrFragment logs a Firebase event and opens the matching activity or navigation
 * destination.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import admost.sdk.base.AdMost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.EqualizerVolumeActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostConsent;
import com.dorredor.soundbooster.colorfuleqapp21.alert.PremiumDialog;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.activities.DJPadActivity;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadConstants;
import com.dorredor.soundbooster.colorfuleqapp21.listeners.PremiumDialogListener;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.activities.MeditationMusicCategoriesActivity;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.activities.Mp3CutterActivity;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.AppConstants;
import com.dorredor.soundbooster.colorfuleqapp21.utils.FirebaseUtils;

import com.mikepenz.aboutlibraries.LibsBuilder;

public class HomeSettingsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.btnRate).setOnClickListener(v -> {
            if (MymUtils.isContextInvalid(getActivity())) {
                return;
            }
            ((MainActivity) getActivity()).showRateDialog();
        });

        view.findViewById(R.id.btnShare).setOnClickListener(v -> {
            if (MymUtils.isContextInvalid(getActivity())) {
                return;
            }
            ((MainActivity) getActivity()).shareApp();
        });

        view.findViewById(R.id.btnAdSettings).setOnClickListener(v -> {
            if (MymUtils.isContextInvalid(getActivity())) {
                return;
            }
            AdMostConsent.showGDPRDialog(((MainActivity) getActivity()), true);
        });
        view.findViewById(R.id.btnLicense).setOnClickListener(v -> {
            if (MymUtils.isContextInvalid(getActivity())) {
                return;
            }
            // Opens the AboutLibraries list screen with license texts and versions shown, using
            // the license string as its title.
            new LibsBuilder()
                    .withLicenseShown(true)
                    .withVersionShown(true)
                    .withActivityTitle(getString(R.string.license))
                    .start(requireContext());
        });
        // The subscription entry is made visible and clickable only in this branch. With ads
        // enabled, it keeps whatever visibility the layout gives it and gets no listener.
        if (!RemoteConfigHelper.areAdsEnabled()) {
            final View view1 = view.findViewById(R.id.btnSubsManagement);
            view1.setVisibility(View.VISIBLE);
            view1.setOnClickListener(view2 -> {
                if (MymUtils.isContextInvalid(getActivity())) {
                    return;
                }
                showPremiumDialog();
            });
        }

        // The callback receives the ad network name. A null value or "None" hides the ad settings
        // button; otherwise the button is shown only while ads are enabled. The button is looked
        // up again from the captured view on each call.
        AdMost.getInstance().setPrivacyConsentListener(getActivity(), adNetwork ->
        {
            if (adNetwork == null || adNetwork.equals("None")) {
                view.findViewById(R.id.btnAdSettings).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.btnAdSettings).setVisibility(RemoteConfigHelper.areAdsEnabled() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showPremiumDialog() {
        if (MymUtils.isContextInvalid(getActivity())) {
            return;
        }
        PremiumDialog premiumDialog = new PremiumDialog(requireActivity(), new PremiumDialogListener() {
            // Dismissing the dialog needs no follow-up on this screen.
            @Override
            public void closed() {

            }

            @Override
            public void openActivityOrFragment(@NonNull AppConstants.PREMIUM_APPS appName) {
                gotoActivityOrFragment(appName);
            }
        });

        premiumDialog.show();
    }

    private void gotoActivityOrFragment(@NonNull AppConstants.PREMIUM_APPS appName) {
        // The host is checked again here because this runs from the dialog callback rather than
        // from a click handler.
        final MainActivity activity = (MainActivity) getActivity();
        if (MymUtils.isContextInvalid(activity)) {
            return;
        }

        // Each branch logs its Firebase event before navigating. Equalizer and volume booster open
        // the same activity and differ only in its second argument. A value not listed here passes
        // through every branch with no event and no navigation.
        if (appName == AppConstants.PREMIUM_APPS.EQUALIZER) {
            FirebaseUtils.sendEvent(activity, "clicked_premium_equalızer");
            EqualizerVolumeActivity.start(activity, 0, 0, null);
        } else if (appName == AppConstants.PREMIUM_APPS.VOLUME_BOOSTER) {
            FirebaseUtils.sendEvent(activity, "clicked_premium_volume_booster");
            EqualizerVolumeActivity.start(activity, 1, 0, null);
        } else if (appName == AppConstants.PREMIUM_APPS.MP3_CUTTER) {
            FirebaseUtils.sendEvent(activity, "clicked_premium_mp3_cutter");
            Mp3CutterActivity.start(activity, null);
        } else if (appName == AppConstants.PREMIUM_APPS.MEDITATION_SOUNDS) {
            FirebaseUtils.sendEvent(activity, "clicked_premium_meditation_sounds");
            MeditationMusicCategoriesActivity.start(activity, null);
        } else if (appName == AppConstants.PREMIUM_APPS.FART_SOUNDS) {
            FirebaseUtils.sendEvent(activity, "clicked_premium_fart_sounds");
            // Fart sounds is the one option reached through in-app navigation rather than a
            // separate activity.
            activity.navigateTo(R.id.dest_fart_sounds_fragment);
        } else if (appName == AppConstants.PREMIUM_APPS.DJ_PAD) {
            FirebaseUtils.sendEvent(activity, "clicked_premium_dj_pad");
            DJPadActivity.start(activity, DJPadConstants.GUI_TYPE._1, null);
        }
    }
}
