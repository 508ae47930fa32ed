/*
 * Opens EqualizerVolumeActivity the ways the app reaches it and checks that its controls change
 * the audio effects, the music stream volume, the stored settings and the shared
 * MediaPlayerService. setUp creates one service and registers its binder, so a bindService from
 * the screen connects to the same instance the tests assert on. Controls are worked through
 * click(), which also clears rate dialogs, and touch(), which taps at fractions of a view's size;
 * the effects themselves are read from the activity's private fields by reflection. Each screen is
 * built with setup() and then idled so bound services and posted work settle before assertions.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.services.MediaPlayerService;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.Prefs;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.SharedPrefUtils;
import com.dorredor.soundbooster.colorfuleqapp21.tasks.CustomVisualizer;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.ThemeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPresetEqualizer.class)
public class EqualizerVolumeActivityTest {
    private Application app;
    /**
     * The one service every screen in a test binds to; tests read its track, playing state and
     * equalizer directly.
     */
    private MediaPlayerService service;
    private AudioManager audio;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Only create() runs; the binder from onBind(null) is registered for the service's
        // component, so a bindService from any activity gets it.
        service = Robolectric.buildService(MediaPlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlayerService.class), service.onBind(null));
        audio = app.getSystemService(AudioManager.class);
        // The dial arithmetic below depends on a maximum of 15: volume 5 reads as 33 % and 15 as
        // 100 %.
        assertEquals(15, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    // --- the ways in ---

    @Test
    public void musicToolsEqualizerButtonOpensTheEqualizerPage() {
        MainActivity main = openMusicTools();
        click(main.findViewById(R.id.btnEqualizer));
        EqualizerVolumeActivity activity = start(follow(main));
        // Page 0 is the equalizer: its contents are shown and the booster root mRoot is gone.
        assertEquals(activity.getString(R.string.equalizer), text(activity, R.id.txtWhichPage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contents).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mRoot).getVisibility());
    }

    @Test
    public void musicToolsMusicPlayerButtonOpensThePlayer() {
        MainActivity main = openMusicTools();
        click(main.findViewById(R.id.btnMusicPLayer));
        EqualizerVolumeActivity activity = start(follow(main));
        // The player button is forwarded: the screen starts MPHomeActivity and finishes itself.
        assertEquals(MPHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launcherNotificationOpensTheVolumeBooster() {
        // menu_id given to MainActivity directly must route on to the booster page, page 1, with
        // mRoot shown and the equalizer contents gone.
        Intent notification = new Intent(app, MainActivity.class).putExtra("menu_id", R.id.btnVolumeBooster);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, notification).setup().get();
        idle();
        EqualizerVolumeActivity activity = start(follow(main));
        assertEquals(activity.getString(R.string.volume_booster), text(activity, R.id.txtWhichPage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mRoot).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.contents).getVisibility());
    }

    // --- equalizer page ---

    @Test
    public void bandSliderSetsItsBandLevel() {
        EqualizerVolumeActivity activity = open(0);
        // Band 2 is the third slider, labelled 910Hz; a tap at its top sets +1500 and at its
        // bottom -1500, so the top of the bar is the band's highest level.
        assertEquals("910Hz", text(activity, R.id.textView3));
        touch(activity.findViewById(R.id.seekBar3), 0.5f, 0f);
        assertEquals(1500, equalizer(activity).getBandLevel((short) 2));
        touch(activity.findViewById(R.id.seekBar3), 0.5f, 1f);
        assertEquals(-1500, equalizer(activity).getBandLevel((short) 2));
    }

    @Test
    public void presetChipAppliesThePresetAndStoresIt() {
        EqualizerVolumeActivity activity = open(0);
        RecyclerView presets = activity.findViewById(R.id.recyclerPreset);
        // Four presets are listed; tapping position 2 applies preset 2 and stores both its name,
        // Dance, and its number.
        assertEquals(4, presets.getAdapter().getItemCount());
        click(presets.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(2, equalizer(activity).getCurrentPreset());
        assertEquals("Dance", SharedPrefUtils.getPresetName(activity));
        assertEquals(2, SharedPrefUtils.getPresetNumber(activity));
    }

    @Test
    public void storedPresetIsReadBackByTheMusicPlayerAndTheEqualizer() {
        EqualizerVolumeActivity activity = open(0);
        // Preset 3 chosen here must be read back by two others: the service's equalizer once
        // MPHomeActivity has started, and a freshly opened equalizer page.
        click(((RecyclerView) activity.findViewById(R.id.recyclerPreset)).findViewHolderForAdapterPosition(3).itemView);

        Robolectric.buildActivity(MPHomeActivity.class).setup();
        idle();
        assertEquals(3, service.equalizer.getCurrentPreset());

        EqualizerVolumeActivity reopened = open(0);
        assertEquals(3, equalizer(reopened).getCurrentPreset());
    }

    @Test
    public void bassKnobSetsBassBoostStrength() {
        EqualizerVolumeActivity activity = open(0);
        // A tap half way across the top of the knob gives strength 500, stored here as level 50, a
        // tenth of the strength, and marks bass boost as on.
        touch(activity.findViewById(R.id.controllerBass), 0.5f, 0f);
        assertEquals(500, bassBoost(activity).getRoundedStrength());
        assertEquals(50, SharedPrefUtils.getBassBoostLevel(activity));
        assertTrue(SharedPrefUtils.getBassBoostOpen(activity));
    }

    @Test
    public void threeDKnobSetsVirtualizerStrength() {
        EqualizerVolumeActivity activity = open(0);
        // A tap at the right edge, half way down, must give strength 830.
        touch(activity.findViewById(R.id.controller3D), 1f, 0.5f);
        assertEquals(830, virtualizer(activity).getRoundedStrength());
    }

    @Test
    public void switchTurnsTheEffectsOffAndOn() {
        EqualizerVolumeActivity activity = open(0);
        // One switch drives all three effects: the first click disables equalizer, bass boost and
        // virtualizer; the second re-enables equalizer and virtualizer.
        click(activity.findViewById(R.id.equalizer_switch));
        assertFalse(equalizer(activity).getEnabled());
        assertFalse(bassBoost(activity).getEnabled());
        assertFalse(virtualizer(activity).getEnabled());
        click(activity.findViewById(R.id.equalizer_switch));
        assertTrue(equalizer(activity).getEnabled());
        assertTrue(virtualizer(activity).getEnabled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void visualizerDrawsTheCapturedWaveform() {
        // RECORD_AUDIO is granted before the screen opens, since a Visualizer captures the audio
        // output; NATIVE graphics mode makes draw() produce real pixels to read back.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        EqualizerVolumeActivity activity = open(0);
        CustomVisualizer view = activity.findViewById(R.id.vis_1);
        // The Visualizer is a private field of the view, so it is read by reflection to feed it a
        // waveform through its shadow.
        ShadowVisualizer visualizer = shadowOf((Visualizer) ReflectionHelpers.getField(view, "visualizer"));
        // Full swing in the first half of the capture, silence in the second.
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                Arrays.fill(waveform, (byte) 128);
                Arrays.fill(waveform, 0, waveform.length / 2, (byte) 0);
                return Visualizer.SUCCESS;
            }
        });
        // triggerDataCapture hands the source's waveform to the capture listener, after which the
        // view has something to draw.
        visualizer.triggerDataCapture();

        // The view is drawn into a bitmap of its own size so single pixels can be checked.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The expected bar colour is the colorA of the theme stored in Prefs.
        int color = ResourcesCompat.getColor(activity.getResources(), ThemeUtil.getTheme(Prefs.with(activity).getTheme()).getColorA(), null);
        // Middles of bar 4 of 32 (full) and bar 28 (empty).
        assertEquals(color, bitmap.getPixel(view.getWidth() * 9 / 64, 1));
        // With 32 bars, bar 28's middle sits at (28 + 0.5) / 32 = 57/64 of the width, as bar 4's
        // sits at 4.5 / 32 = 9/64; a pixel near its bottom must be transparent, 0, because the
        // silent half draws no bar there.
        assertEquals(0, bitmap.getPixel(view.getWidth() * 57 / 64, view.getHeight() - 2));
    }

    @Test
    public void miniPlayerDrivesTheMusicService() {
        Track first = track(1, "First"), second = track(2, "Second");
        // Each track's path is registered with ShadowMediaPlayer in track(), so the service can
        // prepare and play it.
        service.playTrackWithCurrentList(first, Arrays.asList(first, second));
        EqualizerVolumeActivity activity = open(0);
        assertEquals("First", text(activity, R.id.txtSongName));

        // Next moves the service to the second track and the shown title follows; Play/Pause
        // toggles the service off and on; Previous brings back the first title.
        click(activity.findViewById(R.id.btnNext));
        assertEquals("Second", service.getTrack().getTitle());
        assertEquals("Second", text(activity, R.id.txtSongName));
        click(activity.findViewById(R.id.btnPausePlay));
        assertFalse(service.isPlaying());
        click(activity.findViewById(R.id.btnPausePlay));
        assertTrue(service.isPlaying());
        click(activity.findViewById(R.id.btnPrevious));
        assertEquals("First", text(activity, R.id.txtSongName));
    }

    @Test
    public void pageSwitchMovesBetweenEqualizerAndBooster() {
        EqualizerVolumeActivity activity = open(0);
        // The one switch toggles between the two pages and back, swapping which of contents and
        // mRoot is shown.
        click(activity.findViewById(R.id.switchLayout));
        assertEquals(activity.getString(R.string.volume_booster), text(activity, R.id.txtWhichPage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mRoot).getVisibility());
        click(activity.findViewById(R.id.switchLayout));
        assertEquals(activity.getString(R.string.equalizer), text(activity, R.id.txtWhichPage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contents).getVisibility());
    }

    @Test
    public void recentButtonOpensRecentTracks() {
        EqualizerVolumeActivity activity = open(0);
        click(activity.findViewById(R.id.home_icon_recent));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MPHomeActivity.class.getName(), next.getComponent().getClassName());
        // Recent opens MPHomeActivity on tab 1; an absent extra would read as the default 0 and
        // fail.
        assertEquals(1, next.getIntExtra("currentTab", 0));
    }

    @Test
    public void firstOpeningShowsTheThemeSheetWhichRecolours() {
        EqualizerVolumeActivity activity = open(0);
        // On a first opening the screen shows the initial_settings sheet; choosing item 3 stores
        // theme 3 and recolours the page title at once.
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("initial_settings");
        assertNotNull(sheet);
        click(((RecyclerView) sheet.requireView().findViewById(R.id.rv_initial)).findViewHolderForAdapterPosition(3).itemView);
        assertEquals(3, Prefs.with(activity).getTheme());
        assertEquals(ResourcesCompat.getColor(activity.getResources(), R.color.mColor3a, null),
                ((TextView) activity.findViewById(R.id.txtWhichPage)).getCurrentTextColor());
        // The theme is put back to 0 before reopening; the reopened screen must show no sheet,
        // since this is no longer the first opening.
        Prefs.with(activity).setTheme(0);

        assertNull(open(0).getSupportFragmentManager().findFragmentByTag("initial_settings"));
    }

    // --- volume booster page: below 100 % the stream volume, above it the loudness gain ---

    @Test
    public void dialSetsVolumeInStepWithSeekBarAndText() {
        EqualizerVolumeActivity activity = open(1);
        View dial = activity.findViewById(R.id.maVolumeNeedleRoundView);
        // Page 1 is the booster. Left edge, half way down, gives volume 5 of 15, 5 / 15 = 33 %,
        // with no loudness gain, and the seek bar follows at 33.
        touch(dial, 0f, 0.5f);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0, (int) loudnessEnhancer(activity).getTargetGain());
        assertEquals("33%", text(activity, R.id.maBoostText));
        assertEquals(33, ((SeekBar) activity.findViewById(R.id.maVolumeSeekbar)).getProgress());

        // Right edge gives full volume 15 and a loudness gain of 670 on top; the seek bar reads
        // 167, past the 100 that full stream volume takes.
        touch(dial, 1f, 0.5f);
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(670, (int) loudnessEnhancer(activity).getTargetGain());
        assertEquals(167, ((SeekBar) activity.findViewById(R.id.maVolumeSeekbar)).getProgress());
    }

    // --- helpers ---

    private EqualizerVolumeActivity open(int page) {
        // showLayout picks the page: 0 the equalizer, 1 the volume booster.
        Intent intent = new Intent(app, EqualizerVolumeActivity.class).putExtra("showLayout", page);
        return start(intent);
    }

    private static EqualizerVolumeActivity start(Intent intent) {
        // Checking the target first makes an intent from follow() that leads elsewhere fail here
        // rather than open the wrong screen.
        assertEquals(EqualizerVolumeActivity.class.getName(), intent.getComponent().getClassName());
        EqualizerVolumeActivity activity = Robolectric.buildActivity(EqualizerVolumeActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private MainActivity openMusicTools() {
        // Built with no intent extras; the Music Tools tap must bring up the submenu holding the
        // equalizer button.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.btnMusicTools));
        assertNotNull(main.findViewById(R.id.btnEqualizer));
        return main;
    }

    /**
     * The screen a tap leads to, through the menu tutorial when one comes first.
     */
    private static Intent follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        // Without the menu tutorial the tap's intent is the destination itself.
        if (!MenuTutActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        MenuTutActivity tutorial = Robolectric.buildActivity(MenuTutActivity.class, next).setup().get();
        // Before each of up to three clicks on next, the tutorial's started queue is read, and the
        // loop stops as soon as the tutorial has started something; that intent is returned.
        for (int page = 0; page < 3 && (next = shadowOf(tutorial).getNextStartedActivity()) == null; page++) {
            click(tutorial.findViewById(R.id.next));
        }
        return next;
    }

    // The effects the screen drives (Robolectric keeps no list of effects at this SDK).
    private static Equalizer equalizer(Activity activity) {
        // Reads the activity's private field named equalizer; ReflectionHelpers throws at run time
        // if the field is renamed.
        return ReflectionHelpers.getField(activity, "equalizer");
    }

    private static BassBoost bassBoost(Activity activity) {
        return ReflectionHelpers.getField(activity, "bassBoost");
    }

    private static Virtualizer virtualizer(Activity activity) {
        return ReflectionHelpers.getField(activity, "virtualizer");
    }

    private static LoudnessEnhancer loudnessEnhancer(Activity activity) {
        return ReflectionHelpers.getField(activity, "loudnessEnhancer");
    }

    private static Track track(long id, String title) {
        Track track = new Track();
        track.setId(id);
        track.setTitle(title);
        track.setPath("/music/" + id + ".mp3");
        // Title and id serve the assertions; the path gets a MediaInfo 60000 ms long with no
        // preparation delay so ShadowMediaPlayer accepts it as a data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return track;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // A null view, such as an id missing from the layout, fails here with an assertion instead
        // of a NullPointerException.
        assertNotNull(view);
        view.performClick();
        idle();
        // A rate dialog on the way runs the next step when it closes.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !(dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog)) dialog.dismiss();
        }
        // Idling again lets whatever the dismissal triggers run before the caller asserts.
        idle();
    }

    /**
     * A tap at a point given as fractions of the view's width and height.
     */
    private static void touch(View view, float fx, float fy) {
        // A view with no size has not been laid out, and every fraction would map to 0.
        assertTrue(view.getWidth() > 0);
        float x = view.getWidth() * fx, y = view.getHeight() * fy;
        long now = SystemClock.uptimeMillis();
        // Down and up at one point and the same time make a tap, not a drag; the final 0 is the
        // meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
