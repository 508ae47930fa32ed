/*
 * Robolectric tests of the sound screens reached through MainActivity's navigation: the funny
 * sounds hub, the sound lists, the fart boards, the DJ platter and the evolution pager. setUp
 * registers every raw resource with ShadowMediaPlayer so MediaPlayer.create can load it, then
 * builds a fresh MainActivity for each test. Tests drive the screen through tap, which clicks a
 * view in the primary navigation fragment, idles the main looper and closes any dialog that
 * appeared. Assertions read the current destination id, plus the shadow of the fragment's
 * MediaPlayer. Playback is judged by the player's source resource id and its playing state, not by
 * audio.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.models.SoundsModel;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.DJNeedleRoundView;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.DataHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SoundBoardsTest {

    /**
     * Rebuilt before every test, so navigation starts from the start destination each time.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // MediaPlayer.create(ctx, R.raw.x) opens "android.resource://<package>/<id>".
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Each R.raw field is a static int resource id, read by reflection. MediaInfo(400, 0)
        // gives every clip a 400 ms length and zero preparation delay.
        for (Field f : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + f.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(400, 0));
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void funnySoundsHubOpensFartJollyAndDj() {
        openFunnySounds();
        // Back from each board returns to the hub before the next button is tapped.
        tap(R.id.btnFartSounds);
        assertEquals(R.id.dest_fart_sounds_fragment, destination());
        activity.onBackPressed();
        idle();
        tap(R.id.btnJollySounds);
        assertEquals(R.id.dest_jolly_sounds_fragment, destination());
        activity.onBackPressed();
        idle();
        tap(R.id.btnDJFart);
        assertEquals(R.id.dest_fart_sounds_dj_fragment, destination());
    }

    @Test
    public void menuButtonsOpenTheirSoundListAndARowPlaysItsClip() {
        openFunnySounds();
        tap(R.id.btnFartSounds);
        // btnBurping lives on the fart board and btnPoliceSiren on the jolly board. Both lead to
        // the shared sounds fragment, which receives the button id as its "id" argument.
        tap(R.id.btnBurping);
        assertSoundList(R.id.btnBurping, "Burping");

        // Two backs: from the sound list to the fart board, then from the fart board to the hub.
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        tap(R.id.btnJollySounds);
        tap(R.id.btnPoliceSiren);
        assertSoundList(R.id.btnPoliceSiren, "Police Siren");
    }

    private void assertSoundList(int buttonId, String title) {
        assertEquals(R.id.dest_sounds_fragment, destination());
        SoundsFragment fragment = (SoundsFragment) current();
        assertEquals(buttonId, fragment.requireArguments().getInt("id"));
        assertEquals(title, ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        // DataHelper.getSoundList gives the expected rows for the button id. Row 1 is used, so
        // each list needs at least two entries.
        ArrayList<SoundsModel> sounds = DataHelper.getSoundList(buttonId);
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        assertEquals(sounds.size(), list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals(sounds.get(1).getName(), ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());

        row.performClick();
        idle();
        // The row's clip is its model's extra value, a raw resource id.
        assertPlaying(fragment.mediaPlayer, sounds.get(1).getExtra());
    }

    @Test
    public void fartFusionCountdownPlaysTheNextClipAtZero() throws Exception {
        openFartBoard(R.id.btnFartFusion, R.id.dest_fart_sounds_fusion_fragment);
        TextView timer = current().requireView().findViewById(R.id.txt_timer);
        TextView start = current().requireView().findViewById(R.id.txt_start);
        // The count starts at 10; one plus and ten minuses bring it to 1, so the run below lasts a
        // single tick.
        assertEquals("10", timer.getText().toString());
        tap(R.id.btn_plus);
        assertEquals("11", timer.getText().toString());
        for (int i = 0; i < 10; i++) tap(R.id.btn_minus);
        assertEquals("1", timer.getText().toString());

        tap(R.id.txt_start);
        assertEquals("Stop", start.getText().toString());
        // The countdown runs on a java.util.Timer in real time; one tick takes a second.
        for (int i = 0; i < 60 && !"10".equals(timer.getText().toString()); i++) {
            // Polls up to 60 times at 50 ms, about three seconds in all, until the timer text is
            // back at 10.
            Thread.sleep(50);
            idle();
        }
        assertEquals("10", timer.getText().toString());
        assertEquals("Start", start.getText().toString());
        // When the count reaches zero, the first clip, FART_FARTS[0], plays.
        assertPlaying(((BaseMediaPlayerFragment) current()).mediaPlayer, DataHelper.FART_FARTS[0]);
    }

    @Test
    public void fartFusionCountStaysWithinZeroAndHundred() {
        openFartBoard(R.id.btnFartFusion, R.id.dest_fart_sounds_fusion_fragment);
        TextView timer = current().requireView().findViewById(R.id.txt_timer);
        // Eleven minuses from 10 would give -1 and 101 pluses from 0 would give 101; the count is
        // held at 0 and 100.
        for (int i = 0; i < 11; i++) tap(R.id.btn_minus);
        assertEquals("0", timer.getText().toString());
        for (int i = 0; i < 101; i++) tap(R.id.btn_plus);
        assertEquals("100", timer.getText().toString());
    }

    @Test
    public void whoopeeTapPlaysTheNextClip() {
        openFartBoard(R.id.btnWhoopee, R.id.dest_fart_sounds_whoopee_fragment);
        // Each tap plays the next clip in FART_FARTS, starting at index 0.
        tap(R.id.btn_image);
        assertPlaying(((BaseMediaPlayerFragment) current()).mediaPlayer, DataHelper.FART_FARTS[0]);
        tap(R.id.btn_image);
        assertPlaying(((BaseMediaPlayerFragment) current()).mediaPlayer, DataHelper.FART_FARTS[1]);
    }

    @Test
    public void clipRotationWrapsToTheFirstClip() {
        openFartBoard(R.id.btnWhoopee, R.id.dest_fart_sounds_whoopee_fragment);
        // length + 1 taps: taps 1 to length play indexes 0 to length-1, and the extra tap wraps
        // back to index 0.
        for (int i = 0; i <= DataHelper.FART_FARTS.length; i++) tap(R.id.btn_image);
        assertPlaying(((BaseMediaPlayerFragment) current()).mediaPlayer, DataHelper.FART_FARTS[0]);
    }

    @Test
    public void fartManShakePlaysTheNextClip() {
        // The shadow SensorManager has no accelerometer until one is added, so it is added before
        // the board opens.
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        openFartBoard(R.id.btnFartMan, R.id.dest_fart_sounds_fartman_fragment);

        // The second shake comes one second later by event timestamp and plays the next clip.
        shake(sensors, accelerometer, 1000);
        assertPlaying(((BaseMediaPlayerFragment) current()).mediaPlayer, DataHelper.FART_FARTS[0]);
        shake(sensors, accelerometer, 2000);
        assertPlaying(((BaseMediaPlayerFragment) current()).mediaPlayer, DataHelper.FART_FARTS[1]);
    }

    /**
     * Sends one accelerometer reading of (0, 20, 25) to every registered listener, with the
     * timestamp turned from ms to ns (1000 ms becomes 1e9). It then idles so playback can start.
     */
    private void shake(SensorManager sensors, Sensor accelerometer, long atMs) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0f, 20f, 25f}).setTimestamp(atMs * 1000000).build());
        idle();
    }

    @Test
    public void djPlatterDragPlaysTheLongClipAndLettingGoLoadsTheShortOne() {
        openFunnySounds();
        tap(R.id.btnDJFart);
        FartSoundsDJFragment dj = (FartSoundsDJFragment) current();
        // The tutorial overlay is visible on the first visit.
        View tutorial = dj.requireView().findViewById(R.id.layoutTutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());

        DJNeedleRoundView platter = dj.requireView().findViewById(R.id.djNeedleRoundView);
        // Touches lie on a circle of radius a quarter of the platter's width around its centre.
        // The assert makes sure the view was laid out, since a zero size would put every touch at
        // the centre.
        float cx = platter.getWidth() / 2f, cy = platter.getHeight() / 2f, r = cx / 2;
        assertTrue(r > 0);
        // A down at (cx+r, cy) and a move to (cx+r, cy+r) turn the needle, so getDegree becomes
        // positive and the long clip plays.
        touch(platter, MotionEvent.ACTION_DOWN, cx + r, cy);
        touch(platter, MotionEvent.ACTION_MOVE, cx + r, cy + r);
        assertTrue(platter.getDegree() > 0);
        assertPlaying(dj.mediaPlayer, R.raw.fart_dj_initial);
        // Lifting stops playback and loads fart_dj_short into the same player without starting it.
        touch(platter, MotionEvent.ACTION_UP, cx + r, cy + r);
        assertFalse(dj.mediaPlayer.isPlaying());
        assertEquals(R.raw.fart_dj_short, shadowOf(dj.mediaPlayer).getSourceResId());

        // Three seconds of looper time hide the tutorial overlay, and it stays hidden when the
        // fragment is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, tutorial.getVisibility());
        activity.onBackPressed();
        idle();
        tap(R.id.btnDJFart);
        assertEquals(View.GONE, current().requireView().findViewById(R.id.layoutTutorial).getVisibility());
    }

    /**
     * Builds a single-pointer event at view-local x and y, with down time and event time both now.
     * It dispatches the event, recycles it, and idles.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    @Test
    public void evolutionPagesThroughTenPlayersAndNextOnTheLastGoesBack() {
        tap(R.id.btnMusicTools);
        assertEquals(R.id.dest_music_tools_fragment, destination());
        tap(R.id.btnEvolution);
        assertEquals(R.id.dest_evolution_fragment, destination());

        Fragment evolution = current();
        ViewPager2 pager = evolution.requireView().findViewById(R.id.viewPager);
        // Ten pages; Previous on page 0 stays at 0.
        assertEquals(10, pager.getAdapter().getItemCount());
        tap(R.id.btnPrevious);
        assertEquals(0, pager.getCurrentItem());
        for (int i = 1; i < 10; i++) {
            tap(R.id.btnNext);
            assertEquals(i, pager.getCurrentItem());
        }
        // The last page is found in the evolution fragment's child manager under ViewPager2's tag
        // "f9".
        TextView title = evolution.getChildFragmentManager().findFragmentByTag("f9").requireView().findViewById(R.id.tvTitle);
        assertEquals(activity.getString(R.string.evo_ipod), title.getText().toString());
        tap(R.id.btnPrevious);
        assertEquals(8, pager.getCurrentItem());

        // From page 8, one Next reaches page 9, and a second Next on the last page navigates back
        // to the music tools fragment.
        tap(R.id.btnNext);
        tap(R.id.btnNext);
        assertEquals(R.id.dest_music_tools_fragment, destination());
    }

    /**
     * Home → Funny Sounds: the first visit goes through the funny sounds tutorial, whose result
     * brings the user to the hub.
     */
    private void openFunnySounds() {
        tap(R.id.btnFunnySounds);
        // If the tap did not reach the hub, a tutorial was started for result. Answering it with
        // RESULT_OK lets the app continue to the hub.
        if (destination() != R.id.dest_funny_sounds_fragment) {
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.IntentForResult tutorial = shadow.getNextStartedActivityForResult();
            assertNotNull(tutorial);
            shadow.receiveResult(tutorial.intent, Activity.RESULT_OK, null);
            idle();
        }
        assertEquals(R.id.dest_funny_sounds_fragment, destination());
    }

    private void openFartBoard(int button, int destinationId) {
        openFunnySounds();
        tap(R.id.btnFartSounds);
        tap(button);
        assertEquals(destinationId, destination());
    }

    private void tap(int id) {
        View view = current().requireView().findViewById(id);
        assertNotNull(view);
        // performClick returns true only when a click listener ran, so a view without a handler
        // fails here.
        assertTrue(view.performClick());
        idle();
        // A rate dialog that shows on the way runs the navigation when it closes.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) dialog.dismiss();
        }
        // Idles again so navigation run by a dismissed dialog completes before the caller reads
        // the destination.
        idle();
    }

    private static void assertPlaying(MediaPlayer player, int rawId) {
        assertNotNull(player);
        // The shadow records the raw id the player was created from; isPlaying confirms playback
        // started after loading.
        assertEquals(rawId, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
    }

    private Fragment current() {
        // The shown screen is the NavHostFragment's primary navigation fragment, which the
        // navigation component sets to the current destination.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private static void idle() {
        // Runs 20 ms of main looper time. Work on a java.util.Timer runs outside this looper,
        // which is why the fusion test also sleeps in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
