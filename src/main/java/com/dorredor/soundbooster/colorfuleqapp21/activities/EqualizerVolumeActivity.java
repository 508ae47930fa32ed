/*
 * Runs the equalizer and volume-booster screen on one audio session. onCreate attaches an
 * Equalizer, a BassBoost, a Virtualizer and a LoudnessEnhancer to the session id from the intent.
 * It then wires the band sliders and presets, the bass, 3D and boost knobs, the volume controls
 * and a mini player bound to MediaPlayerService. Every volume control goes through
 * setVolumePercent, which sets the stream volume and the loudness gain and then calls showVolume
 * to bring all volume views to the same percent. Bass and preset choices are kept in
 * SharedPrefUtils. The effects are released in onDestroy, and a null binding there marks a screen
 * that was never built.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dorredor.soundbooster.colorfuleqapp21.AdConfig;
import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.databinding.ActivityVolumeLayoutBinding;
import com.dorredor.soundbooster.colorfuleqapp21.databinding.AppBarEquazlierBinding;
import com.dorredor.soundbooster.colorfuleqapp21.databinding.ContentEqualizerBinding;
import com.dorredor.soundbooster.colorfuleqapp21.fragments.InitialSettingsFragment;
import com.dorredor.soundbooster.colorfuleqapp21.models.EqualizerPreset;
import com.dorredor.soundbooster.colorfuleqapp21.models.Theme;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.adapters.PresetAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.listeners.MPIPlayer;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.services.MediaPlayerService;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.Prefs;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.SharedPrefUtils;
import com.dorredor.soundbooster.colorfuleqapp21.tasks.NeedleRoundView;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.ThemeUtil;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.VerticalSeekBar;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Equalizer (page 0) and volume booster (page 1) on one audio session ("session_id", 0 = the
 * global output mix), with a mini player bound to MediaPlayerService; page 2 is the music player.
 * The volume runs 0..200 %: the music stream volume up to 100 %, a LoudnessEnhancer gain above it.
 */
public class EqualizerVolumeActivity extends BaseActivity implements MPIPlayer {
    /**
     * Sets the seek bar's maximum, the spacing of the volume buttons and the scale between percent
     * and needle degree.
     */
    private static final int MAX_PERCENT = 200;
    /**
     * LoudnessEnhancer gain per percent above 100: +10 dB at 200 %.
     */
    private static final int GAIN_MB_PER_PERCENT = 10;
    /**
     * Request code that onRequestPermissionsResult matches before it attaches the visualizer.
     */
    private static final int RECORD_AUDIO_REQUEST = 7;

    private AppBarEquazlierBinding binding;
    /**
     * Both page bindings live inside the same root, and showPage makes at most one of them
     * visible.
     */
    private ContentEqualizerBinding eq;
    private ActivityVolumeLayoutBinding volume;
    private Equalizer equalizer;
    private BassBoost bassBoost;
    private Virtualizer virtualizer;
    private LoudnessEnhancer loudnessEnhancer;
    private AudioManager audioManager;
    private VerticalSeekBar[] bandBars;
    private View[] volumeButtons;
    private int sessionId;
    /**
     * Lowest band level in millibels. A band slider's progress is its offset from this value, so
     * progress 0 means minLevel.
     */
    private short minLevel;
    /**
     * Last percent shown by showVolume, which showSelectedVolumeButton compares against each
     * button's value.
     */
    private int volumePercent;
    /**
     * Set only when bindService returns true, so onDestroy unbinds only a connection that was
     * made.
     */
    private boolean mShouldUnbind;

