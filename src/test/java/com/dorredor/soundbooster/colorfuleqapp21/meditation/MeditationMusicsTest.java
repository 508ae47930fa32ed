/*
 * Exercises the meditation feature end to end against a local stub HTTP backend that serves
 * categories, tracks and audio URLs from the stubs/backend folder. Each test binds the activities
 * to one MedMediaPlayerService instance built by Robolectric, so what the screens do can be
 * checked on player.get(). Row, text, touch and notification helpers read and drive the
 * RecyclerViews, seek bars and RemoteViews. Because REST answers arrive on other threads, waitFor
 * polls while idling the main looper. The server and the MedMediaPlayerManager singleton outlive a
 * single test: the server is stopped once after the class, and the manager's file path is cleared
 * after each test.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.core.BackEnd;
import com.dorredor.soundbooster.colorfuleqapp21.core.BackEndServer;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.activities.MeditationMusicCategoriesActivity;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.activities.MeditationMusicsActivity;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.adapters.MedCustomMusicListAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.models.MedCategory;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.services.MedGetTotalMsecService;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.services.MedMediaPlayerService;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.tasks.MedMediaPlayerManager;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedConstants;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedMediaUtils;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.TestAppStart;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class MeditationMusicsTest {
    /**
     * Static so the stub server is started once and shared by every test; it is created lazily in
     * setUp because the port comes from BackEnd.url, which needs the application.
     */
    private static HttpServer server;

    private Application app;
    /**
     * Controller of the player service; tests call startCommand on it to deliver started-service
     * intents to the same bound instance.
     */
    private ServiceController<MedMediaPlayerService> player;
    /**
     * Intent of the last categories-to-musics start, kept so a test can hand the musics result
     * back to the categories screen.
     */
    private Intent musicsIntent;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        if (server == null) {
            // Listening on the port of the app's own backend URL makes the app's REST calls reach
            // the stub without changing any app setting.
            server = BackEndServer.start(HttpUrl.get(BackEnd.url(app)).port(), new File("stubs/backend"));
        }
        // the system's part: the bound player service
        player = Robolectric.buildService(MedMediaPlayerService.class).create();
        // Every bindService to MedMediaPlayerService now returns this instance's binder, so
        // activities and assertions see one player.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MedMediaPlayerService.class), player.get().onBind(null));
    }

    @After
    public void tearDown() {
        player.destroy();
        // The manager is a singleton shared across tests; clearing its path keeps a track chosen
        // in one test from reaching the next, such as the one expecting no chosen track.
        MedMediaPlayerManager.getInstance().setFilePath(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        server = null;
    }

    /**
     * The way a user gets there: main screen, Create Music, Meditation, its tutorial pages.
     */
    private static MeditationMusicCategoriesActivity openMeditation() {
        // The app module's R is spelled out because an unqualified R in this package resolves to
        // the meditation package's own R.
        return TestAppStart.openCreateMusicTool(
                com.dorredor.soundbooster.colorfuleqapp21.R.id.btnMeditationSounds, MeditationMusicCategoriesActivity.class);
    }

    @Test
    public void categoriesListShowsTheFourLabels() {
        online();
        RecyclerView list = openMeditation()
                .findViewById(R.id.mfListViewMusic);
        // The stub serves four categories; the count only appears after the REST answer is posted
        // back to the main looper.
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        assertEquals(Arrays.asList("Meditation Sounds", "Nature Sounds", "Ocean Sounds", "Sleep Sounds"),
                texts(list, R.id.categoryText));
    }

    @Test
    public void tappingACategoryOpensItsMusics() {
        MeditationMusicsActivity musics = openMusics(openCategories(), "Sleep Sounds").get();

        assertEquals("Sleep Sounds", text(musics, R.id.mfTitle));
        RecyclerView list = musics.findViewById(R.id.mfListViewMusic);
        assertEquals(Arrays.asList("Lullaby", "Soft Hum"), texts(list, R.id.mlText));
        // The first track comes without a duration, so its cell is blank until the duration
        // service fills it; the second shows 00:02.
        assertEquals(Arrays.asList("", "00:02"), texts(list, R.id.mlTotalMsec));
        assertTrue(musicItems(musics).getItem(1).getFilePath().endsWith("/storage/stream/meditation/sleep/soft_hum.wav"));
    }

    @Test
    public void aTrackWithoutDurationGetsOneFromTheDurationService() {
        MeditationMusicsActivity musics = openMusics(openCategories(), "Sleep Sounds").get();
        String lullaby = musicItems(musics).getItem(0).getFilePath();
        // Registers 3840 ms for the lullaby URL so the duration service can read it; it is shown
        // as 00:03, with the leftover milliseconds dropped.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(lullaby, new HashMap<>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3840");

        // The musics screen started the duration service for the track without a duration; a null
        // action matches any start.
        Intent start = startedService(MedGetTotalMsecService.class, null);
        assertEquals(MedConstants.MUSIC_TYPE.SLEEP, start.getSerializableExtra("music_type"));
        // Robolectric records started services but does not run them, so the recorded intent is
        // delivered here by hand.
        Robolectric.buildService(MedGetTotalMsecService.class, start).create().startCommand(0, 1);

        RecyclerView list = musics.findViewById(R.id.mfListViewMusic);
        waitFor(() -> texts(list, R.id.mlTotalMsec).equals(Arrays.asList("00:03", "00:02")));
    }

    @Test
    public void tappingATrackStreamsItWithNotificationAndMiniPlayer() {
        MeditationMusicsActivity musics = openMusics(openCategories(), "Sleep Sounds").get();
        MedMediaPlayerService service = player.get();
        // Delivering the foreground start to the bound instance makes it keep a foreground
        // notification that notificationText can read.
        player.withIntent(startedService(MedMediaPlayerService.class, MedMediaPlayerService.ADM_MED_ACTION_START_FOREGROUND_SERVICE))
                .startCommand(0, 1);
        String url = musicItems(musics).getItem(1).getFilePath();
        // MediaInfo of 2000 ms with no preparation delay: the shadow player finishes preparing on
        // the next looper idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));

        row(musics.findViewById(R.id.mfListViewMusic), 1).performClick();
        // Preparing is asynchronous: the click only starts it, and idle() completes it.
        assertTrue(service.isPreparing());
        idle();
        assertTrue(service.isPlaying());
        assertEquals(url, service.getFilePath());
        assertEquals("Soft Hum", text(musics, R.id.mfMusicName));
        assertEquals("00:02", text(musics, R.id.mfTotalMsec));
        assertEquals("Soft Hum Playing", notificationText(service));

        // Advancing the fake clock by 1000 ms moves playback to 1000 of 2000 ms, which the seek
        // bar shows as 50 and the label as 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        SeekBar seekBar = musics.findViewById(R.id.mfSeekBar);
        assertEquals(50, seekBar.getProgress());
        assertEquals("00:01", text(musics, R.id.mfCurrentMsec));

        // Touching at 75% of the track maps to 1500 of the 2000 ms, which must reach the service
        // once the up event is handled.
        touch(seekBar, MotionEvent.ACTION_DOWN, 0.75f);
        touch(seekBar, MotionEvent.ACTION_UP, 0.75f);
        idle();
        assertEquals(1500, service.getCurrentPosition());

        musics.findViewById(R.id.mfImagePlayLayout).performClick();
        assertFalse(service.isPlaying());
        assertEquals("Soft Hum Paused", notificationText(service));
        int pausedAt = service.getCurrentPosition();
        // Resuming must keep the paused position rather than restarting or preparing again.
        musics.findViewById(R.id.mfImagePlayLayout).performClick();
        assertTrue(service.isPlaying());
        assertEquals(pausedAt, service.getCurrentPosition());

        // The notification's play control toggles the same player, pausing it here.
        clickNotification(service, R.id.notPlayLayout);
        assertFalse(service.isPlaying());
    }

    @Test
    public void volumePanelSetsMutesAndMaxesTheMusicVolume() {
        MeditationMusicCategoriesActivity categories = openMeditation();
        AudioManager audio = app.getSystemService(AudioManager.class);
        View panel = categories.findViewById(R.id.volumeLayout);

        categories.findViewById(R.id.mfVolumeLayout).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Lets the panel that just became visible lay out, so the seek bar below has a real height
        // for the touch arithmetic.
        idle();
        SeekBar volume = categories.findViewById(R.id.volumeSeekBar);
        // Height of the track between top and bottom padding, split in three; the touch goes one
        // third up from the bottom, where the expected stream volume is 5.
        float third = (volume.getHeight() - volume.getPaddingTop() - volume.getPaddingBottom()) / 3f;
        touch(volume, MotionEvent.ACTION_DOWN, volume.getWidth() / 2f, volume.getHeight() - volume.getPaddingBottom() - third);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        categories.findViewById(R.id.mute).performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        categories.findViewById(R.id.volumeMax).performClick();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        categories.findViewById(R.id.mfVolumeLayout).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void backReturnsToTheCategoriesWithTheSamePlayer() {
        MeditationMusicCategoriesActivity categories = openCategories();
        ActivityController<MeditationMusicsActivity> controller = openMusics(categories, "Sleep Sounds");
        MeditationMusicsActivity musics = controller.get();
        String url = musicItems(musics).getItem(1).getFilePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        row(musics.findViewById(R.id.mfListViewMusic), 1).performClick();
        idle();

        // Back finishes the musics screen with RESULT_OK; its result is then delivered to the
        // categories screen by hand, since Robolectric does not route it.
        musics.findViewById(R.id.mfImageBackLayout).performClick();
        assertTrue(musics.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(musics).getResultCode());
        shadowOf(categories).receiveResult(musicsIntent, Activity.RESULT_OK, shadowOf(musics).getResultIntent());
        controller.pause().stop().destroy();

        // The categories screen's mini player shows the track still loaded in the shared player,
        // and its play control pauses that same player.
        assertEquals("Soft Hum", text(categories, R.id.mfMusicName));
        assertEquals("00:02", text(categories, R.id.mfTotalMsec));
        categories.findViewById(R.id.mfImagePlayLayout).performClick();
        assertFalse(player.get().isPlaying());
    }

    /**
     * Without online() the active network has no internet capability; the sleep and idle give any
     * stray answer time to arrive before the list is checked.
     */
    @Test
    public void offlineTheCategoriesListStaysEmpty() throws InterruptedException {
        RecyclerView list = openMeditation()
                .findViewById(R.id.mfListViewMusic);
        Thread.sleep(300);
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void categoryLabelForEachNameAndForAnUnknownOne() {
        // Names match case-insensitively, and an unknown name gets an empty label but still maps
        // to the MEDITATION type.
        assertEquals("Sleep Sounds", MedUtils.getMusicName(app, "SLEEP"));
        assertEquals("Ocean Sounds", MedUtils.getMusicName(app, "ocean"));
        assertEquals("Nature Sounds", MedUtils.getMusicName(app, "Nature"));
        assertEquals("Meditation Sounds", MedUtils.getMusicName(app, "meditation"));
        assertEquals("", MedUtils.getMusicName(app, "rain"));
        MedCategory rain = new MedCategory();
        rain.setCategoryName("rain");
        assertEquals(MedConstants.MUSIC_TYPE.MEDITATION, MedUtils.getMusicType(rain));
    }

    @Test
    public void durationTextFormat() {
        // Below an hour the format is mm:ss; 3 725 000 ms is 1 h 2 min 5 s, shown as h:mm:ss with
        // no padding on the hours.
        assertEquals("00:00", MedMediaUtils.getTimeWithFormat(0L));
        assertEquals("01:05", MedMediaUtils.getTimeWithFormat(65_000));
        assertEquals("1:02:05", MedMediaUtils.getTimeWithFormat(3_725_000));
    }

    @Test
    public void playPausesAndResumesTheSameFileAndPreparesANewOne() {
        // Drives the singleton manager directly: the length stays 0 while preparing, and a pause
        // then play on the same path resumes where it stopped.
        MedMediaPlayerManager manager = MedMediaPlayerManager.getInstance();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost/a.wav"), new ShadowMediaPlayer.MediaInfo(4000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost/b.wav"), new ShadowMediaPlayer.MediaInfo(3000, 0));

        manager.setFilePath("http://localhost/a.wav");
        manager.play();
        assertTrue(manager.isPreparing());
        assertEquals(0, manager.getMediaFileLengthInMilliseconds());
        idle();
        assertTrue(manager.isPlaying());
        assertEquals(4000, manager.getMediaFileLengthInMilliseconds());

        // 700 ms of fake time pass while playing, so the resumed position below is exactly 700.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        manager.pause();
        assertFalse(manager.isPlaying());
        manager.play();
        assertFalse(manager.isPreparing());
        assertTrue(manager.isPlaying());
        assertEquals(700, manager.getCurrentPosition());

        // A different path makes play prepare again, after which the length changes to the new
        // file's 3000 ms.
        manager.setFilePath("http://localhost/b.wav");
        manager.play();
        assertTrue(manager.isPreparing());
        idle();
        assertEquals(3000, manager.getMediaFileLengthInMilliseconds());
    }

    @Test
    public void aTrackThatCannotPlayShowsTheErrorOnce() {
        MeditationMusicsActivity musics = openMusics(openCategories(), "Sleep Sounds").get();
        RecyclerView list = musics.findViewById(R.id.mfListViewMusic);
        // The shadow player throws when the lullaby URL is set as data source; the screen must
        // show a single error toast and not start playing.
        ShadowMediaPlayer.addException(DataSource.toDataSource(musicItems(musics).getItem(0).getFilePath()), new IOException("unreachable"));

        row(list, 0).performClick();
        idle();
        assertFalse(player.get().isPlaying());
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void playButtonWithoutAChosenTrackAsksToChooseOne() {
        MeditationMusicCategoriesActivity categories = openMeditation();
        idle();

        // With no track chosen yet, play only shows a toast asking for one.
        categories.findViewById(R.id.mfImagePlayLayout).performClick();
        assertFalse(player.get().isPlaying());
        assertEquals("Choose a category and a music first", ShadowToast.getTextOfLatestToast());
    }

    private void online() {
        // Gives the current active network the internet capability, which the categories screen
        // needs before it asks the backend.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * Opens the categories screen online and waits until all four stub categories are listed.
     */
    private MeditationMusicCategoriesActivity openCategories() {
        online();
        MeditationMusicCategoriesActivity categories = openMeditation();
        RecyclerView list = categories.findViewById(R.id.mfListViewMusic);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        return categories;
    }

    private ActivityController<MeditationMusicsActivity> openMusics(MeditationMusicCategoriesActivity categories, String label) {
        RecyclerView list = categories.findViewById(R.id.mfListViewMusic);
        // Picks the row by its shown label, so the test does not depend on the order the backend
        // returns.
        row(list, texts(list, R.id.categoryText).indexOf(label)).performClick();
        // The musics screen is started for a result; its intent is kept for receiveResult and used
        // to build that activity, since Robolectric does not launch it.
        musicsIntent = shadowOf(categories).getNextStartedActivityForResult().intent;
        ActivityController<MeditationMusicsActivity> controller = Robolectric.buildActivity(MeditationMusicsActivity.class, musicsIntent).setup();
        // Waits for the musics REST answer to fill the adapter before returning the controller.
        waitFor(() -> musicItems(controller.get()).getItemCount() > 0);
        return controller;
    }

    private static MedCustomMusicListAdapter musicItems(MeditationMusicsActivity musics) {
        return (MedCustomMusicListAdapter) ((RecyclerView) musics.findViewById(R.id.mfListViewMusic)).getAdapter();
    }

    /**
     * Keeps overwriting found, so the last matching started service wins; a null action matches
     * any action.
     */
    private Intent startedService(Class<?> service, String action) {
        Intent found = null;
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent().getClassName().equals(service.getName())
                    && (action == null || action.equals(intent.getAction()))) {
                found = intent;
            }
        }
        assertNotNull(found);
        return found;
    }

    /**
     * Measuring and laying out at 1080 by 1920 on each call makes the RecyclerView bind view
     * holders for the current adapter data.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the given TextView from every adapter row, laying the list out again for each row.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Inflates the service's last foreground notification so its texts can be read and its
     * controls clicked.
     */
    private View notificationView(MedMediaPlayerService service) {
        return shadowOf(service).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app));
    }

    private String notificationText(MedMediaPlayerService service) {
        return ((TextView) notificationView(service).findViewById(R.id.notMusicName)).getText().toString();
    }

    /**
     * Clicks a control in the inflated notification view, then idles so the posted work reaches
     * the player.
     */
    private void clickNotification(MedMediaPlayerService service, int id) {
        notificationView(service).findViewById(id).performClick();
        idle();
    }

    private static void touch(SeekBar seekBar, int action, float fraction) {
        // Maps a fraction of the track, between left and right padding, to an x coordinate; for
        // example 0.75 on a 100 px track with 10 px paddings gives 10 + 0.75 × 80 = 70.
        float x = seekBar.getPaddingLeft() + fraction * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
        // The y coordinate is the vertical middle of the bar.
        touch(seekBar, action, x, seekBar.getHeight() / 2f);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are the same, and meta state is 0; the event is recycled after
        // dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle() {
        // Runs pending main-looper tasks without moving the clock; tests advance time with idleFor
        // when they need it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the REST calls answer on OkHttp's threads and post back to the main looper
    private static void waitFor(BooleanSupplier done) {
        // Up to 250 rounds of 20 ms sleep plus an idle gives the other threads about five seconds;
        // the final assertion fails if the condition never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
