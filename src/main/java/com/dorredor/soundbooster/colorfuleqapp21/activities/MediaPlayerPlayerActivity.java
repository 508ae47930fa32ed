/*
 * Shows the now-playing screen for a bound MediaPlayerService. It binds on create and registers
 * itself as the service's player listener. Titles, duration, the play/pause icon and the seek bar
 * are then repainted from the service callbacks and from this screen's own button actions.
 * Progress arrives in milliseconds through progressChanged and is kept in seconds. A main-thread
 * task that reposts itself copies it into the seek bar once a second, and user drags go back to
 * the service as millisecond seeks. Favourite state is read and toggled on worker threads against
 * the song database, and the heart icon is set back on the UI thread. Opening the equalizer or the
 * track list finishes this screen. onDestroy stops the refresh loop, removes the listener and
 * unbinds.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.database.SongDao;
import com.dorredor.soundbooster.colorfuleqapp21.database.SongModelDatabase;
import com.dorredor.soundbooster.colorfuleqapp21.models.Theme;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.common.Common;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.listeners.MPIPlayer;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.services.MediaPlayerService;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.MediaUtils;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.Prefs;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.ThemeUtil;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymScreenUtils;

public class MediaPlayerPlayerActivity extends MPBaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MPIPlayer {
    ImageView btnEkoBottom, btnFav,btnVolume;

    SeekBar mSeekBar;
    Button btnPrevious;
    Button btnPausePlay;
    Button btnNext;
    ImageView backArrowBtn;
    /**
     * Playback position in whole seconds, written by progressChanged and read by the refresh task,
     * so it matches the seek bar's unit.
     */
    private long mCurrentPosition;
    TextView toolbarTitle, toolbarTitle2, txt_play_time, txt_duration_time;
    /**
     * Track length in seconds, used as the seek bar maximum.
     */
    private long totalDur;

    private boolean isFav;
    private int seeked_progess;
    /**
     * Set only when bindService reported success, so onDestroy unbinds only a connection that was
     * actually made.
     */
    private boolean mShouldUnbind;
    /**
     * Written on worker threads by the database lookups and read on the UI thread to pick the
     * heart icon.
     */
    private boolean isDrawableFav;

    /**
     * Until onServiceConnected runs, mediaPlayerService is null, and every action below returns
     * early or skips its update.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            MediaPlayerPlayerActivity.this.mediaPlayerService = ((MediaPlayerService.LocalBinder) binder).getService();
            controlForService();
            // Registering as listener is what lets onPrepared, onCompletion, progressChanged and
            // onBufferingUpdate reach this screen; onDestroy removes it again.
            mediaPlayerService.addPlayerListener(MediaPlayerPlayerActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Clearing the reference makes the null checks elsewhere stop using a service that has
            // gone away.
            MediaPlayerPlayerActivity.this.mediaPlayerService = null;
        }
    };

    /**
     * Main-looper handler that carries the once-a-second seek bar refresh; onDestroy clears its
     * queue.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Paints the root view from the saved theme. A non-zero mpBG is used as a drawable resource;
     * otherwise the theme's colorA resource is applied as a flat color.
     */
    private void _setTheme(){
        Theme theme = ThemeUtil.getTheme(Prefs.with(this).getTheme());
        int mpBG_ddd = theme.getMpBG();
        int colorA_ddd = ResourcesCompat.getColor(getResources(), theme.getColorA(), null);
        if (theme.getMpBG() != 0) {
            findViewById(R.id.mRoot).setBackground(ResourcesCompat.getDrawable(getResources(), mpBG_ddd, null));
        } else {
            findViewById(R.id.mRoot).setBackgroundColor(colorA_ddd);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp_player);
        MymScreenUtils.setLightStatusBar(this);
        initView();
        // Binding is asynchronous, so the service is still null for the rest of onCreate. Track
        // details arrive later through onServiceConnected, onPrepared and onResume.
        doBindService();
        mSeekBar.setOnSeekBarChangeListener(this);

        // Tints the seek bar's progress drawable white.
        mSeekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        if (getIntent() != null) {
            String trackName = getIntent().getStringExtra("trackName");
            // Without a track name the screen hands off to the track list, and onClickTrack also
            // finishes this activity.
            if (trackName != null) {
                detectFav(trackName);

            } else {
                onClickTrack(null);
            }
            // The top title is taken from the intent only when a non-zero session id came with it;
            // otherwise it waits for the service's track.
            if (getIntent().getIntExtra("sessionId", 0) != 0) {

                toolbarTitle.setText(trackName);
            }
            toolbarTitle2.setText(getIntent().getStringExtra("trackName2"));
            // Refresh the seek bar position once a second
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (mediaPlayerService != null) {
                        mSeekBar.setProgress((int) mCurrentPosition);
                    }
                    mHandler.postDelayed(this, 1000);
                }
            });
        }

            _setTheme();

            loadBanners();
    }

    /**
     * Needs a connected service, and skips the lookup when there is no current track or title.
     */
    private void actionDetectFav() {
        if (mediaPlayerService.getTrack() != null && mediaPlayerService.getTrack().getTitle() != null)
            detectFav(mediaPlayerService.getTrack().getTitle());
    }

    /**
     * Shows the pause image while the service is playing and the play image otherwise.
     */
    private void controlForService() {
        if (mediaPlayerService != null) {
            int img = mediaPlayerService.isPlaying() ? R.drawable.m_pause : R.drawable.m_play;
            btnPausePlay.setBackgroundResource(img);
        }
    }

    /**
     * Pulls the current track from the service and fills the titles, duration and play icon. Does
     * nothing until the service is bound, or when no track is loaded.
     */
    private void controlTrackAction() {
        if (mediaPlayerService != null) {
            mediaPlayerService.getAudioSession();
            Track track = mediaPlayerService.getTrack();
            if (track != null) {
                setTrackInformation(track);
                setTitle(track.getTitle());
            }
        }
    }

    /**
     * The DAO query runs on a new thread, not on the main thread, and the heart icon is then set
     * on the UI thread.
     */
    private void detectFav(String trackName) {
        new Thread(() -> {
            SongDao songDao = Common.getSongDatabase(this).songDao();
            isDrawableFav = songDao.exists(trackName, true);
            runOnUiThread(() -> {
                if (isDrawableFav) {
                    btnFav.setImageResource(R.drawable.favoriete_active);
                } else {
                    btnFav.setImageResource(R.drawable.favoriete_deactive);
                }
            });
        }).start();
    }

    /**
     * Toggles the current track's favourite state. If no favourite row with its title exists, one
     * is inserted with the track's fields copied and playing and fav set; otherwise the row is
     * removed by title. The state is then read back from the database, so the icon shows what was
     * stored. Nothing happens without a bound service and a track.
     */
    public void onInsertClickFav(View view) {
        new Thread(() -> {
            SongDao songDao = Common.getSongDatabase(this).songDao();
            if (mediaPlayerService != null && mediaPlayerService.getTrack() != null) {
                String title = mediaPlayerService.getTrack().getTitle();
                isFav = songDao.exists(title, true);
                if (!isFav) {
                    SongModelDatabase database = new SongModelDatabase();
                    database.setSongId((int) mediaPlayerService.getTrack().getId());
                    database.setAlbumId(mediaPlayerService.getTrack().getAlbumId());
                    database.setArtistId(mediaPlayerService.getTrack().getArtistId());
                    database.setPath(mediaPlayerService.getTrack().getPath());
                    database.setTitle(title);
                    database.setAlbum(mediaPlayerService.getTrack().getAlbum());
                    database.setArtist(mediaPlayerService.getTrack().getArtist());
                    database.setDuration(mediaPlayerService.getTrack().getDuration());
                    database.setTrackNo(mediaPlayerService.getTrack().getTrackNo());
                    database.setTotalMsec(mediaPlayerService.getTrack().getTotalMsec());
                    database.setPlaying(true);
                    database.setFav(true);

                    songDao.insertSong(database);

                } else {
                    songDao.removeFromFav(title, true);
                }
                isDrawableFav = songDao.exists(title, true);
                runOnUiThread(() -> {
                    if (isDrawableFav) {
                        btnFav.setImageResource(R.drawable.favoriete_active);
                    } else {
                        btnFav.setImageResource(R.drawable.favoriete_deactive);
                    }
                });
            }
        }).start();
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running yet.
     */
    private void doBindService() {
        Intent intent = new Intent(this, MediaPlayerService.class);
        if (bindService(intent, mConnection, Context.BIND_AUTO_CREATE)) {
            mShouldUnbind = true;
        }
    }

    private void initView() {
        btnEkoBottom = findViewById(R.id.btnEkoBottom);
        btnFav       = findViewById(R.id.btnFav);
        btnVolume    = findViewById(R.id.btnVolume);

        txt_play_time = findViewById(R.id.txt_play_time);
        txt_duration_time = findViewById(R.id.txt_duration_time);
        mSeekBar = findViewById(R.id.seekBar);
        btnPrevious = findViewById(R.id.btnPrevious);
        btnPausePlay = findViewById(R.id.btnPausePlay);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarTitle2 = findViewById(R.id.toolbarTitle2);
        backArrowBtn = findViewById(R.id.backArrowBtn);
        btnNext = findViewById(R.id.btnNext);

        btnPrevious.setOnClickListener(this);
        btnPausePlay.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        backArrowBtn.setOnClickListener(this);

        toolbarTitle.setSelected(true);
    }

    /**
     * After any button, the play/pause icon is derived again from the service's actual playing
     * state, replacing whatever the branch set.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPrevious:
                playPreviousAction();
                break;
            case R.id.btnPausePlay:
                playOrPauseAction();
                break;
            case R.id.btnNext:
                playNextAction();
                break;
            case R.id.backArrowBtn:
                onBackPressed();
                break;
        }

        if (mediaPlayerService != null) {
            int img = mediaPlayerService.isPlaying() ? R.drawable.m_pause : R.drawable.m_play;
            btnPausePlay.setBackgroundResource(img);
        }
    }

    /**
     * Advances in the service, then refreshes the heart and track details from the new current
     * track.
     */
    private void playNextAction() {
        if(mediaPlayerService == null)return;
        mediaPlayerService.playNext();
        actionDetectFav();
        controlTrackAction();
    }

    private void playPreviousAction() {
        if(mediaPlayerService == null)return;
        mediaPlayerService.playPrevious();
        actionDetectFav();
        controlTrackAction();
    }

    /**
     * Pauses when playing; otherwise starts playback only if the service has a track loaded.
     * onClick replaces the icon set here right afterwards, based on isPlaying.
     */
    private void playOrPauseAction() {
        if(mediaPlayerService == null)return;
        if (mediaPlayerService.isPlaying()){
            mediaPlayerService.pause();
            btnPausePlay.setBackgroundResource(R.drawable.m_pause);
        }else if(mediaPlayerService.getTrack() != null) {
            mediaPlayerService.play();
            btnPausePlay.setBackgroundResource(R.drawable.m_play);
       }
    }

    /**
     * Opens the player in a new task with the track name and session id as extras, then finishes
     * the calling activity. A session id of 0 leaves the top title unset in onCreate.
     */
    public static void start(Activity activity, String trackName,int sesstionId) {
        Intent intent = new Intent(activity, MediaPlayerPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("trackName",trackName);
        intent.putExtra("sessionId",sesstionId);
        activity.startActivity(intent);
        activity.finish();
    }

    private void setTrackInformation(Track track) {
        toolbarTitle.setText(track.getTitle());
        toolbarTitle2.setText(track.getArtist());
        txt_duration_time.setText(MediaUtils.getTimeWithFormatForMilliSecond(track.getDuration()));
        controlForService();
    }

    @Override
    public void onPrepared() {
        controlTrackAction();
    }

    @Override
    public boolean onError(int what, int extra) {
        // Reports every error as not handled by this screen.
        return false;
    }

    @Override
    public void onPause(Track track) {

    }

    @Override
    public void onStart(Track track) {

    }

    @Override
    public void onCompletion() {
        controlTrackAction();
    }

    /**
     * Converts the service's millisecond values to seconds for the seek bar. For example, total
     * 185000 and current 61500 give a maximum of 185 and a position of 61, while the time labels
     * are formatted from the raw milliseconds. The bar itself is moved by the refresh task, not
     * here.
     */
    @Override
    public void progressChanged(int percent, long current, long total) {
        totalDur = total / 1000;
        mCurrentPosition = current / 1000;
        mSeekBar.setMax((int) totalDur);
        txt_duration_time.setText(MediaUtils.getTimeWithFormatForMilliSecond(total));
        txt_play_time.setText(MediaUtils.getTimeWithFormatForMilliSecond(current));
    }

    /**
     * Scales the buffered percent onto the seek bar range with integer math: max 185 at 40 percent
     * gives 185*40/100 = 74.
     */
    @Override
    public void onBufferingUpdate(int percent) {
        mSeekBar.setSecondaryProgress(mSeekBar.getMax() * percent / 100);
    }

    public void onEqoClick(View view) {
        gotoEqoActivity(0);
    }

    public void onClickBooster(View view) {
        gotoEqoActivity(1);
    }


    /**
     * Opens the equalizer screen with the ad config. When the service is bound, it also passes the
     * audio session and which layout to show: 0 from onEqoClick, 1 from onClickBooster. The
     * current title is saved to Prefs before this screen finishes.
     */
    public void gotoEqoActivity(int showLayout) {
        Intent intent = new Intent(MediaPlayerPlayerActivity.this, EqualizerVolumeActivity.class);
        intent.putExtra("ads", ads);
        if (mediaPlayerService != null) {
            intent.putExtra("session_id", mediaPlayerService.getAudioSession());
            intent.putExtra("showLayout", showLayout);
            if (mediaPlayerService.getTrack() != null){
                Prefs.with(this).setTrackName(mediaPlayerService.getTrack().getTitle());
            }
        }
        startActivity(intent);
        finish();
    }

    public void onClickTrack(View view) {
        startActivity(new Intent(MediaPlayerPlayerActivity.this, MPHomeActivity.class).putExtra("ads", ads));
        finish();
    }

    /**
     * Only user drags seek, so the refresh task's setProgress calls never feed back into the
     * player. Seconds are turned back into milliseconds, e.g. 90 becomes 90000.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mediaPlayerService != null && fromUser) {
            mediaPlayerService.seekTo(progress * 1000);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Refreshes track details when returning to this screen; before the first bind there is no
     * service yet and nothing happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        controlTrackAction();
    }
    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Stops the refresh loop, then detaches the listener and unbinds, so no later callback touches
     * the destroyed views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayerService != null) mediaPlayerService.removePlayerListener(this);
        if (mShouldUnbind) unbindService(mConnection);
    }

}