    /**
     * The service arrives asynchronously, and until then mediaPlayerService stays null and the
     * player buttons return early.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mediaPlayerService = ((MediaPlayerService.LocalBinder) service).getService();
            // Registering as listener lets onStart, onPause and onCompletion refresh the mini
            // player.
            mediaPlayerService.addPlayerListener(EqualizerVolumeActivity.this);
            showPlayer();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mediaPlayerService = null;
        }
    };

    /**
     * showLayout chooses page 0 for the equalizer, 1 for the volume booster and 2 for the music
     * player.
     */
    public static void start(Activity activity, int showLayout, int sessionId, AdConfig ads) {
        activity.startActivity(new Intent(activity, EqualizerVolumeActivity.class)
                .putExtra("showLayout", showLayout)
                .putExtra("session_id", sessionId)
                .putExtra("ads", ads));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int page = getIntent().getIntExtra("showLayout", 0);
        // Page 2 never builds this screen. It returns before binding is set, and onDestroy relies
        // on that.
        if (page == 2) {
            startActivity(new Intent(this, MPHomeActivity.class).putExtra("ads", ads));
            finish();
            return;
        }
        binding = AppBarEquazlierBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MymScreenUtils.setLightStatusBar(this);
        eq = binding.contents;
        // The volume page is found by R.id.mRoot inside the same root as the equalizer page.
        volume = ActivityVolumeLayoutBinding.bind(binding.getRoot().findViewById(R.id.mRoot));
        sessionId = getIntent().getIntExtra("session_id", 0);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        equalizer = new Equalizer(0, sessionId);
        bassBoost = new BassBoost(0, sessionId);
        virtualizer = new Virtualizer(0, sessionId);
        loudnessEnhancer = new LoudnessEnhancer(sessionId);
        // The switch toggles only these three effects; the loudness enhancer stays on so the boost
        // above 100 % works even with effects off.
        setEffectsEnabled(true);
        loudnessEnhancer.setEnabled(true);

        // All four init steps need the bindings and effects created above; initPlayer comes last
        // because it binds the service.
        initEqualizer();
        initKnobs();
        initVolume();
        initPlayer();

        // Starts on, matching the setEffectsEnabled(true) call above.
        binding.equalizerSwitch.setOn(true);
        binding.equalizerSwitch.setOnToggledListener((view, isOn) -> setEffectsEnabled(isOn));
        // Flips to page 1 when the equalizer page is visible, and otherwise to page 0.
        binding.switchLayout.setOnClickListener(v -> showPage(eq.getRoot().getVisibility() == View.VISIBLE ? 1 : 0));
        binding.navMenuBtn.setOnClickListener(v -> finish());
        binding.homeIconRecent.setOnClickListener(v -> {
            startActivity(new Intent(this, MPHomeActivity.class).putExtra("ads", ads).putExtra("currentTab", 1));
            finish();
        });

        // The visualizer is attached now only if RECORD_AUDIO is already granted, and otherwise
        // after the grant arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            eq.vis1.setPlayer(sessionId);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQUEST);
        }

        showPage(page);
        setMTheme();
        binding.layoutLoading.setVisibility(View.GONE);
        loadBanners();

