/*
 * Shows meditation music categories fetched from a REST API in a list, with a mini player and a
 * volume panel. onCreate stops unless MeditationMusicsApp has been built, then binds
 * MedMediaPlayerService. Once connected, the activity registers itself as a player listener and
 * redraws the controls from the service's state, and later player callbacks keep the seek bar and
 * time labels current. Choosing a category opens MeditationMusicsActivity for a result, and a
 * RESULT_OK return redraws the controls again. The volume panel drives the music stream through
 * AudioManager and closes on pause, on return from the music screen, and on play or category taps.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorredor.soundbooster.colorfuleqapp21.meditation.adapters.MedCustomCategoryListAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.listeners.MedIPlayer;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.models.MedCategory;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.services.MedMediaPlayerService;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.tasks.MedApiClient;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.tasks.MedRestInterface;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedMediaUtils;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedUtils;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedVerticalSeekBar;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymScreenUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeditationMusicCategoriesActivity extends AppCompatActivity implements MedIPlayer {
    private static final int REQUEST_CODE_MUSIC_ACTIVITY = 1;

    private MedCustomCategoryListAdapter mfRecyclerViewAdapter;
    private TextView mfMusicName;

    private ImageView mfImagePlay;
    private SeekBar mfSeekBar;
    private TextView mfCurrentMsec;
    private TextView mfTotalMsec;

    private View maVolumeLayout;
    private MedVerticalSeekBar maVolumeSeekBar;

    private MedMediaPlayerService mBoundService;
    private boolean mShouldUnbind;
    private MeditationMusicAds ads;

    /**
     * The ads object travels as an intent extra, and onCreate reads it back with
     * getSerializableExtra; passing null simply means no ads.
     */
    public static void start(Context context, MeditationMusicAds ads) {
        Intent starter = new Intent(context, MeditationMusicCategoriesActivity.class);
        starter.putExtra("ads", ads);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mym_activity_meditation_music_categories);

        MymScreenUtils.setLightStatusBar(this);

        MeditationMusicsApp app = MeditationMusicsApp.getInstance();
        // MeditationMusicsApp.Builder.build() must have run first; otherwise the screen logs an
        // error and closes before wiring any views or binding the service.
        if (app == null) {
            Log.e("MYM", "init Meditation Musics module in Application class");
            finish();
            return;
        }

        // May be null when no ads extra was supplied; configureAds returns early, and the category
        // intent just forwards the null.
        ads = (MeditationMusicAds) getIntent().getSerializableExtra("ads");
        configureAds();

        // 0 is the Builder's default when toolbarColor() was never called, and it keeps the
        // layout's own background.
        if (app.toolbarColor != 0) {
            View titleLayout = findViewById(R.id.titleLayout);
            titleLayout.setBackgroundColor(ContextCompat.getColor(this, app.toolbarColor));
        }

        // The service is not usable until onServiceConnected runs, so the click and touch handlers
        // check mBoundService for null first.
        doBindService();

        findViewById(R.id.mfImageBackLayout).setOnClickListener(v -> finish());
        findViewById(R.id.mfVolumeLayout).setOnClickListener(v -> openVolume());
        findViewById(R.id.mfImagePlayLayout).setOnClickListener(v -> {
            playOrPauseMusicWithButtonClick();
            closeVolumeScreen();
        });

        mfSeekBar = findViewById(R.id.mfSeekBar);
        mfSeekBar.setProgress(0);
        mfSeekBar.setMax(100);
        // Seeks on every touch event (down, move, up), and returning false lets the SeekBar still
        // handle the touch. The listener runs before the SeekBar processes the event, so the
        // progress read is the value from before this event. The integer division comes first: a
        // 250000 ms track at progress 40 gives 2500 * 40 = 100000 ms, and any track shorter than
        // 100 ms seeks to 0.
        mfSeekBar.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.mfSeekBar) {
                SeekBar sb = (SeekBar) v;
                if (mBoundService != null) {
                    int playPositionInMilliseconds = (mBoundService.getMediaFileLengthInMilliseconds() / 100) * sb.getProgress();
                    mBoundService.seekTo(playPositionInMilliseconds);
                }
            }
            return false;
        });

        mfImagePlay = findViewById(R.id.mfImagePlay);
        mfCurrentMsec = findViewById(R.id.mfCurrentMsec);
        mfTotalMsec = findViewById(R.id.mfTotalMsec);
        mfMusicName = findViewById(R.id.mfMusicName);
        maVolumeLayout = findViewById(R.id.volumeLayout);

        ImageView mute = findViewById(R.id.mute);
        mute.setOnClickListener(v -> setMute());

        ImageView volumeMax = findViewById(R.id.volumeMax);
        volumeMax.setOnClickListener(v -> setVolumeMax());

        // The volume bar works in the stream's own steps, from 0 to getStreamMaxVolume, and starts
        // at the current volume.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maVolumeSeekBar = findViewById(R.id.volumeSeekBar);
        maVolumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        maVolumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        maVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for programmatic changes, because fromUser is ignored, so
                // setMute, setVolumeMax and openVolumeScreen all write the stream volume. Flag 0
                // shows no system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        RecyclerView mfRecyclerViewMusic = findViewById(R.id.mfListViewMusic);
        mfRecyclerViewMusic.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty, and loadCategories fills it asynchronously. An item click opens
        // that category and hides the volume panel.
        mfRecyclerViewAdapter = new MedCustomCategoryListAdapter(this, new ArrayList<>(),
                (view, position) -> {
                    gotoMusicActivity(position);
                    closeVolumeScreen();
                });
        mfRecyclerViewMusic.setAdapter(mfRecyclerViewAdapter);

        loadCategories();
    }

    private void configureAds() {
        if (ads == null) {
            return;
        }

        ads.loadTop(this, (LinearLayout) findViewById(R.id.top_banner));
        ads.loadBottom(this, (LinearLayout) findViewById(R.id.bottom_banner));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate on first launch, so the banners are requested twice
        // then, and again on every return to the foreground.
        configureAds();
    }

    private final ServiceConnection mConnection = new ServiceConnection() {
        // Expects the in-process LocalBinder. The first redraw of the controls happens here
        // because the player state is unknown until the service is connected.
        public void onServiceConnected(ComponentName className, IBinder service) {
            mBoundService = ((MedMediaPlayerService.LocalBinder) service).getService();
            mBoundService.addPlayerListener(MeditationMusicCategoriesActivity.this);
            controlForMusic();
        }

        public void onServiceDisconnected(ComponentName className) {
            // Clears the reference so the null-checked handlers stop calling the service.
            mBoundService = null;
        }
    };

    private void controlForMusic() {
        if (mBoundService == null)
            return;

        // While music plays, the seek bar and elapsed time are left to progressChanged; only the
        // paused state is drawn here from the service.
        if (mBoundService.isPlaying()) {
            mfImagePlay.setImageResource(R.drawable.med_pause);
        } else {
            mfImagePlay.setImageResource(R.drawable.bo_ms_player_play);
            // The percentage played is computed in float: 30000 ms of 120000 ms gives 0.25 * 100 =
            // 25, which matches the seek bar max of 100.
            int playPositionInMilliseconds = (int) (mBoundService.getCurrentPosition() / (float) mBoundService.getMediaFileLengthInMilliseconds() * 100);
            mfSeekBar.setProgress(playPositionInMilliseconds);
            mfCurrentMsec.setText(MedMediaUtils.getTimeWithFormat(mBoundService.getCurrentPosition()));
        }
        mfTotalMsec.setText(MedMediaUtils.getTimeWithFormat(mBoundService.getMediaFileLengthInMilliseconds()));
        String name = mBoundService.getMediaName();
        // An empty name means nothing has been loaded into the service yet.
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.mym_med_not_started_music_yet);
        }
        mfMusicName.setText(name);
    }

    private void playOrPauseMusicWithButtonClick() {
        if (mBoundService == null) {
            return;
        }

        // The icon is switched before pause or play so the button shows the new state at once.
        if (mBoundService.isPlaying()) {
            mfImagePlay.setImageResource(R.drawable.bo_ms_player_play);
            mBoundService.pause();
        } else {
            // With no file path there is nothing to play, so the user is asked to pick a track
            // from the categories instead.
            if (TextUtils.isEmpty(mBoundService.getFilePath()) && !MymUtils.isContextInvalid(this)) {
                Toast.makeText(this, (R.string.mym_med_select_music_from_categories), Toast.LENGTH_SHORT).show();
            } else {
                mfImagePlay.setImageResource(R.drawable.med_pause);
                mBoundService.play();
            }
        }
    }

    @Override
    public void onPauseMusic() {

    }

    @Override
    public void onStartMusic() {

    }

    @Override
    public void progressChanged(int progress, long currentDuration, long duration) {
        // The value is shown against the seek bar max of 100, so progress is read as a percentage.
        mfSeekBar.setProgress(progress);
        mfCurrentMsec.setText(MedMediaUtils.getTimeWithFormat(currentDuration));
    }

    @Override
    public boolean onError(int what, int extra) {
        return false;
    }

    @Override
    public void onCompletion() {
        // Resets the mini player to its stopped look: play icon, empty bar and an elapsed time of
        // 0.
        mfImagePlay.setImageResource(R.drawable.bo_ms_player_play);
        mfSeekBar.setProgress(0);
        mfCurrentMsec.setText(MedMediaUtils.getTimeWithFormat(0L));
    }

    @Override
    public void onPrepared() {
        // The total length is only shown once the media is prepared.
        mfTotalMsec.setText(MedMediaUtils.getTimeWithFormat(mBoundService.getMediaFileLengthInMilliseconds()));
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // The buffering percent is shown as secondary progress on the same 0 to 100 scale.
        mfSeekBar.setSecondaryProgress(percent);
    }

    private void doBindService() {
        // mShouldUnbind records a successful bind, so doUnbindService never passes an unbound
        // connection to unbindService, which rejects one with an IllegalArgumentException.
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

    private void loadCategories() {
        // When offline, nothing is requested and the list stays empty.
        if (!MymUtils.isConnected(this)) {
            return;
        }

        MedRestInterface apiService =
                MedApiClient.getClient(this).create(MedRestInterface.class);
        Call<List<MedCategory>> call = apiService.getCategories();
        // Retrofit delivers these callbacks on the Android main thread, so the adapter is updated
        // directly. A failed, null or empty response leaves the current list untouched.
        call.enqueue(new Callback<List<MedCategory>>() {
            @Override
            public void onResponse(Call<List<MedCategory>> call, Response<List<MedCategory>> response) {
                if (response.isSuccessful()) {
                    List<MedCategory> categories = response.body();
                    if (categories != null && categories.size() > 0) {
                        mfRecyclerViewAdapter.setData(categories);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MedCategory>> call, Throwable t) {

            }
        });
    }

    private void gotoMusicActivity(int position) {
        // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored.
        if (position < 0) {
            return;
        }

        MedCategory category = mfRecyclerViewAdapter.getItem(position);
        if (category == null) {
            return;
        }

        // Started for a result so that onActivityResult can redraw the mini player when the music
        // screen returns RESULT_OK.
        Intent intent = new Intent(this, MeditationMusicsActivity.class);
        intent.putExtra("music_type", MedUtils.getMusicType(category));
        intent.putExtra("ads", ads);
        startActivityForResult(intent, REQUEST_CODE_MUSIC_ACTIVITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_MUSIC_ACTIVITY && resultCode == RESULT_OK) {
            controlForMusic();
        }

        // The panel is closed for any request code and result code.
        closeVolumeScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity unbinds first, then removes itself from the service's listeners and drops
        // the reference.
        doUnbindService();
        if (mBoundService != null) {
            mBoundService.removePlayerListener(this);
            mBoundService = null;
        }
    }

    /**
     * Tracks the panel's visibility so that openVolume can toggle it.
     */
    private boolean volumeScreenVisible = false;

    private void closeVolumeScreen() {
        maVolumeLayout.setVisibility(View.GONE);
        volumeScreenVisible = false;
    }

    private void openVolumeScreen() {
        // The bar is resynced with the system volume, which can change while the panel is hidden,
        // for example through the hardware keys.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maVolumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        maVolumeSeekBar.updateThumb();
        maVolumeLayout.setVisibility(View.VISIBLE);
        volumeScreenVisible = true;
    }

    private void openVolume() {
        if (volumeScreenVisible) {
            closeVolumeScreen();
        } else {
            openVolumeScreen();
        }
    }

    private void setMute() {
        // The seek bar listener turns this into a stream volume of 0.
        maVolumeSeekBar.setProgress(0);
        maVolumeSeekBar.updateThumb();
    }

    private void setVolumeMax() {
        // 100 is passed as is rather than the stream maximum; the volume actually set is whatever
        // progress the bar then reports to its listener.
        maVolumeSeekBar.setProgress(100);
        maVolumeSeekBar.updateThumb();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The volume panel never stays open across a pause.
        closeVolumeScreen();
    }
}
