/*
 * Drives the music player end to end under Robolectric. Each test opens the home screen through
 * the equalizer screen, then taps lists, drawer items, dialogs and player controls. It checks what
 * the shared MediaPlayerService plays and what the song and album databases hold. setUp fills a
 * fake media store with three tracks and creates one service whose binder is handed to every
 * bindService call, so the activities and the assertions see the same player. List rows, database
 * writes and album art arrive from worker threads, so checks poll with waitFor, and database reads
 * go through inDb.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.database.SongDao;
import com.dorredor.soundbooster.colorfuleqapp21.database.SongModelDatabase;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.FakeMediaStore;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.adapters.CustomAlbumSongListAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.adapters.CustomFavListAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.adapters.TrackListAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.common.Common;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.fragments.AlbumFragment;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.fragments.AlbumPlayListFragment;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.fragments.FavoriteFragment;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.services.MediaPlayerService;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.tasks.GetTracks;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.Prefs;
import com.google.android.material.navigation.NavigationView;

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
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FakeMediaStore.ShadowDeviceBassBoost.class)
public class MusicPlayerTest {
    private Application app;
    /**
     * Kept so tearDown can destroy the same service instance that setUp created and registered for
     * binding.
     */
    private ServiceController<MediaPlayerService> player;
    /**
     * The one player instance; tests call it directly and the activities reach it through their
     * binding.
     */
    private MediaPlayerService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FakeMediaStore.install();
        // The third argument orders the recent tab: the recent test expects Night Song (300), Rain
        // (200), Morning Song (100). Durations are in milliseconds, so 180_000 shows as 03:00 and
        // gives a seek bar maximum of 180.
        FakeMediaStore.add("Morning Song", "Ann", 100, 180_000);
        FakeMediaStore.add("Night Song", "Bob", 300, 200_000);
        FakeMediaStore.add("Rain", "Cid", 200, 90_000);
        player = Robolectric.buildService(MediaPlayerService.class).create();
        service = player.get();
        // Registers this service's binder for the component, so an activity binding
        // MediaPlayerService gets this instance and not a second one.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlayerService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        // Ends the service with each test so its playback does not carry into the next one.
        player.destroy();
    }

    @Test
    public void tracksTabListsSearchesAndPlaysTheTappedTrackWithTheShownListAsQueue() {
        MPHomeActivity home = openHome().get();
        RecyclerView list = home.findViewById(R.id.tfListViewMusic);
        waitFor(() -> texts(list).equals(Arrays.asList("Morning Song", "Night Song", "Rain")));

        home.findViewById(R.id.btn_search).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.mptoolbarSearch).getVisibility());
        ((SearchView) home.findViewById(R.id.maSearchView)).setQuery("song", false);
        // The query "song" keeps the two titles that contain "Song" with a capital S and drops
        // Rain, so matching ignores case.
        waitFor(() -> texts(list).equals(Arrays.asList("Morning Song", "Night Song")));

        // Taps the second filtered row; the filtered list, not the full one, becomes the queue,
        // which the playNext check below proves.
        row(list, 1).performClick();
        assertTrue(service.isPlaying());
        assertEquals("Night Song", service.getTrack().getTitle());
        // Tapping a track also opens the equalizer screen with the player's audio session and
        // finishes home.
        Intent equalizer = shadowOf(home).getNextStartedActivity();
        assertEquals(EqualizerVolumeActivity.class.getName(), equalizer.getComponent().getClassName());
        assertEquals(service.getAudioSession(), equalizer.getIntExtra("session_id", -1));
        assertEquals("Night Song", Prefs.with(app).getTrackName());
        assertTrue(home.isFinishing());
        // The queue is [Morning Song, Night Song] with Night Song at index 1, so next wraps to
        // index 0; with the full list it would have been Rain.
        service.playNext();
        assertEquals("Morning Song", service.getTrack().getTitle());
    }

    @Test
    public void recentTabShowsNewestFirstAndTheHeartFillsTheFavouritesTab() {
        ActivityController<MPHomeActivity> controller = openHome();
        MPHomeActivity home = controller.get();
        ViewPager pager = home.findViewById(R.id.container);
        // Page 1 of the pager is the recent tab.
        pager.setCurrentItem(1);
        RecyclerView recent = home.findViewById(R.id.rfListViewMusic);
        waitFor(() -> texts(recent).equals(Arrays.asList("Night Song", "Rain", "Morning Song")));

        // Index 2 of all tracks is Rain, the track the heart then marks.
        service.playTrackWithCurrentList(GetTracks.getAllTracks(app).get(2), GetTracks.getAllTracks(app));
        MediaPlayerPlayerActivity screen = openPlayerScreen(home);
        ImageView heart = screen.findViewById(R.id.btnFav);
        heart.performClick();
        // The icon changes only after the database write posts back, so its drawable resource is
        // polled.
        waitFor(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.favoriete_active);
        assertTrue(inDb(() -> songs().exists("Rain", true)));

        pager.setCurrentItem(2);
        // FavoriteFragment and AlbumFragment both use afListViewMusic, so the list is looked up
        // inside the favourites fragment's own view.
        RecyclerView favourites = fragment(home, FavoriteFragment.class).requireView().findViewById(R.id.afListViewMusic);
        waitFor(() -> texts(favourites).equals(Arrays.asList("Rain")));
        // Tapping a favourite plays it and opens the equalizer screen, as a tap on the tracks tab
        // does.
        row(favourites, 0).performClick();
        assertEquals("Rain", service.getTrack().getTitle());
        assertEquals(EqualizerVolumeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void albumIsCreatedFilledOpenedAndDeleted() {
        MPHomeActivity home = openHome().get();
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(3);
        // Page 3 is the album tab; idling lets it build its view before createAlbum looks for the
        // create button.
        idle();
        createAlbum(home, "Road");
        RecyclerView albums = fragment(home, AlbumFragment.class).requireView().findViewById(R.id.afListViewMusic);
        // Album rows come from the album database on a worker thread.
        waitFor(() -> albums.getAdapter().getItemCount() == 1);
        assertEquals("Road", ((TextView) row(albums, 0).findViewById(R.id.albumTitle)).getText().toString());

        // The customize button opens a list dialog of all tracks in the tracks-tab order, so item
        // 2 is Rain.
        row(albums, 0).findViewById(R.id.customizeAlbum).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rain", pick.getListView().getAdapter().getItem(2));
        // Ticking item 2 links the song to the album at once, before the positive button is
        // pressed.
        pick.getListView().performItemClick(null, 2, 2);
        waitFor(() -> inDb(() -> songs().existsInAlbum("Rain", "Road")));
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Tapping the album row opens AlbumPlayListFragment listing only that album's songs.
        row(albums, 0).performClick();
        idle();
        AlbumPlayListFragment sheet = (AlbumPlayListFragment) fragment(home, AlbumPlayListFragment.class);
        RecyclerView songs = sheet.requireView().findViewById(R.id.recyclerAlbumList);
        waitFor(() -> texts(songs).equals(Arrays.asList("Rain")));
        // Dismissed and idled so the sheet is gone before the album row is used again.
        sheet.dismiss();
        idle();

        row(albums, 0).findViewById(R.id.deleteAlbum).performClick();
        // With its only album deleted the list is hidden, and the deletion also removes the
        // album's song links.
        waitFor(() -> albums.getVisibility() == View.GONE);
        assertFalse(inDb(() -> songs().existsInAlbum("Rain", "Road")));
    }

    @Test
    public void miniPlayerAndPlayerScreenControlPlayback() {
        // Starts Morning Song before home opens, so the mini player shows it from the start.
        service.playTrackWithCurrentList(GetTracks.getAllTracks(app).get(0), GetTracks.getAllTracks(app));
        MPHomeActivity home = openHome().get();
        assertEquals("Morning Song", text(home, R.id.maTitle));

        home.findViewById(R.id.maPlayImage).performClick();
        assertFalse(service.isPlaying());
        // After pausing, the mini button shows the play icon; resource ids are compared because
        // drawables have no value equality.
        assertEquals(R.drawable.eq_player_play, shadowOf(((ImageView) home.findViewById(R.id.maPlayImage)).getDrawable()).getCreatedFromResId());
        home.findViewById(R.id.maPlayImage).performClick();
        assertTrue(service.isPlaying());
        // Next and previous step through the full three-track list passed in above.
        home.findViewById(R.id.maPlayNextImage).performClick();
        assertEquals("Night Song", text(home, R.id.maTitle));
        home.findViewById(R.id.maPlayPreviousImage).performClick();
        assertEquals("Morning Song", text(home, R.id.maTitle));

        MediaPlayerPlayerActivity screen = openPlayerScreen(home);
        assertEquals("Morning Song", text(screen, R.id.toolbarTitle));
        assertEquals("Ann", text(screen, R.id.toolbarTitle2));
        // the service reports the position every half second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The position is shown in whole seconds, so 2500 ms of looper time shows as 00:02.
        assertEquals("00:02", text(screen, R.id.txt_play_time));
        assertEquals("03:00", text(screen, R.id.txt_duration_time));
        SeekBar seekBar = screen.findViewById(R.id.seekBar);
        // The bar counts seconds: 180_000 ms gives a maximum of 180.
        assertEquals(180, seekBar.getMax());
        // Buffering at 50 percent sets the secondary progress to half of 180, that is 90.
        service.onBufferingUpdate(null, 50);
        assertEquals(90, seekBar.getSecondaryProgress());
        // A user drag to 60 seeks to 60 s; after 1.5 s more the shown time is 61 whole seconds,
        // 01:01.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 60, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("01:01", text(screen, R.id.txt_play_time));

        // the notification's next control starts the service with its action
        player.withIntent(new Intent(app, MediaPlayerService.class).setAction(MediaPlayerService.ACTION_NEXT)).startCommand(0, 2);
        // The action moves to Night Song, and the open screen shows its artist and its 200_000 ms
        // duration as 03:20.
        assertEquals("Night Song", text(screen, R.id.toolbarTitle));
        assertEquals("Bob", text(screen, R.id.toolbarTitle2));
        assertEquals("03:20", text(screen, R.id.txt_duration_time));
        // While playing, the button background is m_pause.
        assertEquals(R.drawable.m_pause, playButton(screen));
        screen.findViewById(R.id.btnPausePlay).performClick();
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.m_play, playButton(screen));
        // Previous from a paused Night Song returns to Morning Song and resumes playback.
        screen.findViewById(R.id.btnPrevious).performClick();
        assertEquals("Morning Song", text(screen, R.id.toolbarTitle));
        assertEquals("Ann", text(screen, R.id.toolbarTitle2));
        assertTrue(service.isPlaying());
        assertEquals(R.drawable.m_pause, playButton(screen));
    }

    /**
     * Returns the resource id the play/pause button's background was created from: m_pause while
     * playing and m_play while paused, as the assertions expect.
     */
    private static int playButton(Activity screen) {
        return shadowOf(screen.findViewById(R.id.btnPausePlay).getBackground()).getCreatedFromResId();
    }

    @Test
    public void drawerItemsSwitchTabsAndOpenTheOtherScreens() {
        service.playTrackWithCurrentList(GetTracks.getAllTracks(app).get(0), GetTracks.getAllTracks(app));
        MPHomeActivity home = openHome().get();
        ViewPager pager = home.findViewById(R.id.container);
        NavigationView drawer = home.findViewById(R.id.nav_view);

        // The favourites, recent and tracks items select pager pages 2, 1 and 0.
        drawer.getMenu().performIdentifierAction(R.id.nav_fav, 0);
        assertEquals(2, pager.getCurrentItem());
        assertTrue("the music pauses only while a menu ad shows", service.isPlaying());
        drawer.getMenu().performIdentifierAction(R.id.nav_recent, 0);
        assertEquals(1, pager.getCurrentItem());
        drawer.getMenu().performIdentifierAction(R.id.nav_tracks, 0);
        assertEquals(0, pager.getCurrentItem());
        // The album item shows a dialog, which is dismissed before the next items are used.
        drawer.getMenu().performIdentifierAction(R.id.nav_album, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        drawer.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        // Settings gets the player's audio session as session_id, as the equalizer screen does.
        drawer.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(service.getAudioSession(), settings.getIntExtra("session_id", -1));
        // The player item passes the current title as trackName.
        drawer.getMenu().performIdentifierAction(R.id.nav_player, 0);
        assertEquals("Morning Song", shadowOf(home).getNextStartedActivity().getStringExtra("trackName"));
        // The booster item opens the equalizer screen with showLayout 1 and finishes home.
        drawer.getMenu().performIdentifierAction(R.id.nav_booster, 0);
        Intent booster = shadowOf(home).getNextStartedActivity();
        assertEquals(EqualizerVolumeActivity.class.getName(), booster.getComponent().getClassName());
        assertEquals(1, booster.getIntExtra("showLayout", -1));
        assertTrue(home.isFinishing());

        // Home finished after the booster item, so a fresh one is opened; its eqo item opens the
        // equalizer with showLayout 0.
        MPHomeActivity again = openHome().get();
        ((NavigationView) again.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_eqo, 0);
        assertEquals(0, shadowOf(again).getNextStartedActivity().getIntExtra("showLayout", -1));
    }

    @Test
    public void anAlbumNameIsTakenOnce() {
        MPHomeActivity home = openHome().get();
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(3);
        idle();
        // The second "Road" is refused, yet its dialog still closes, since createAlbum waits for
        // that; only Road and Sea are stored.
        createAlbum(home, "Road");
        createAlbum(home, "Road");
        createAlbum(home, "Sea");
        RecyclerView albums = fragment(home, AlbumFragment.class).requireView().findViewById(R.id.afListViewMusic);
        waitFor(() -> albums.getAdapter().getItemCount() == 2);
        // The database count is checked as well as the list, so a duplicate kept only out of the
        // list would still fail.
        assertEquals(2, (int) inDb(() -> Common.getAlbumDatabase(app).albumDatabase().getAlbumList().size()));
    }

    @Test
    public void theHeartTogglesTheFavourite() {
        // Index 1 of all tracks is Night Song.
        service.playTrackWithCurrentList(GetTracks.getAllTracks(app).get(1), GetTracks.getAllTracks(app));
        MediaPlayerPlayerActivity screen = openPlayerScreen(openHome().get());
        ImageView heart = screen.findViewById(R.id.btnFav);

        heart.performClick();
        waitFor(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.favoriete_active);
        // A second tap removes the favourite: the icon turns back and no favourite songs remain.
        heart.performClick();
        waitFor(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.favoriete_deactive);
        assertFalse(inDb(() -> songs().exists("Night Song", true)));
        assertEquals(0, (int) inDb(() -> songs().getSongListByFav(true).size()));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRowReboundBeforeItsAlbumArtArrivesKeepsThePlaceholder() throws Exception {
        MPHomeActivity home = openHome().get();
        List<Track> tracks = new ArrayList<>();
        List<SongModelDatabase> songs = new ArrayList<>();
        // Tracks and songs carry only album ids 1 to 3, so positions 0, 1 and 2 map to albums 1, 2
        // and 3.
        for (int album = 1; album <= 3; album++) {
            Track track = new Track();
            track.setAlbumId(album);
            tracks.add(track);
            SongModelDatabase song = new SongModelDatabase();
            song.setAlbumId(album);
            songs.add(song);
        }
        // TrackListAdapter takes its rows through setData, the other two adapters through their
        // constructors.
        TrackListAdapter trackRows = new TrackListAdapter(home);
        trackRows.setData(tracks);
        // The counter runs from 1 to 6 across the three rounds, two new file names per round.
        int art = 0;
        for (RecyclerView.Adapter adapter : Arrays.asList(trackRows,
                new CustomFavListAdapter(home, songs, null), new CustomAlbumSongListAdapter(home, songs, null))) {
            // albums 1 and 2 get new art files each round, so no load is served from a cache; album 3 has none
            FakeMediaStore.addAlbumArt(1, albumArt(++art));
            FakeMediaStore.addAlbumArt(2, albumArt(++art));
            // The row is never attached to a list, so it is measured and laid out by hand at
            // 1080x200.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(home.findViewById(R.id.tfListViewMusic), 0);
            row.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            row.itemView.layout(0, 0, 1080, 200);
            ImageView image = row.itemView.findViewById(R.id.img);
            adapter.onBindViewHolder(row, 0);
            // Waiting for album 1's art shows the loader works before the rebinds.
            waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

            // Two rebinds without waiting leave album 2's load in flight when album 3 is bound.
            adapter.onBindViewHolder(row, 1);
            adapter.onBindViewHolder(row, 2);
            // About one second of both real and looper time lets any pending load finish and post
            // its result.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            // eq_cd is the placeholder a row for a track without art must end up showing.
            assertEquals(R.drawable.eq_cd, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Writes an 8x8 RGB PNG into the app's files directory and returns its path. A new
     * BufferedImage is zero-filled, so the image is black. The number keeps each file name
     * distinct.
     */
    private String albumArt(int number) throws IOException {
        File file = new File(app.getFilesDir(), "art" + number + ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    // Music Tools opens the equalizer screen on its page 2, which hands over to the music player
    private ActivityController<MPHomeActivity> openHome() {
        // showLayout 2 asks the equalizer screen for page 2, which starts the player home and
        // finishes itself.
        EqualizerVolumeActivity page2 = Robolectric.buildActivity(EqualizerVolumeActivity.class,
                new Intent(app, EqualizerVolumeActivity.class).putExtra("showLayout", 2)).create().get();
        assertTrue(page2.isFinishing());
        // The intent the equalizer screen started is reused to build home; setup takes it through
        // create, start and resume.
        ActivityController<MPHomeActivity> controller = Robolectric.buildActivity(MPHomeActivity.class,
                shadowOf(page2).getNextStartedActivity()).setup();
        // the home screen selects its start tab half a second after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return controller;
    }

    /**
     * Taps the mini player's title area and checks that it started MediaPlayerPlayerActivity. It
     * builds that activity from the same intent, then idles so its posted work runs before the
     * screen is returned.
     */
    private MediaPlayerPlayerActivity openPlayerScreen(MPHomeActivity home) {
        home.findViewById(R.id.maTitleArtistLayout).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaPlayerPlayerActivity.class.getName(), intent.getComponent().getClassName());
        MediaPlayerPlayerActivity screen = Robolectric.buildActivity(MediaPlayerPlayerActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    /**
     * Types the name into the create dialog and confirms. Waiting until the dialog closes keeps a
     * following call from taking this dialog as the latest one.
     */
    private void createAlbum(Activity home, String name) {
        home.findViewById(R.id.btnCreateAlbum).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editAlbumName)).setText(name);
        dialog.findViewById(R.id.btnCreate).performClick();
        waitFor(() -> !dialog.isShowing());
    }

    /**
     * Fetches the DAO from Common's song database on each call.
     */
    private SongDao songs() {
        return Common.getSongDatabase(app).songDao();
    }

    // Room refuses the main thread, as the app's own callers know
    private static <T> T inDb(Callable<T> query) {
        // Runs the query on a new thread and joins it; the list carries the result out of the
        // lambda, and join makes that write visible to this thread.
        List<T> result = new ArrayList<>();
        Thread thread = new Thread(() -> {
            try {
                result.add(query.call());
            } catch (Exception e) {
                // A failing query is reported as an AssertionError.
                throw new AssertionError(e);
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return result.get(0);
    }

    /**
     * Returns the first fragment of the given type held by home's fragment manager, failing the
     * test when none is attached.
     */
    private static Fragment fragment(MPHomeActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Lays the list out at 1080x1920 so view holders exist for the rows that fit, then returns the
     * row view at the given adapter position.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects each row's textViewTitle in adapter order.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // A missing list or adapter gives an empty result, so waitFor keeps polling instead of
        // throwing.
        if (list == null || list.getAdapter() == null) return texts;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(R.id.textViewTitle)).getText().toString());
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the lists and the song database are read on worker threads that post back to the main looper
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }
}