        // The theme sheet comes up on the first opening only.
        SharedPreferences firstRun = getPreferences(MODE_PRIVATE);
        // getPreferences uses a file private to this activity. The flag is written before the
        // sheet is shown, so the sheet appears once even if it is dismissed.
        if (!firstRun.getBoolean("initial_settings_shown", false)) {
            firstRun.edit().putBoolean("initial_settings_shown", true).apply();
            InitialSettingsFragment.newInstance().show(getSupportFragmentManager(), "initial_settings");
        }
    }

    private void initEqualizer() {
        // range holds the band minimum and maximum in millibels; for example -1500..1500 gives a
        // slider max of 3000, where progress 1500 means 0 mB.
        short[] range = equalizer.getBandLevelRange();
        minLevel = range[0];
        bandBars = new VerticalSeekBar[]{eq.seekBar1, eq.seekBar2, eq.seekBar3, eq.seekBar4, eq.seekBar5};
        TextView[] labels = {eq.textView1, eq.textView2, eq.textView3, eq.textView4, eq.textView5};
        // There are five fixed sliders. Those beyond the device's band count are hidden, and bands
        // beyond five get no slider.
        for (short band = 0; band < bandBars.length; band++) {
            if (band >= equalizer.getNumberOfBands()) {
                bandBars[band].setVisibility(View.GONE);
                labels[band].setVisibility(View.GONE);
                continue;
            }
            // getCenterFreq returns milliHertz, so 60000 becomes "60Hz".
            labels[band].setText(equalizer.getCenterFreq(band) / 1000 + "Hz");
            bandBars[band].setMax(range[1] - range[0]);
            short b = band;
            bandBars[band].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs on every progress change, including setProgress from showBandLevels,
                    // which writes back the level just read.
                    equalizer.setBandLevel(b, (short) (minLevel + progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }

        List<EqualizerPreset> presets = new ArrayList<>();
        // One entry per device preset, with the list position and preset number both equal to its
        // index.
        for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
            EqualizerPreset preset = new EqualizerPreset();
            preset.setPosition(i);
            preset.setPresetName(equalizer.getPresetName(i));
            preset.setPresetNumber(i);
            presets.add(preset);
        }
        PresetAdapter presetAdapter = new PresetAdapter(this, this::usePreset);
        eq.recyclerPreset.setAdapter(presetAdapter);
        presetAdapter.setData(presets);

        // The preset saved here last time (as MPBaseMusicActivity.loadEqualizerBassBoost reads it).
        int saved = SharedPrefUtils.getPresetNumber(this);
        // The saved number is applied only when a preset name was stored and the number is still
        // below the device's preset count.
        if (!TextUtils.isEmpty(SharedPrefUtils.getPresetName(this)) && saved < equalizer.getNumberOfPresets()) {
            equalizer.usePreset((short) saved);
        }
        showBandLevels();
    }

    private void usePreset(EqualizerPreset preset) {
        // The choice is stored so the next opening restores it, and the sliders are then refreshed
        // from the levels the preset set.
        equalizer.usePreset(preset.getPresetNumber());
        SharedPrefUtils.setPresetName(this, preset.getPresetName());
        SharedPrefUtils.setPresetNumber(this, preset.getPresetNumber());
        showBandLevels();
    }

    private void showBandLevels() {
        // Bounded by both counts so neither bandBars nor the equalizer's band index overflows.
        for (short band = 0; band < Math.min(bandBars.length, equalizer.getNumberOfBands()); band++) {
            // The inverse of the listener's mapping, e.g. a level of -300 with a minimum of -1500
            // gives progress 1200.
            bandBars[band].setProgress(equalizer.getBandLevel(band) - minLevel);
        }
    }

    private void initKnobs() {
        int bass = SharedPrefUtils.getBassBoostLevel(this);
        eq.controllerBass.setProgress(bass);
        // The knob always shows the saved level, but the strength is applied only if bass was
        // turned on before; knob 50 gives strength 500.
        if (SharedPrefUtils.getBassBoostOpen(this)) bassBoost.setStrength((short) (bass * 10));
        eq.controllerBass.setOnProgressChangedListener(progress -> {
            // Any move of the knob also marks bass as on for later openings.
            bassBoost.setStrength((short) (progress * 10));
            SharedPrefUtils.setBassBoostLevel(this, progress);
            SharedPrefUtils.setBassBoostOpen(this, true);
        });

        // The virtualizer strength is not saved, so it starts unset on each opening.
        eq.controller3D.setOnProgressChangedListener(progress -> virtualizer.setStrength((short) (progress * 10)));

        eq.vBooster.setOnProgressChangedListener(this::setVolumePercent);
    }

    private void initVolume() {
        volumeButtons = new View[]{volume.volume.maVolumeMuteButtonLayout, volume.volume.maVolume20ButtonLayout,
                volume.volume.maVolume40ButtonLayout, volume.volume.maVolume60ButtonLayout,
                volume.volume.maVolume80ButtonLayout, volume.volume.maVolume100ButtonLayout,
                volume.volume.maVolume120ButtonLayout, volume.volume.maVolume140ButtonLayout,
                volume.volume.maVolume160ButtonLayout, volume.volume.maVolume180ButtonLayout,
                volume.volume.maVolume200ButtonLayout};
        for (int i = 0; i < volumeButtons.length; i++) {
            // Eleven buttons spread 0..200, so button i gets i*200/10 = 20*i, e.g. button 3 is 60
            // %.
            int percent = i * MAX_PERCENT / (volumeButtons.length - 1);
            volumeButtons[i].setOnClickListener(v -> setVolumePercent(percent));
        }
        volume.volume.maVolumeSeekbar.setMax(MAX_PERCENT);
        volume.volume.maVolumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips the calls that showVolume's setProgress makes, which would otherwise call
                // setVolumePercent again.
                if (fromUser) setVolumePercent(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        volume.volumeTop.maVolumeNeedleRoundView.setNeedleChangedListener(degree ->
                setVolumePercent(Math.round(degree * MAX_PERCENT / NeedleRoundView.MAX_DEGREE)));
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Starts from the stream volume only, so the first percent is 0..100; for example 7 of 15
        // gives 46.67, which rounds to 47.
        showVolume(Math.round(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max));
    }

    /**
     * 0..100 % sets the music stream volume, 100..200 % keeps it full and adds loudness gain.
     */
    private void setVolumePercent(int percent) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Stream volume is capped at 100 %, e.g. with a max of 15, 40 % sets 6 and 150 % sets 15.
        // Flag 0 shows no system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(Math.min(percent, 100) * max / 100f), 0);
        // Only the part above 100 adds gain, e.g. 150 % gives 50 * 10 = 500 mB (+5 dB); below 100
        // the gain is 0.
        loudnessEnhancer.setTargetGain(Math.max(0, percent - 100) * GAIN_MB_PER_PERCENT);
        showVolume(percent);
    }

    private void showVolume(int percent) {
        volumePercent = percent;
        volume.volume.maBoostText.setText(percent + "%");
        volume.volume.maVolumeSeekbar.setProgress(percent);
        volume.volumeTop.maVolumeNeedleRoundView.setDegree(percent * NeedleRoundView.MAX_DEGREE / MAX_PERCENT);
        // The boost knob is capped at 100, so it shows only the stream part.
        eq.vBooster.setProgress(Math.min(percent, 100));
        showSelectedVolumeButton();
    }

    private void showSelectedVolumeButton() {
        Theme theme = ThemeUtil.getTheme(Prefs.with(this).getTheme());
        for (int i = 0; i < volumeButtons.length; i++) {
            // A button is highlighted only on an exact multiple of 20, so 47 % highlights none.
            boolean on = volumePercent == i * MAX_PERCENT / (volumeButtons.length - 1);
            // A null background clears the highlight from the other buttons.
            volumeButtons[i].setBackground(on ? ResourcesCompat.getDrawable(getResources(), theme.getSelectedSwitchDrawable(), null) : null);
        }
    }

    private void setEffectsEnabled(boolean on) {
        equalizer.setEnabled(on);
        bassBoost.setEnabled(on);
        virtualizer.setEnabled(on);
    }

    private void initPlayer() {
        eq.txtSongName.setText(Prefs.with(this).getTrackName());
        eq.btnPrevious.setOnClickListener(v -> {
            // Returns early before the service connects or after it disconnects.
            if (mediaPlayerService == null) return;
            mediaPlayerService.playPrevious();
            showPlayer();
        });
        eq.btnNext.setOnClickListener(v -> {
            if (mediaPlayerService == null) return;
            mediaPlayerService.playNext();
            showPlayer();
        });
        eq.btnPausePlay.setOnClickListener(v -> {
            if (mediaPlayerService == null) return;
            // Plays only when a track is loaded, so an empty player stays paused.
            if (mediaPlayerService.isPlaying()) mediaPlayerService.pause();
            else if (mediaPlayerService.getTrack() != null) mediaPlayerService.play();
            showPlayer();
        });
        // BIND_AUTO_CREATE creates the service if it is not running. A false return leaves
        // mShouldUnbind false.
        if (bindService(new Intent(this, MediaPlayerService.class), mConnection, Context.BIND_AUTO_CREATE)) {
            mShouldUnbind = true;
        }
    }

    private void showPlayer() {
        if (mediaPlayerService == null) return;
        Track track = mediaPlayerService.getTrack();
        // A null track keeps the name read from Prefs in initPlayer.
        if (track != null) eq.txtSongName.setText(track.getTitle());
        eq.btnPausePlay.setBackgroundResource(mediaPlayerService.isPlaying() ? R.drawable.m_pause : R.drawable.m_play);
    }

    private void showPage(int page) {
        // Any page other than 0 or 1 hides both pages.
        eq.getRoot().setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        volume.getRoot().setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        binding.equalizerSwitch.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        binding.txtWhichPage.setText(page == 0 ? R.string.equalizer : R.string.volume_booster);
    }

    /**
     * Recolours the page with the theme chosen in Prefs.
     */
    public void setMTheme() {
        // Public so it can run again after the theme changes; it also refreshes the volume
        // highlight, whose drawable depends on the theme.
        Theme theme = ThemeUtil.getTheme(Prefs.with(this).getTheme());
        int colorA = ResourcesCompat.getColor(getResources(), theme.getColorA(), null);
        binding.txtWhichPage.setTextColor(colorA);
        binding.equalizerSwitch.setColorOn(colorA);
        eq.playerBg.setBackground(ResourcesCompat.getDrawable(getResources(), theme.getPlayerBG(), null));
        eq.controllerBass.setColor(colorA);
        eq.controller3D.setColor(colorA);
        eq.vBooster.setColor(colorA);
        eq.vis1.setColor(colorA);
        volume.volumeTop.maVolumeNeedleRoundView.setColor(colorA);
        volume.volume.maBoostText.setTextColor(colorA);
        showSelectedVolumeButton();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was cancelled, hence the length check.
        if (requestCode == RECORD_AUDIO_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            eq.vis1.setPlayer(sessionId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null binding means onCreate forwarded page 2 and created no effects, so there is
        // nothing to release.
        if (binding == null) return;
        if (mediaPlayerService != null) mediaPlayerService.removePlayerListener(this);
        if (mShouldUnbind) unbindService(mConnection);
        // Each release frees its native effect, and none of these objects may be used afterwards.
        eq.vis1.release();
        equalizer.release();
        bassBoost.release();
        virtualizer.release();
        loudnessEnhancer.release();
    }

    @Override
    public boolean onError(int what, int extra) {
        // Returning false reports the error as not handled here.
        return false;
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void progressChanged(int progress, long currentDuration, long totalDuration) {
    }

    @Override
    public void onStart(Track track) {
        // Each of these player events redraws the title and the play/pause icon.
        showPlayer();
    }

    @Override
    public void onPause(Track track) {
        showPlayer();
    }

    @Override
    public void onCompletion() {
        showPlayer();
    }

    @Override
    public void onPrepared() {
    }
}
