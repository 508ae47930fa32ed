/*
 * Drives MediaPlayerService in Robolectric over a fake media store holding Alpha, Beta and Gamma
 * (3, 4 and 5 seconds). setUp creates the service through a controller and registers its binder,
 * so an activity that binds to the service reaches this same instance. Robolectric only records
 * startService calls, so the tests take the last recorded intent and feed it to the controller
 * themselves. Tests cover notification controls, saving and restoring the queue, wrap-around
 * skipping and advancing to the next track on completion.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MPHomeActivity;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.FakeMediaStore;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.tasks.GetTracks;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.SharedPrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * The BassBoost shadow makes the service's bass boost report a supported strength, so a saved bass
 * level can be set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeMediaStore.ShadowDeviceBassBoost.class)
public class MediaPlayerServiceTest {
    private Application app;
    private ServiceController<MediaPlayerService> player;
    private MediaPlayerService service;
    /**
     * The assertions rely on the order Alpha, Beta, Gamma.
     */
    private List<Track> tracks;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The provider must be registered before add, since add inserts through the resolver.
        FakeMediaStore.install();
        FakeMediaStore.add("Alpha", "Ann", 1, 3_000);
        FakeMediaStore.add("Beta", "Bob", 2, 4_000);
        FakeMediaStore.add("Gamma", "Cid", 3, 5_000);
        // The tracks are read only after all three adds, so every list holds them all.
        tracks = GetTracks.getAllTracks(app);
        player = Robolectric.buildService(MediaPlayerService.class).create();
        service = player.get();
        // Any bindService to MediaPlayerService from the app now returns this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlayerService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        // Destroying the service after each test ends its playback and foreground state.
        player.destroy();
    }

    @Test
    public void homeStartsItsNotificationControlsPlaybackSavesTheQueueAndReappliesTheSavedEqualizer() {
        // The saved equalizer state is set before the service starts, so the start command has
        // something to reapply.
        SharedPrefUtils.setPresetNumber(app, 2);
        SharedPrefUtils.setBassBoostOpen(app, true);
        SharedPrefUtils.setBassBoostLevel(app, 50);
        service.playTrackWithCurrentList(tracks.get(0), tracks);

        ActivityController<MPHomeActivity> home = Robolectric.buildActivity(MPHomeActivity.class).setup();
        // Runs the work the home activity posted, which includes its startService call.
        idle();
        Intent start = lastStartedService();
        assertEquals(MediaPlayerService.ACTION_START_FOREGROUND_SERVICE, start.getAction());
        // Delivers the foreground-start intent. Only after this are preset 2 and the first-set
        // flag checked.
        player.withIntent(start).startCommand(0, 1);
        assertEquals(2, service.equalizer.getCurrentPreset());
        assertFalse(SharedPrefUtils.getFirstSetEqualizer(app));

        assertEquals("Alpha", notificationText(R.id.notMusicName));
        // 3000 ms shown as minutes and seconds is 00:03.
        assertEquals("00:03", notificationText(R.id.notTotalMsec));
        clickNotification(R.id.notifNext);
        assertEquals("Beta", service.getTrack().getTitle());
        assertEquals("Beta", notificationText(R.id.notMusicName));
        clickNotification(R.id.notifPlayPause);
        assertFalse(service.isPlaying());
        // Previous from Beta goes back to Alpha and plays again even though playback was paused.
        clickNotification(R.id.notifPrevious);
        assertEquals("Alpha", service.getTrack().getTitle());
        assertTrue(service.isPlaying());

        // Pausing the home screen saves the queue, whose stored index points at the track then
        // current.
        home.pause();
        List<Track> saved = SharedPrefUtils.getQueue(app);
        assertEquals(3, saved.size());
        assertEquals("Alpha", saved.get(SharedPrefUtils.getQueueIndex(app)).getTitle());

        // Close stops playback, stops the service and removes its foreground notification.
        clickNotification(R.id.closeNotif);
        assertFalse(service.isPlaying());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void aNewServiceComesBackWithTheSavedQueue() {
        service.playTrackWithCurrentList(tracks.get(1), tracks);
        // Saving here lets a newly created service find Beta and the list in preferences.
        service.saveToCurrentQueue();

        // A second service is only created, never started with an intent, so it restores the track
        // without playing it.
        MediaPlayerService next = Robolectric.buildService(MediaPlayerService.class).create().get();
        assertEquals("Beta", next.getTrack().getTitle());
        assertFalse(next.isPlaying());
        next.play();
        assertTrue(next.isPlaying());
        // The first-set flag stays true here, unlike after the start command in the first test.
        assertTrue(SharedPrefUtils.getFirstSetEqualizer(app));
    }

    @Test
    public void nextAndPreviousWrapAtTheEndsOfTheQueue() {
        // Starting on the last track shows wrapping both ways: next goes to the first track and
        // previous back to the last.
        service.playTrackWithCurrentList(tracks.get(2), tracks);
        service.playNext();
        assertEquals("Alpha", service.getTrack().getTitle());
        service.playPrevious();
        assertEquals("Gamma", service.getTrack().getTitle());
    }

    @Test
    public void theQueuePlaysOnToItsLastTrackAndStopsThere() {
        service.playTrackWithCurrentList(tracks.get(1), tracks);
        // 4100 ms is just past Beta's 4000 ms, so ShadowMediaPlayer completes Beta and the service
        // moves on to Gamma.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_100));
        assertEquals("Gamma", service.getTrack().getTitle());
        assertTrue(service.isPlaying());
        // 5100 ms is past Gamma's 5000 ms. With no track after it, playback stops and Gamma stays
        // current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_100));
        assertEquals("Gamma", service.getTrack().getTitle());
        assertFalse(service.isPlaying());
    }

    private View notificationView() {
        // Inflates the latest foreground notification's RemoteViews into a new FrameLayout each
        // time, so it always reflects the notification as it is now.
        return shadowOf(service).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app));
    }

    private String notificationText(int id) {
        return ((TextView) notificationView().findViewById(id)).getText().toString();
    }

    // the system starts the service with the control's intent
    private void clickNotification(int id) {
        // The click fires the control's PendingIntent, which Robolectric records as a started
        // service.
        notificationView().findViewById(id).performClick();
        idle();
        player.withIntent(lastStartedService()).startCommand(0, 1);
    }

    private Intent lastStartedService() {
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // Throws IndexOutOfBoundsException when no service has been started yet.
        return started.get(started.size() - 1);
    }

    private static void idle() {
        // Runs only the tasks due now on the main looper. The clock does not advance.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
