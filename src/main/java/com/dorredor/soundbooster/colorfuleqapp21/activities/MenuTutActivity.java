/*
 * Shows a two-page tutorial for the feature named in the menu_name extra, then opens that feature.
 * onCreate picks the image, title and description resources for the menu and hands them to a
 * ViewPager2 adapter. It wires Next to advance a page or, on the last page, to leave. Every page
 * change hides Next and Skip and brings them back after a delay read in seconds from remote
 * config. Skip is offered only when a remote flag enables it. Leaving through Next or Skip records
 * the tutorial as shown for this menu before launching the feature screen and finishing.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorredor.soundbooster.colorfuleqapp21.AdConfig;
import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.adapter.MenuTutAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.OnResumeClass;
import com.dorredor.soundbooster.colorfuleqapp21.databinding.ActivityMenuTutBinding;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.activities.DJPadActivity;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadConstants;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.activities.MeditationMusicCategoriesActivity;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.activities.Mp3CutterActivity;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.SharedPrefUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymScreenUtils;
import com.dorredor.soundbooster.colorfuleqapp21.voicechange.RecordActivity;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.activities.VoiceRecorderActivity;

import java.util.Objects;

public class MenuTutActivity extends AppCompatActivity {

    private ActivityMenuTutBinding binding;
    private String currentMenu;
    /**
     * Parallel resource-id arrays with one entry per page; the adapter receives all three
     * together.
     */
    private int[] images, titles, descriptions;
    private AdConfig ads;
    private OnResumeClass onResumeClass;
    /**
     * Seconds to keep the buttons hidden after a page change, read from TUT_BTN_DELAY.
     */
    private long delay = 0;
    /**
     * Holds at most one pending reveal task, since hideButton clears it before posting.
     */
    private final Handler buttonHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMenuTutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MymScreenUtils.setLightStatusBar(this);

        // Skip is made visible and wired only when this remote flag is true; otherwise it keeps
        // its layout state.
        boolean skip = RemoteConfigHelper.getConfigs().getBoolean("show_skip_in_menu_tut");
        if (skip) {
            binding.skip.setVisibility(View.VISIBLE);
            binding.skip.setOnClickListener(v -> {
                goToNextActivity();
            });
        }

        // menu_name must be present, because the switch below throws on a null String.
        currentMenu = getIntent().getStringExtra("menu_name");
        // The ad config and the resume helper are read here so they can be passed on to the banner
        // and the feature screens.
        ads = (AdConfig) getIntent().getSerializableExtra("ads");
        onResumeClass = (OnResumeClass) getIntent().getSerializableExtra("onResumeClass");

        findViewById(R.id.tut_root).setVisibility(View.VISIBLE);
        delay = RemoteConfigHelper.getConfigs().getLong("TUT_BTN_DELAY");

        // Each known menu gets two pages with the same title on both; its key must match the one
        // used in goToNextActivity.
        switch (currentMenu) {
            case "volume_booster":
                images = new int[]{R.drawable.tut_1_volume_booster, R.drawable.tut_2_volume_booster};
                titles = new int[]{R.string.volume_booster, R.string.volume_booster};
                descriptions = new int[]{R.string.vol_tut_1, R.string.vol_tut_2};
                break;
            case "equalizer":
                images = new int[]{R.drawable.tut_1_equalizer, R.drawable.tut_2_equalizer};
                titles = new int[]{R.string.equalizer, R.string.equalizer};
                descriptions = new int[]{R.string.eq_tut_a, R.string.eq_tut_b};
                break;
            case "music_player":
                images = new int[]{R.drawable.tut_1_music_player, R.drawable.tut_2_music_player};
                titles = new int[]{R.string.player, R.string.player};
                descriptions = new int[]{R.string.mp_tut_1, R.string.mp_tut_2};
                break;
            case "voice_recorde":
                images = new int[]{R.drawable.tut_1_voice_recorder, R.drawable.tut_2_voice_recorder};
                titles = new int[]{R.string.menu_voice_recorder, R.string.menu_voice_recorder};
                descriptions = new int[]{R.string.vr_tut_1, R.string.vr_tut_2};
                break;
            case "voice_changer":
                images = new int[]{R.drawable.tut_1_voice_changer, R.drawable.tut_2_voice_changer};
                titles = new int[]{R.string.vc_tut_title, R.string.vc_tut_title};
                descriptions = new int[]{R.string.vc_tut_text_1, R.string.vc_tut_text_2};
                break;
            case "mp3_cutter":
                images = new int[]{R.drawable.tut_1_mp3_cutter, R.drawable.tut_2_mp3_cutter};
                titles = new int[]{R.string.menu_mp3_cutter, R.string.menu_mp3_cutter};
                descriptions = new int[]{R.string.mc_tut_1, R.string.mc_tut_2};
                break;
            case "dj_pad":
                images = new int[]{R.drawable.tut_1_dj_pad, R.drawable.tut_2_dj_pad};
                titles = new int[]{R.string.menu_dj_pad, R.string.menu_dj_pad};
                descriptions = new int[]{R.string.dp_tut_1, R.string.dp_tut_2};
                break;
            case "funny_sounds":
                images = new int[]{R.drawable.tut_1_funny_sounds, R.drawable.tut_2_funny_sounds};
                titles = new int[]{R.string.menu_funny_sounds, R.string.menu_funny_sounds};
                descriptions = new int[]{R.string.fs_tut_1, R.string.fs_tut_2};
                break;
            case "meditation_sounds":
                images = new int[]{R.drawable.tut_1_meditation_sounds, R.drawable.tut_2_meditation_sounds};
                titles = new int[]{R.string.menu_meditation_sounds, R.string.menu_meditation_sounds};
                descriptions = new int[]{R.string.ms_tut_1, R.string.ms_tut_2};
                break;
        }

        initPager();

        // The bottom banner loads only when an ad config was passed in.
        if (ads != null) {
            ads.loadBottom(this, (LinearLayout) findViewById(R.id.tut_banner));
        }

        // With two pages, a tap on page 0 shows page 1, and a tap on page 1 calls
        // goToNextActivity.
        binding.next.setOnClickListener(v -> {
            if (binding.viewPager.getCurrentItem() == Objects.requireNonNull(binding.viewPager.getAdapter()).getItemCount() - 1)
                goToNextActivity();
            else
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        });

    }

    /**
     * Builds the pager from the three arrays and relabels Next per page: page 0 gets the first
     * button text and page 1 the second. Any other position keeps the previous text.
     */
    private void initPager() {
        MenuTutAdapter adapter = new MenuTutAdapter(getSupportFragmentManager(), getLifecycle(), images, titles, descriptions);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                if (position == 0) {
                    binding.next.setText(getString(R.string.tutorial_btn_text_1));
                } else if (position == 1) {
                    binding.next.setText(getString(R.string.tutorial_btn_text_2));
                }

                // Every page selection restarts the hide-and-reveal timer.
                hideButton();

            }
        });

        // ViewPager2 keeps its pages in an inner RecyclerView as its first child; turning off its
        // overscroll removes the edge effect at the first and last page.
        View mRecyclerView = binding.viewPager.getChildAt(0);
        if (mRecyclerView instanceof RecyclerView)
            mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }

    // Hides the navigation buttons and shows them again after the configured delay
    private void hideButton() {
        binding.next.setVisibility(View.INVISIBLE);
        binding.skip.setVisibility(View.INVISIBLE);

        // Dropping any pending reveal first stops an older timer from showing the buttons early
        // after quick page changes.
        buttonHandler.removeCallbacksAndMessages(null);
        // The delay is in seconds, so a TUT_BTN_DELAY of 3 keeps the buttons hidden for 3000 ms,
        // and 0 reveals them on the next main-loop pass.
        buttonHandler.postDelayed(() -> {
            binding.next.setVisibility(View.VISIBLE);

            // Skip, when the remote flag offers it, comes back only while not on the last page,
            // where Next already finishes.
            if (RemoteConfigHelper.getConfigs().getBoolean("show_skip_in_menu_tut")
                    && binding.viewPager.getCurrentItem() != Objects.requireNonNull(binding.viewPager.getAdapter()).getItemCount() - 1)
                binding.skip.setVisibility(View.VISIBLE);

        }, delay * 1000);
    }

    /**
     * Saves the shown flag for this menu first, then starts the matching feature screen and
     * finishes. A menu with no case below only saves the flag and finishes.
     */
    private void goToNextActivity() {
        SharedPrefUtils.setMenuTutShowed(this, currentMenu);
        switch (currentMenu) {
            case "volume_booster":
                // The three equalizer-screen menus differ only in the first argument passed to
                // start.
                EqualizerVolumeActivity.start(this, 1, 0, ads);
                break;
            case "equalizer":
                EqualizerVolumeActivity.start(this, 0, 0, ads);
                break;
            case "music_player":
                EqualizerVolumeActivity.start(this, 2, 0, ads);
                break;
            case "voice_recorde":
                VoiceRecorderActivity.start(this, null);
                break;
            case "voice_changer":
                // The voice changer screen is started directly, carrying the resume helper taken
                // from this activity's intent.
                startActivity(new Intent(this, RecordActivity.class)
                        .putExtra("onResumeClass", onResumeClass)
                );
                break;
            case "mp3_cutter":
                Mp3CutterActivity.start(this, null);
                break;
            case "dj_pad":
                DJPadActivity.start(this, DJPadConstants.GUI_TYPE._1, null);
                break;
            case "meditation_sounds":
                MeditationMusicCategoriesActivity.start(this, null);
                break;
        }

        finish();
    }
}
