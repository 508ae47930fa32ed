/*
 * Lists meditation tracks fetched from a REST endpoint for the music category passed in the launch
 * intent, and drives playback through a bound media-player service. onCreate binds to the player
 * service, starts it, registers a receiver for track durations and begins the network load. When
 * the list arrives, a second service is started if any track lacks a duration, and a broadcast
 * carrying a path-to-duration map fills those values in. The player service reports back through
 * the player-listener callbacks, which update the play button, seek bar and time labels. Row
 * playing flags follow the service by matching file paths case-insensitively.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.MeditationMusicAds;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.MeditationMusicsApp;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.R;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.adapters.MedCustomMusicListAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.listeners.MedIPlayer;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.models.MedMusic;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.services.MedGetTotalMsecService;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.services.MedMediaPlayerService;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.tasks.MedApiClient;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.tasks.MedRestInterface;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedConstants;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedMediaUtils;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedUtils;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedVerticalSeekBar;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeditationMusicsActivity extends AppCompatActivity implements MedIPlayer {

    private ImageView mfImagePlay;
    private SeekBar mfSeekBar;
    private TextView mfCurrentMsec, mfTotalMsec, mfMusicName;

    private MedCustomMusicListAdapter mfRecyclerViewAdapter;
    /**
     * Set in onServiceConnected and cleared on disconnect and in onDestroy; until binding
     * completes it is null, so play, pause and seek taps do nothing.
     */
    private MedMediaPlayerService mBoundService;
    /**
     * True only when bindService returned true, so unbindService is called only for a binding that
     * actually succeeded.
     */
    private boolean mShouldUnbind;
    /**
     * Registered in onCreate, unregistered and set to null in onPause; a null value tells onResume
     * that it must register a new receiver.
     */
    private GetTotalMsecReceiver getTotalMsecReceiver;

    private View maVolumeLayout;
    private MedVerticalSeekBar maVolumeSeekBar;

    private MeditationMusicAds ads;
    private MedConstants.MUSIC_TYPE music_type;
    /**
     * volumeScreenVisible mirrors the volume panel's visibility. showedErrorMessage is reset to
     * false only when a track is picked from the list, so onError shows at most one toast per
     * selection.
     */
    private boolean volumeScreenVisible = false,
            showedErrorMessage = true; // boolean default must be true, if false can show error messages while user coming back to activity
    private View progressBarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mym_activity_meditation_musics);
        MymScreenUtils.setLightStatusBar(this);

        // The module must have been set up in the Application class; without its instance the else
        // branch logs and finishes the screen.
        final MeditationMusicsApp meditationMusicsApp = MeditationMusicsApp.getInstance();
        if (meditationMusicsApp != null) {
            configureAds();
            // A toolbar color of 0 means none was configured, so the layout's own backgrounds
            // stay.
            if (meditationMusicsApp.toolbarColor != 0) {
                findViewById(R.id.titleLayout).setBackgroundColor(ContextCompat.getColor(this, meditationMusicsApp.toolbarColor));
                findViewById(R.id.volumeLayout).setBackgroundColor(ContextCompat.getColor(this, meditationMusicsApp.toolbarColor));
            }

            progressBarLayout = findViewById(R.id.progressBarLayout);

            // Binding is asynchronous; the service reference arrives later in onServiceConnected.
            doBindService();

            ads = (MeditationMusicAds) getIntent().getSerializableExtra("ads");

            // The type picks both the screen title and the REST category; it is null if the
            // activity was started without this extra.
            music_type = (MedConstants.MUSIC_TYPE) getIntent().getSerializableExtra("music_type");
            TextView title = findViewById(R.id.mfTitle);
            if (music_type != null) {
                title.setText(MedUtils.getMusicName(this, music_type));
            }

            findViewById(R.id.mfImageBackLayout).setOnClickListener(v -> finishActivityWithResult());

            findViewById(R.id.mfVolumeLayout).setOnClickListener(v -> openVolume());

            findViewById(R.id.mfImagePlayLayout).setOnClickListener(v -> {
                playOrPauseMusicWithButtonClick();
                // close volume layout while clicking play or pause button
                closeVolumeScreen();
            });

            // The seek bar works on a 0 to 100 percentage scale, not on milliseconds.
            mfSeekBar = (SeekBar) findViewById(R.id.mfSeekBar);
            mfSeekBar.setProgress(0);
            mfSeekBar.setMax(100);

            mfSeekBar.setOnTouchListener((v, event) -> {
                if (v.getId() == R.id.mfSeekBar) {
                    if (mBoundService != null) {
                        // Integer division happens first: a length of 185000 ms gives 1850 per
                        // step, and progress 40 seeks to 74000 ms. Returning false lets the
                        // SeekBar still handle the touch itself.
                        int playPositionInMilliseconds = (mBoundService.getMediaFileLengthInMilliseconds() / 100) * ((SeekBar) v).getProgress();
                        mBoundService.seekTo(playPositionInMilliseconds);
                    }
                }

                return false;
            });

            mfImagePlay = (ImageView) findViewById(R.id.mfImagePlay);
            mfCurrentMsec = (TextView) findViewById(R.id.mfCurrentMsec);
            mfTotalMsec = (TextView) findViewById(R.id.mfTotalMsec);
            mfMusicName = (TextView) findViewById(R.id.mfMusicName);

            maVolumeLayout = findViewById(R.id.volumeLayout);

            ImageView mute = findViewById(R.id.mute);
            ImageView max = findViewById(R.id.volumeMax);
            mute.setOnClickListener(v -> setMute());
            max.setOnClickListener(v -> setVolumeMax());

            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            maVolumeSeekBar = (MedVerticalSeekBar) findViewById(R.id.volumeSeekBar);
            // The volume bar uses raw stream-volume steps, from 0 up to the device maximum for the
            // music stream.
            maVolumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            maVolumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

            maVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Every change writes the stream volume, including programmatic ones from
                    // setMute, setVolumeMax and openVolumeScreen; flag 0 keeps the system volume
                    // UI hidden.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            RecyclerView mfRecyclerView = (RecyclerView) findViewById(R.id.mfListViewMusic);
            mfRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter starts empty and loadMusics fills it; row taps go to the list play/pause
            // handler.
            mfRecyclerViewAdapter = new MedCustomMusicListAdapter(new ArrayList<>(), (v, position) -> {
                playOrPauseMusicWithListClick(position);

                // close volume layout while clicking play or pause button
                closeVolumeScreen();
            });
            mfRecyclerView.setAdapter(mfRecyclerViewAdapter);

            getTotalMsecReceiver = new GetTotalMsecReceiver();
            IntentFilter filter = new IntentFilter("action_get_total_msec");
            registerReceiver(getTotalMsecReceiver, filter);

            // Start service
            Intent service = new Intent(this, MedMediaPlayerService.class);
            // On API 26 and later a service started this way must call startForeground within a
            // few seconds or the system stops it; older versions use a plain start.
            service.setAction("ADM_MED_ACTION_START_FOREGROUND_SERVICE");
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(service);
            } else {
                startService(service);
            }

            // Offline, loadMusics does nothing, so the list stays empty and no spinner is shown.
            loadMusics();
        } else {
            Log.e("MYM", "init Meditation Musics module in Application class");
            finish();
        }
    }

    /**
     * Banners load only when ads is non-null; onResume calls this again.
     */
    private void configureAds() {
        if (ads != null) {
            ads.loadTop(this, findViewById(R.id.top_banner));
            ads.loadBottom(this, findViewById(R.id.bottom_banner));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        configureAds();

        // Null here means onPause unregistered the receiver, so a new one is registered.
        if (getTotalMsecReceiver == null) {
            getTotalMsecReceiver = new GetTotalMsecReceiver();
            IntentFilter filter = new IntentFilter("action_get_total_msec");
            registerReceiver(getTotalMsecReceiver, filter);
        }
    }

    /**
     * Receives a map from file path to duration string. Only rows whose duration is still empty
     * are filled, so existing values are never overwritten. It then requests the list again for
     * the current category and copies matching durations onto the fetched items.
     */
    public class GetTotalMsecReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction() != null && intent.getAction().equals("action_get_total_msec")) {
                    HashMap<String, String> hashMap = (HashMap<String, String>) intent.getSerializableExtra("total_msec_hashmap");
                    if (hashMap != null) {
                        // The receiver reads the outer activity's adapter and music_type at the
                        // moment the broadcast arrives.
                        for (int i = 0; i < mfRecyclerViewAdapter.getItemMusicCount(); i++) {
                            MedMusic music = mfRecyclerViewAdapter.getItem(i);
                            // Rows whose path is missing from the map keep their empty duration.
                            if (hashMap.containsKey(music.getFilePath())) {
                                if (TextUtils.isEmpty(music.getTotalMsec())) {
                                    music.setTotalMsec(hashMap.get(music.getFilePath()));
                                    mfRecyclerViewAdapter.update(i, music);
                                }
                            }
                        }

                        // Fetch the music list again and fill in the total msec values loaded by service
                        MedRestInterface request = MedApiClient.getClient(context).create(MedRestInterface.class);
                        Call<List<MedMusic>> call = request.getMusics(MedUtils.getMusicCategory(music_type));
                        call.enqueue(new Callback<List<MedMusic>>() {

                            @Override
                            public void onResponse(Call<List<MedMusic>> call, Response<List<MedMusic>> response) {
                                if (response.isSuccessful()) {
                                    List<MedMusic> list = response.body();
                                    if (list != null && list.size() > 0) {
                                        for (int i = 0; i < list.size(); i++) {
                                            MedMusic music = list.get(i);
                                            if (hashMap.containsKey(music.getFilePath())) {
                                                music.setTotalMsec(hashMap.get(music.getFilePath()));
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<MedMusic>> call, Throwable t) {
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Unregistering a receiver twice throws IllegalArgumentException, so the field is nulled
        // after the call to guard against a second unregister.
        if (getTotalMsecReceiver != null) {
            unregisterReceiver(getTotalMsecReceiver);
            getTotalMsecReceiver = null;
        }

        super.onPause();
    }

    /**
     * Syncs the screen with the service: finds the first row whose path equals the service's path
     * ignoring case, marks it playing or paused, then sets the button icon, seek position, time
     * labels and track name.
     */
    private void controlForMusicListRecord() {
        if (mBoundService != null) {
            String currentPlayingFilePath = mBoundService.getFilePath();
            for (int i = 0; i < mfRecyclerViewAdapter.getItemMusicCount(); i++) {
                MedMusic music = mfRecyclerViewAdapter.getItem(i);
                String itemFilePath = music.getFilePath();
                // Rows or a service with an empty path never match, so nothing is marked before a
                // track has been chosen.
                if (!TextUtils.isEmpty(currentPlayingFilePath) && !TextUtils.isEmpty(itemFilePath)) {
                    if (currentPlayingFilePath.equalsIgnoreCase(itemFilePath)) {
                        if (mBoundService.isPlaying()) {
                            setPlayForMusicListRecord(i);
                        } else {
                            setPauseForMusicListRecord(i);
                        }
                        break;
                    }
                }
            }

            // While playing, progressChanged keeps the seek bar and current time moving, so they
            // are set here only in the paused case.
            if (mBoundService.isPlaying()) {
                mfImagePlay.setImageResource(R.drawable.btn_pause);
            } else {
                mfImagePlay.setImageResource(R.drawable.bo_ms_player_play);

                // set current position of seek bar and music length text
                int progress = (int) (((float) mBoundService.getCurrentPosition() / (float) mBoundService.getMediaFileLengthInMilliseconds()) * 100f);
                mfSeekBar.setProgress(progress);

                mfCurrentMsec.setText(MedMediaUtils.getTimeWithFormat(mBoundService.getCurrentPosition()));
            }
            // set total music length text
            mfTotalMsec.setText(MedMediaUtils.getTimeWithFormat(mBoundService.getMediaFileLengthInMilliseconds()));

            String name = mBoundService.getMediaName();
            // An empty name means nothing has been chosen yet, so a placeholder text is shown.
            if (TextUtils.isEmpty(name)) {
                name = getString(R.string.mym_med_not_started_music_yet);
            }
            mfMusicName.setText(name);
        }
    }

    /**
     * Fetches the track list for the current category and fills the adapter. The spinner is shown
     * for the request and hidden in both the success and failure callbacks; a failed, empty or
     * null response leaves the adapter unchanged.
     */
    private void loadMusics() {
        if (MymUtils.isConnected(this)) {
            progressBarLayout.setVisibility(View.VISIBLE);

            MedRestInterface request = MedApiClient.getClient(this).create(MedRestInterface.class);
            Call<List<MedMusic>> call = request.getMusics(MedUtils.getMusicCategory(music_type));
            call.enqueue(new Callback<List<MedMusic>>() {

                @Override
                public void onResponse(Call<List<MedMusic>> call, Response<List<MedMusic>> response) {
                    if (response.isSuccessful()) {
                        List<MedMusic> list = response.body();
                        if (list != null && list.size() > 0) {
                            mfRecyclerViewAdapter.setData(list);

                            // if exist total msec, we do not need to start service
                            if (!existTotalMsec(list)) {
                                // start service to get total msec values
                                startTotalMsecService(list);
                            }

                            // Runs after setData so the new rows get the current playing flag; if
                            // the service is not bound yet, onServiceConnected does the same sync
                            // later.
                            controlForMusicListRecord();
                        }
                    }

                    progressBarLayout.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFailure(Call<List<MedMusic>> call, Throwable t) {
                    progressBarLayout.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * True only when every item has a non-empty duration; a null or empty list also gives true, so
     * no service is started. With three items where the second has no duration, it returns false
     * at index 1.
     */
    private boolean existTotalMsec(List<MedMusic> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getTotalMsec())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Hands the whole list and the music type to the duration service as intent extras, using the
     * same API 26 foreground-start rule as the player service.
     */
    private void startTotalMsecService(List<MedMusic> list) {
        Intent service = new Intent(this, MedGetTotalMsecService.class);
        service.putExtra("music_type", music_type);
        service.putParcelableArrayListExtra("total_msec_list", (ArrayList<MedMusic>) list);
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(service);
        } else {
            startService(service);
        }
    }

    private void doBindService() {
        // BIND_AUTO_CREATE creates the service if it is not already running.
        if (bindService(new Intent(this, MedMediaPlayerService.class), mConnection, Context.BIND_AUTO_CREATE)) {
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
     * The binder cast to LocalBinder gives the service object directly, which works for a service
     * in the same process. After connecting, the activity registers itself as a player listener
     * and syncs the UI; on disconnect only the reference is dropped.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, final IBinder service) {

            mBoundService = ((MedMediaPlayerService.LocalBinder) service).getService();

            mBoundService.addPlayerListener(MeditationMusicsActivity.this);

            // we need to check whether this music is played or not, if it is played, control for this
            controlForMusicListRecord();
        }

        public void onServiceDisconnected(ComponentName className) {

            mBoundService = null;
        }
    };

    @Override
    public void onStartMusic() {
        mfImagePlay.setImageResource(R.drawable.btn_pause);
    }

    @Override
    public void onPauseMusic() {
        mfImagePlay.setImageResource(R.drawable.bo_ms_player_play);
    }

    /**
     * Clears the playing row and resets the seek bar and current time to zero; the total-length
     * label keeps the finished track's length.
     */
    @Override
    public void onCompletion() {
        setPauseAllRecord();

        mfImagePlay.setImageResource(R.drawable.bo_ms_player_play);

        mfSeekBar.setProgress(0);
        mfCurrentMsec.setText(MedMediaUtils.getTimeWithFormat(0L));
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // The buffering percentage is drawn as secondary progress on the same 0 to 100 scale.
        mfSeekBar.setSecondaryProgress(percent);
    }

    @Override
    public void onPrepared() {
        // The length is known only after preparation, so the total label is refreshed here and the
        // spinner shown during play is hidden.
        mfTotalMsec.setText(MedMediaUtils.getTimeWithFormat(mBoundService.getMediaFileLengthInMilliseconds()));
        progressBarLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Always hides the spinner; the toast appears only if showedErrorMessage was reset by a list
     * selection and the context is still usable, and then it is set again.
     */
    @Override
    public boolean onError(int what, int extra) {
        progressBarLayout.setVisibility(View.INVISIBLE);

        if (!MymUtils.isContextInvalid(this)) {
            if (!showedErrorMessage) {
                showedErrorMessage = true;
                Toast toast = Toast.makeText(this, R.string.mym_med_an_error_occurred, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        return false;
    }

    @Override
    public void progressChanged(int progress, long currentPosition, long total) {
        // The service sends progress as a percentage already, matching the seek bar's 0 to 100
        // range.
        mfSeekBar.setProgress(progress);
        mfCurrentMsec.setText(MedMediaUtils.getTimeWithFormat(currentPosition));
    }

    /**
     * Toggles playback for the track already loaded in the service. Playing: clears the row flag
     * and pauses. Not playing: with no file path it asks the user to pick a track, otherwise it
     * marks the matching row, plays and shows the spinner while the service is preparing.
     */
    private void playOrPauseMusicWithButtonClick() {
        if (mBoundService != null) {
            if (mBoundService.isPlaying()) {
                setPauseAllRecord();
                mfImagePlay.setImageResource(R.drawable.bo_ms_player_play);
                mBoundService.pause();

                progressBarLayout.setVisibility(View.INVISIBLE);
            } else {
                if (TextUtils.isEmpty(mBoundService.getFilePath()) && !MymUtils.isContextInvalid(this)) {
                    Toast.makeText(this, R.string.mym_med_select_music_from_list, Toast.LENGTH_SHORT).show();
                } else {
                    setPlayRecordIfPlaying();
                    mfImagePlay.setImageResource(R.drawable.btn_pause);
                    mBoundService.play();

                    if (mBoundService.isPreparing()) {
                        progressBarLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * A tap on a non-playing row loads that track into the service (name, path, type) and plays
     * it; a tap on the playing row pauses. Rows are marked before the service call so the list
     * updates immediately.
     */
    private void playOrPauseMusicWithListClick(int position) {
        final MedMusic music = mfRecyclerViewAdapter.getItem(position);

        if (music == null) {
            return;
        }

        if (!music.isPlaying()) {

            if (mBoundService != null) {
                // If another track is playing, every other row is cleared and only this one is
                // marked; otherwise just this row is marked.
                if (mBoundService.isPlaying()) {
                    setPauseForAllMusicListRecordExceptPlaying(position);
                } else {
                    setPlayForMusicListRecord(position);
                }
            }

            mfImagePlay.setImageResource(R.drawable.btn_pause);

            mfMusicName.setText(music.getName());

            if (mBoundService != null) {
                mBoundService.setMediaName(music.getName());
                mBoundService.setFilePath(music.getFilePath());
                mBoundService.setMusicType(music_type);

                // Allows one error toast for this new selection.
                showedErrorMessage = false;

                mBoundService.play();

                if (mBoundService.isPreparing()) {
                    progressBarLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (mBoundService != null && mBoundService.isPlaying()) {
                setPauseForMusicListRecord(position);

                mfImagePlay.setImageResource(R.drawable.bo_ms_player_play);

                mBoundService.pause();

                progressBarLayout.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Marks as playing the first row whose path equals the service's path ignoring case; rows or a
     * service with an empty path are skipped.
     */
    private void setPlayRecordIfPlaying() {
        for (int i = 0; i < mfRecyclerViewAdapter.getItemMusicCount(); i++) {
            MedMusic music = mfRecyclerViewAdapter.getItem(i);
            if (mBoundService != null && !TextUtils.isEmpty(mBoundService.getFilePath()) && music != null && !TextUtils.isEmpty(music.getFilePath())) {
                if (music.getFilePath().equalsIgnoreCase(mBoundService.getFilePath())) {
                    music.setPlaying(true);
                    mfRecyclerViewAdapter.update(i, music);
                    break;
                }
            }
        }
    }

    /**
     * Updates every row: the given position becomes playing and all others not playing. With four
     * rows and position 2, rows 0, 1 and 3 are cleared.
     */
    private void setPauseForAllMusicListRecordExceptPlaying(int playingPosition) {
        for (int i = 0; i < mfRecyclerViewAdapter.getItemMusicCount(); i++) {
            MedMusic music = mfRecyclerViewAdapter.getItem(i);
            if (i == playingPosition) {
                music.setPlaying(true);
            } else {
                music.setPlaying(false);
            }
            mfRecyclerViewAdapter.update(i, music);
        }
    }

    private void setPauseForMusicListRecord(int position) {
        // Negative positions and null items are ignored.
        if (position >= 0) {
            MedMusic music = mfRecyclerViewAdapter.getItem(position);
            if (music != null) {
                music.setPlaying(false);
                mfRecyclerViewAdapter.update(position, music);
            }
        }
    }

    private void setPlayForMusicListRecord(int position) {
        if (position >= 0) {
            MedMusic music = mfRecyclerViewAdapter.getItem(position);
            if (music != null) {
                music.setPlaying(true);
                mfRecyclerViewAdapter.update(position, music);
            }
        }
    }

    /**
     * Stops after the first row found playing, so only that one row is cleared.
     */
    private void setPauseAllRecord() {
        for (int i = 0; i < mfRecyclerViewAdapter.getItemMusicCount(); i++) {
            MedMusic music = mfRecyclerViewAdapter.getItem(i);
            if (music.isPlaying()) {
                music.setPlaying(false);
                mfRecyclerViewAdapter.update(i, music);
                break;
            }
        }
    }

    /**
     * setProgress fires onProgressChanged, which writes the stream volume; updateThumb redraws the
     * vertical bar.
     */
    private void setMute() {
        maVolumeSeekBar.setProgress(0);
        maVolumeSeekBar.updateThumb();
    }

    private void setVolumeMax() {
        // SeekBar clamps progress to its max, so 100 becomes the stream maximum when that is
        // lower.
        maVolumeSeekBar.setProgress(100);
        maVolumeSeekBar.updateThumb();
    }

    private void openVolume() {
        if (volumeScreenVisible) {
            closeVolumeScreen();
        } else {
            openVolumeScreen();
        }
    }

    /**
     * Reads the current system volume each time the panel opens, so changes made with the hardware
     * keys are shown; setting the same value back writes an unchanged volume.
     */
    private void openVolumeScreen() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maVolumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        maVolumeSeekBar.updateThumb();
        maVolumeLayout.setVisibility(View.VISIBLE);
        volumeScreenVisible = true;
    }

    private void closeVolumeScreen() {
        maVolumeLayout.setVisibility(View.GONE);
        volumeScreenVisible = false;
    }

    /**
     * Stops the duration service, unbinds and detaches the listener. The player service was also
     * started as a started service, so unbinding alone does not stop it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        stopService(new Intent(this, MedGetTotalMsecService.class));

        doUnbindService();

        if (mBoundService != null) {
            mBoundService.removePlayerListener(this);
            mBoundService = null;
        }
    }

    /**
     * Both the back arrow and the system back key finish with RESULT_OK and an empty intent.
     */
    private void finishActivityWithResult() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        finishActivityWithResult();
    }

    /**
     * Puts the type and ads under the "music_type" and "ads" keys that onCreate reads back as
     * serializable extras.
     */
    public static void start(Context context, MedConstants.MUSIC_TYPE musicType, MeditationMusicAds ads) {
        Intent intent = new Intent(context, MeditationMusicsActivity.class);
        intent.putExtra("music_type", musicType);
        intent.putExtra("ads", ads);
        context.startActivity(intent);
    }
}
