/*
 * Base screen for music views: it binds to MediaPlayerService, registers itself as a player
 * listener and keeps a mini-player (title, optional artist, album art, play/pause icon) in step
 * with playback. Binding is asynchronous, so until onServiceConnected assigns mediaPlayerService
 * every playback and queue helper returns early or returns false. On connection, controlTrack
 * either plays a track from actionUri once or mirrors the service's current state, and
 * loadEqualizerBassBoost applies the saved sound settings once. The navigation helpers pass the
 * service's audio session id to the player and equalizer screens.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.listeners.MPIPlayer;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Genre;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Playlist;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Preset;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.services.MediaPlayerService;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.tasks.GetTracks;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.ContextUtils;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.Prefs;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.SharedPrefUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class MPBaseMusicActivity extends MPBaseActivity implements MPIPlayer {
    /**
     * controlTrack resolves this URI to a track only while the first-action-view flag is set; it
     * stays null unless assigned elsewhere.
     */
    protected Uri actionUri = null;
    /**
     * Set only when bindService returned true, so doUnbindService never calls unbindService for a
     * connection that was not registered, which Android rejects with an IllegalArgumentException.
     */
    protected boolean mShouldUnbind;
    /**
     * maArtist is null-checked before use, but maTitle, maTrackImage and maPlayImage are
     * dereferenced directly, so they must be assigned before the service connects or a listener
     * callback arrives.
     */
    protected TextView maTitle, maArtist;
    protected ImageView maTrackImage, maPlayImage;
    /**
     * Request code for equalizer launches; onActivityResult refreshes the mini-player only for
     * this code.
     */
    private static final int MUSIC_ACTIVITY_REQUEST_CODE = 1;
    private static final int PLAYER_ACTIVITY_REQUEST_CODE = 2;

    /**
     * Created in onCreate, so the gotoEqoActivity overloads that store the track name need
     * onCreate to have run first.
     */
    private Prefs prefs;

    /**
     * The service must be assigned before controlTrack and loadEqualizerBassBoost run, because
     * both return at once while it is null.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mediaPlayerService = ((MediaPlayerService.LocalBinder) service).getService();
            mediaPlayerService.addPlayerListener(MPBaseMusicActivity.this);

            controlTrack();
            loadEqualizerBassBoost();
        }

        // Clearing the reference makes the helpers no-ops until the next connection; the listener
        // is not removed here.
        public void onServiceDisconnected(ComponentName className) {
            mediaPlayerService = null;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = Prefs.with(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding first and then removing the listener stops the service from calling back into
        // this destroyed activity's views.
        doUnbindService();
        if (mediaPlayerService != null) {
            mediaPlayerService.removePlayerListener(this);
            mediaPlayerService = null;
        }
    }

    public void doBindService() {
        // BIND_AUTO_CREATE starts the service if needed; the result arrives later through
        // mConnection, not from this call.
        if (bindService(new Intent(this, MediaPlayerService.class), mConnection, Context.BIND_AUTO_CREATE)) {
            mShouldUnbind = true;
        }
    }

    private void doUnbindService() {
        if (mShouldUnbind) {
            unbindService(mConnection);
            mShouldUnbind = false;
        }
    }

    /**
     * Returns false without touching the UI when unbound or track is null; otherwise it shows the
     * pause icon at once rather than waiting for onStart.
     */
    public boolean playTrack(Track track) {
        if (mediaPlayerService == null || track == null) return false;
        mediaPlayerService.playTrack(track);
        maPlayImage.setImageResource(R.drawable.eq_pause_ic);
        setTrackInformation(track);
        return true;
    }

    /**
     * Same as playTrack, but hands the service the list the track should play within.
     */
    public boolean playTrackWithCurrentList(Track track, List<Track> tracks) {
        if (mediaPlayerService == null || track == null) return false;
        mediaPlayerService.playTrackWithCurrentList(track, tracks);
        maPlayImage.setImageResource(R.drawable.eq_pause_ic);
        setTrackInformation(track);
        return true;
    }

    private void setTrackInformation(Track track) {
        // TextUtils.isEmpty also treats a null path as empty, so a missing album image falls back
        // to the CD drawable.
        String imagePath = GetTracks.getAlbumImagePath(this, track.getAlbumId());
        if (!TextUtils.isEmpty(imagePath)) {
            // Glide caches both source and transformed images on disk, center-crops into the view
            // and skips the fade so art swaps instantly.
            RequestOptions glideOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate();
            Glide.with(this).load(imagePath).apply(glideOptions).into(maTrackImage);
        } else {
            maTrackImage.setImageResource(R.drawable.eq_cd);
        }
        maTitle.setText(track.getTitle());

        if (maArtist != null) {
            maArtist.setText(track.getArtist());

        }
    }

    public void sendLogEvent(String str) {
        // Logs the event name with no parameters.
        FirebaseAnalytics.getInstance(this).logEvent(str, null);
    }

    /**
     * Called on service connection, after previous/next and on RESULT_OK from the equalizer
     * screen.
     */
    public void controlTrack() {
        if (mediaPlayerService == null) {
            return;
        }

        if (SharedPrefUtils.getFirstActionView(this)) {
            // The flag is cleared before lookup, so the action URI is handled once even when no
            // track matches it.
            SharedPrefUtils.setFirstActionView(this, false);

            Track track = GetTracks.getTrack(this, actionUri);
            if (track != null) {
                if (playTrack(track))
                    SharedPrefUtils.setFirstActionView(this, false);
            }
            // Returning here skips syncing the icon from isPlaying; playTrack has already set it
            // when playback started.
            return;
        }

        if (mediaPlayerService.isPlaying())
            maPlayImage.setImageResource(R.drawable.eq_pause_ic);
        else maPlayImage.setImageResource(R.drawable.eq_player_play);

        // With no current track, the title, artist and art keep whatever they last showed.
        Track track = mediaPlayerService.getTrack();
        if (track != null) setTrackInformation(track);
    }


    // Applies the saved equalizer preset and bass boost once, on the first service connection
    private void loadEqualizerBassBoost() {
        if (mediaPlayerService == null) {
            return;
        }
        if (!SharedPrefUtils.getFirstSetEqualizer(this)) {
            return;
        }

        // Cleared before applying, so later connections in this or other activities leave the
        // current equalizer untouched.
        SharedPrefUtils.setFirstSetEqualizer(this, false);

        ArrayList<Preset> presets = SharedPrefUtils.getPresetArrayList(this);
        String presetName = SharedPrefUtils.getPresetName(this);
        int presetNumber = SharedPrefUtils.getPresetNumber(this);

        boolean foundPreset = false;
        Preset preset = null;
        // Names compare case-insensitively and the loop scans every preset, so when several match,
        // the last one wins.
        for (Preset preset1 : presets) {
            if (preset1.getPresetName().toLowerCase().equalsIgnoreCase(presetName.toLowerCase())) {
                foundPreset = true;
                preset = preset1;
            }
        }

        if (foundPreset) {
            List<Short> levels = preset.getBandLevels();
            // Each list index is used as the band number, so level 0 goes to band 0, level 1 to
            // band 1, and so on.
            for (short i = 0; i < levels.size(); i++) {
                mediaPlayerService.equalizer.setBandLevel(i, levels.get(i));
            }
        } else mediaPlayerService.equalizer.usePreset((short) presetNumber);

        if (SharedPrefUtils.getBassBoostOpen(this)) {
            int level = SharedPrefUtils.getBassBoostLevel(this);
            // The stored level is multiplied by ten, so a saved level of 50 becomes a strength of
            // 500.
            mediaPlayerService.setBassBoostStrength((short) (level * 10));
        }
    }

    /**
     * Starts the player screen only when bound and a track is loaded; otherwise the call does
     * nothing.
     */
    public void goPlayerActivity() {
        Intent intent = new Intent(this, MediaPlayerPlayerActivity.class);
        intent.putExtra("ads", ads);
        if (mediaPlayerService != null) {
            intent.putExtra("sessionId", mediaPlayerService.getAudioSession());
            if (mediaPlayerService.getTrack() != null) {
                intent.putExtra("trackName", mediaPlayerService.getTrack().getTitle());
                intent.putExtra("trackName2", mediaPlayerService.getTrack().getArtist());
                startActivity(intent);
            }
        }
    }

    /**
     * Stores the given name in prefs, adds the session id under "session_id" only when bound, then
     * finishes this activity right after launching.
     */
    public void gotoEqoActivity(String trackName) {
        Intent intent = new Intent(this, EqualizerVolumeActivity.class);
        intent.putExtra("ads", ads);
        if (mediaPlayerService != null) {
            intent.putExtra("session_id", mediaPlayerService.getAudioSession());
        }
        prefs.setTrackName(trackName);
        startActivityForResult(intent, MUSIC_ACTIVITY_REQUEST_CODE);
        finish();

    }

    public void gotoEqoActivity(int showLayout) {
        Intent intent = new Intent(this, EqualizerVolumeActivity.class);
        intent.putExtra("ads", ads);
        // Both showLayout and the session id are added only when bound, and the track name is
        // saved only when a track is loaded.
        if (mediaPlayerService != null) {
            intent.putExtra("session_id", mediaPlayerService.getAudioSession());
            intent.putExtra("showLayout", showLayout);
            if (mediaPlayerService.getTrack() != null) {
                prefs.setTrackName(mediaPlayerService.getTrack().getTitle());
            }
        }
        startActivityForResult(intent, MUSIC_ACTIVITY_REQUEST_CODE);
        finish();

    }

    /**
     * Returns RESULT_OK with an empty intent to whichever activity started this one.
     */
    public void finishActivityWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    public void playOrPause() {
        if (mediaPlayerService == null) return;
        // While paused with no loaded track, the call does nothing and the icon stays unchanged.
        if (mediaPlayerService.isPlaying()) {
            mediaPlayerService.pause();
            maPlayImage.setImageResource(R.drawable.eq_player_play);
        } else if (mediaPlayerService.getTrack() != null) {
            mediaPlayerService.play();
            maPlayImage.setImageResource(R.drawable.eq_pause_ic);
        }
    }

    public void playPrevious() {
        if (mediaPlayerService == null) return;
        // controlTrack afterwards re-reads the playing state and the new current track to refresh
        // the mini-player.
        mediaPlayerService.playPrevious();
        controlTrack();
    }

    public void playNext() {
        if (mediaPlayerService == null) return;
        mediaPlayerService.playNext();
        controlTrack();
    }

    /**
     * Each add-to-queue helper appends tracks to the service queue and shows a toast only while
     * this context is still valid.
     */
    public void addToQueue(Track track) {
        if (track == null) return;
        if (mediaPlayerService == null) return;
        mediaPlayerService.addToQueue(track);
        if (ContextUtils.isContextValid(this))
            Toast.makeText(this, getString(R.string.mp_is_added_to_queue, track.getTitle()), Toast.LENGTH_SHORT).show();
    }

    public void playNext(Track track) {
        if (track == null) return;
        if (mediaPlayerService == null) return;
        mediaPlayerService.playNext(track);
        if (ContextUtils.isContextValid(this))
            Toast.makeText(this, getString(R.string.mp_will_be_played_next, track.getTitle()), Toast.LENGTH_SHORT).show();
    }

    public void addPlaylistTracksToQueue(Playlist playlist) {
        if (playlist == null) return;
        if (mediaPlayerService == null) return;
        // The playlist holds track ids; GetTracks turns them into Track objects before queuing.
        List<Track> tracks = GetTracks.getTrackList(this, playlist.getTrackIds());
        mediaPlayerService.addToQueue(tracks);
        if (ContextUtils.isContextValid(this))
            Toast.makeText(this, getString(R.string.mp_playlist_tracks_are_added, playlist.getName()), Toast.LENGTH_SHORT).show();
    }

    /**
     * Each play helper clears the queue, loads the new tracks and starts the current one,
     * replacing what was playing without a toast.
     */
    public void playPlaylistTracks(Playlist playlist) {
        if (playlist == null) return;
        if (mediaPlayerService == null) return;
        List<Track> tracks = GetTracks.getTrackList(this, playlist.getTrackIds());
        mediaPlayerService.clear();
        mediaPlayerService.addToQueue(tracks);
        mediaPlayerService.playCurrent();
    }

    public void addAlbumTracksToQueue(Track track) {
        if (track == null) return;
        if (mediaPlayerService == null) return;
        // Album, artist and genre helpers look up every matching track by the id taken from the
        // given track or genre.
        List<Track> tracks = GetTracks.getAllTracksForAlbum(this, track.getAlbumId());
        mediaPlayerService.addToQueue(tracks);
        if (ContextUtils.isContextValid(this))
            Toast.makeText(this, getString(R.string.mp_album_tracks_are_added, track.getAlbum()), Toast.LENGTH_SHORT).show();
    }

    public void playAlbumTracks(Track track) {
        if (track == null) return;
        if (mediaPlayerService == null) return;
        List<Track> tracks = GetTracks.getAllTracksForAlbum(this, track.getAlbumId());
        mediaPlayerService.clear();
        mediaPlayerService.addToQueue(tracks);
        mediaPlayerService.playCurrent();
    }

    public void addArtistTracksToQueue(Track track) {
        if (track == null) return;
        if (mediaPlayerService == null) return;
        List<Track> tracks = GetTracks.getAllTracksForArtist(this, track.getArtistId());
        mediaPlayerService.addToQueue(tracks);
        if (ContextUtils.isContextValid(this))
            Toast.makeText(this, getString(R.string.mp_artist_tracks_are_added, track.getArtist()), Toast.LENGTH_SHORT).show();
    }

    public void playArtistTracks(Track track) {
        if (track == null) return;
        if (mediaPlayerService == null) return;
        List<Track> tracks = GetTracks.getAllTracksForArtist(this, track.getArtistId());
        mediaPlayerService.clear();
        mediaPlayerService.addToQueue(tracks);
        mediaPlayerService.playCurrent();
    }

    public void addGenreTracksToQueue(Genre genre) {
        if (genre == null) return;
        if (mediaPlayerService == null) return;
        List<Track> tracks = GetTracks.getAllTracksForGenre(this, genre.getAudioIds());
        mediaPlayerService.addToQueue(tracks);
        if (ContextUtils.isContextValid(this))
            Toast.makeText(this, getString(R.string.mp_genre_tracks_are_added, genre.getName()), Toast.LENGTH_SHORT).show();
    }

    public void playGenreTracks(Genre genre) {
        if (genre == null) return;
        if (mediaPlayerService == null) return;
        List<Track> tracks = GetTracks.getAllTracksForGenre(this, genre.getAudioIds());
        mediaPlayerService.clear();
        mediaPlayerService.addToQueue(tracks);
        mediaPlayerService.playCurrent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the equalizer request triggers a refresh; other results are
        // ignored.
        if (requestCode == MUSIC_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                controlTrack();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the app-level SharedPrefUtils, a different class from the music player one imported
        // above, to record the back press before returning RESULT_OK.
        com.dorredor.soundbooster.colorfuleqapp21.utilities.SharedPrefUtils.setBackClick(this, true);
        finishActivityWithResult();
    }

    @Override
    public boolean onError(int what, int extra) {
        return false;
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void progressChanged(int progress, long currentDuration, long totalDuration) {

    }

    /**
     * Playback callbacks from the service: starting shows the track and the pause icon, while
     * pausing or completing restores the play icon.
     */
    @Override
    public void onStart(Track track) {
        setTrackInformation(track);
        maPlayImage.setImageResource(R.drawable.eq_pause_ic);
    }

    @Override
    public void onPause(Track track) {
        maPlayImage.setImageResource(R.drawable.eq_player_play);
    }

    @Override
    public void onCompletion() {
        maPlayImage.setImageResource(R.drawable.eq_player_play);
    }

    @Override
    public void onPrepared() {
    }


    @Override
    public void onPause() {
        super.onPause();
        // Set each time this screen leaves the foreground, so the ad flag is raised on every
        // pause.
        com.dorredor.soundbooster.colorfuleqapp21.utilities.SharedPrefUtils.setShowOpenAppAd(this, true);
    }
}
