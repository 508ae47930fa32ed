/*
 * Runs music playback as a foreground Android service that clients bind to through a local binder,
 * handing the actual playback to a player manager obtained with getInstance(). Play and pause
 * requests arrive three ways: as bound method calls, as start-command intents, or as a broadcast
 * sent by the notification's play button. Each request first notifies the registered MedIPlayer
 * listeners, then drives the manager, then rebuilds the foreground notification so its icon and
 * status match. While music plays, a main-thread handler polls the position every 500 ms and
 * pushes progress to the listeners. Losing audio focus pauses playback and records that, so
 * regaining focus resumes only music that focus had stopped.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.MeditationMusicsApp;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.R;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.activities.MeditationMusicsActivity;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.listeners.MedIPlayer;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.listeners.MedMediaPlayerListener;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.tasks.MedMediaPlayerManager;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedConstants;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedMediaUtils;

import java.util.ArrayList;

public class MedMediaPlayerService extends Service implements MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MedMediaPlayerListener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Listeners are called in insertion order for every playback event. ArrayList.add does not
     * reject duplicates, so a listener added twice receives each event twice.
     */
    private final ArrayList<MedIPlayer> mPlayerListeners = new ArrayList<>();
    /**
     * These action strings are accepted by onStartCommand. ADM_MED_ACTION_PLAY is also the
     * broadcast action that the notification's play button sends and that the receiver registered
     * in onCreate listens for.
     */
    public static final String ADM_MED_ACTION_START_FOREGROUND_SERVICE = "ADM_MED_ACTION_START_FOREGROUND_SERVICE";
    public static final String ADM_MED_ACTION_STOP_FOREGROUND_SERVICE = "ADM_MED_ACTION_STOP_FOREGROUND_SERVICE";
    public static final String ADM_MED_ACTION_PAUSE = "ADM_MED_ACTION_PAUSE";
    public static final String ADM_MED_ACTION_PLAY = "ADM_MED_ACTION_PLAY";

    //handler to post periodic progress updates while playing
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only same-process clients can use this binder; getService hands them this service instance
     * directly.
     */
    private final IBinder mBinder = new LocalBinder();

    private MedMediaPlayerManager mediaPlayerManager;

    private String mediaName;

    private MedConstants.MUSIC_TYPE musicType;

    private AudioManager mAudioManager;

    /**
     * This is set only when a focus loss paused music that was actually playing. It is cleared
     * after resuming, so a pause the user made is not undone when focus returns.
     */
    private boolean pausedForAudioFocus = false;

    /**
     * Reschedules itself every 500 ms only while the manager reports playing, so the chain stops
     * at the first tick after a pause without being cancelled. The float cast avoids integer
     * division; for example, 30000 of 120000 ms gives 0.25 * 100 = 25 percent.
     */
    private void progressUpdater(){
        if (isPlaying()) {
            int percentage = (int) (getCurrentPosition() / (float) getMediaFileLengthInMilliseconds() * 100);
            for (MedIPlayer listener : mPlayerListeners) {
                listener.progressChanged(percentage, getCurrentPosition(), getMediaFileLengthInMilliseconds());
            }
            Runnable notification = MedMediaPlayerService.this::progressUpdater;
            handler.postDelayed(notification, 500);
        }
    }

    /**
     * Rebuilds both the collapsed and expanded views on every call, so the play or pause icon and
     * the status text always come from the manager's current state.
     */
    private void showNotification(){
        RemoteViews modelNotificationView = new RemoteViews(getPackageName(), R.layout.med_notification);
        RemoteViews modelNotificationViewExpanded = new RemoteViews(getPackageName(), R.layout.med_notification_expanded);
        // A nonzero logo icon set on the app instance overrides the bundled default logo.
        if(MeditationMusicsApp.getInstance() != null && MeditationMusicsApp.getInstance().logoIcon != 0){
            modelNotificationView.setImageViewResource(R.id.notImageLogo, MeditationMusicsApp.getInstance().logoIcon);
            modelNotificationViewExpanded.setImageViewResource(R.id.notImageLogo, MeditationMusicsApp.getInstance().logoIcon);
        }
        else {
            modelNotificationView.setImageViewResource(R.id.notImageLogo, R.mipmap.med_logo);
            modelNotificationViewExpanded.setImageViewResource(R.id.notImageLogo, R.mipmap.med_logo);
        }

        if (isPlaying()) {
            modelNotificationView.setImageViewResource(R.id.notPlayImage, R.drawable.med_pause);
            modelNotificationViewExpanded.setImageViewResource(R.id.notPlayImage, R.drawable.med_pause);
        } else {
            modelNotificationView.setImageViewResource(R.id.notPlayImage, R.drawable.med_play);
            modelNotificationViewExpanded.setImageViewResource(R.id.notPlayImage, R.drawable.med_play);
        }
        // A null or empty media name means no track has been chosen yet. Otherwise the text is the
        // name followed by the playing or paused string, for example "Rain playing".
        String status = "";
        String mediaName = getMediaName();
        if (TextUtils.isEmpty(mediaName)){
            status = getResources().getString(R.string.mym_med_not_started_music_yet);
        }
        else {
            status = mediaName + " " + (isPlaying() ? getResources().getString(R.string.mym_med_playing) : getResources().getString(R.string.mym_med_paused));
        }

        modelNotificationView.setTextViewText(R.id.notMusicName, status);
        modelNotificationViewExpanded.setTextViewText(R.id.notMusicName, status);
        modelNotificationView.setTextViewText(R.id.notTotalMsec, MedMediaUtils.getTimeWithFormat(getMediaFileLengthInMilliseconds()));
        modelNotificationViewExpanded.setTextViewText(R.id.notTotalMsec, MedMediaUtils.getTimeWithFormat(getMediaFileLengthInMilliseconds()));

        // The play button sends an implicit broadcast with request code 5. The receiver registered
        // in onCreate toggles between play and pause based on isPlaying.
        Intent playMusic = new Intent(ADM_MED_ACTION_PLAY);
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 5, playMusic, MymUtils.getFlagUpdateCurrent());
        modelNotificationView.setOnClickPendingIntent(R.id.notPlayLayout, pIntent);
        modelNotificationViewExpanded.setOnClickPendingIntent(R.id.notPlayLayout, pIntent);

        // Tapping the logo or title opens the activity. SINGLE_TOP reuses that activity when it is
        // already on top instead of stacking a second copy.
        Intent actionBar = new Intent(this, MeditationMusicsActivity.class);
        actionBar.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 7, actionBar, MymUtils.getFlagUpdateCurrent());

        modelNotificationView.setOnClickPendingIntent(R.id.notLogoLayout, pendingIntent);
        modelNotificationViewExpanded.setOnClickPendingIntent(R.id.notLogoLayout, pendingIntent);
        modelNotificationView.setOnClickPendingIntent(R.id.notTitleLayout, pendingIntent);
        modelNotificationViewExpanded.setOnClickPendingIntent(R.id.notTitleLayout, pendingIntent);

        NotificationCompat.Builder notifiBuilder = null;
        // The channel id must match the channel created below on API 26 and later, or the
        // notification has no channel to post to.
        notifiBuilder = new NotificationCompat.Builder(this, "not_mp_service");
        if(MeditationMusicsApp.getInstance() != null && MeditationMusicsApp.getInstance().smallIcon != 0){
            notifiBuilder.setSmallIcon(MeditationMusicsApp.getInstance().smallIcon);
        }
        else {
            notifiBuilder.setSmallIcon(R.drawable.med_small_icon);
        }
        notifiBuilder.setTicker(getString(R.string.mym_med_meditation_musics));
        notifiBuilder.setContentTitle(getString(R.string.mym_med_meditation_musics));
        notifiBuilder.setCustomContentView(modelNotificationView);
        notifiBuilder.setCustomBigContentView(modelNotificationViewExpanded);
        notifiBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notifiBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Creating a channel whose id already exists leaves it in place, so calling this on every
        // rebuild is harmless. Sound, lights and vibration are off so the frequent rebuilds stay
        // silent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "not_mp_service";
            String channelName = "Channel human readable title";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            chan.setSound(null, null);
            chan.enableLights(false);
            chan.enableVibration(false);
            NotificationManager nmgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if(nmgr != null)
                nmgr.createNotificationChannel(chan);
        }
        // Every call uses id 1, so each rebuild replaces the same foreground notification rather
        // than adding a new one.
        startForeground(1, notifiBuilder.build());
    }

    /**
     * Removes the notification, then asks the system to stop this service.
     */
    private void stopForegroundService() {
        stopForeground(true);
        stopSelf();
    }

    public void setMediaName(String name){
        mediaName = name;
    }

    public String getMediaName(){
        return mediaName;
    }

    /**
     * The delegating getters below assume initMeadiPlayer has set mediaPlayerManager; onCreate
     * runs it before anything else reads it.
     */
    public int getCurrentPosition(){
        return mediaPlayerManager.getCurrentPosition();
    }

    public int getMediaFileLengthInMilliseconds(){
        return mediaPlayerManager.getMediaFileLengthInMilliseconds();
    }

    public boolean isPreparing() {
        return mediaPlayerManager.isPreparing();
    }

    public class LocalBinder extends Binder {
        public MedMediaPlayerService getService() {
            return MedMediaPlayerService.this;
        }
    }

    public void addPlayerListener(MedIPlayer playerListener) {
        mPlayerListeners.add(playerListener);
    }
    public void removePlayerListener(MedIPlayer playerListener) {
        mPlayerListeners.remove(playerListener);
    }

    /**
     * Forwards end of track to each listener. The notification is rebuilt inside the loop, once
     * per listener, so with no listeners it is not refreshed here.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        for (MedIPlayer listener : mPlayerListeners) {
            listener.onCompletion();
            showNotification();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * The player must be initialised before showNotification, because the notification reads
     * isPlaying and the track length from the manager.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initMeadiPlayer();
        showNotification();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ADM_MED_ACTION_PLAY);
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Runs from onCreate and again on the start-foreground command. Each run re-initialises the
     * shared manager, re-registers this service's callbacks and requests focus again. On API 26
     * and later, delayed gain is accepted, so focus may be granted later through
     * onAudioFocusChange. The request's result is not checked.
     */
    public void initMeadiPlayer(){
        mediaPlayerManager = MedMediaPlayerManager.getInstance();
        mediaPlayerManager.initialize();
        mediaPlayerManager.setOnCompletionListener(this);
        mediaPlayerManager.setOnBufferingUpdateListener(this);
        mediaPlayerManager.addPlayerListener(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Request audio focus for playback
        if (Build.VERSION.SDK_INT >= 26) {
            AudioFocusRequest focusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build())
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(this)
                            .build();
            AudioManager audioManager = mAudioManager;
            audioManager.requestAudioFocus(focusRequest);
        } else {
            AudioManager audioManager = mAudioManager;
            audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * Handles only the play broadcast from the notification and treats it as a toggle. Intents
     * without an action are ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action == null) {
                return;
            }

            if (action.equals(ADM_MED_ACTION_PLAY)) {
                if (isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        }
    };

    /**
     * Detaches from the shared manager before releasing it, then drops the foreground notification
     * and gives up audio focus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayerManager.removePlayerListener(this);
        mediaPlayerManager.release();
        stopForegroundService();
        mAudioManager.abandonAudioFocus(this);
    }

    /**
     * Passes both error codes to every listener unchanged and always returns false to the caller.
     */
    @Override
    public boolean onError(int i, int i1) {
        for (MedIPlayer listener : mPlayerListeners){
            listener.onError(i, i1);
        }
        return false;
    }

    /**
     * Starts progress polling, which posts updates only if the manager already reports playing at
     * this point.
     */
    @Override
    public void onPrepared() {
        for (MedIPlayer listener : mPlayerListeners){
            listener.onPrepared();
        }
        progressUpdater();
        showNotification();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        for (MedIPlayer listener : mPlayerListeners){
            listener.onBufferingUpdate(i);
        }
    }

    public void setFilePath(String filePath){
        mediaPlayerManager.setFilePath(filePath);
    }

    public String getFilePath(){
        return mediaPlayerManager.getFilePath();
    }

    public void setMusicType(MedConstants.MUSIC_TYPE type) {
        musicType = type;
    }

    public MedConstants.MUSIC_TYPE getMusicType(){
        return musicType;
    }

    /**
     * A null intent or action falls through to the superclass, and actions not listed here are
     * ignored. The stop action only pauses playback; it neither stops the service nor removes the
     * notification.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getAction() == null)
            return super.onStartCommand(intent, flags, startId);

        String action = intent.getAction();
        switch (action){
            case ADM_MED_ACTION_START_FOREGROUND_SERVICE:
                initMeadiPlayer();
                break;
            case ADM_MED_ACTION_STOP_FOREGROUND_SERVICE:
                pause();
                break;
            case ADM_MED_ACTION_PLAY:
                play();
                break;
            case ADM_MED_ACTION_PAUSE:
                pause();
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Listeners hear about the start before the manager plays. progressUpdater runs afterwards so
     * that isPlaying can report true and the polling chain begins.
     */
    public void play() {
        for (MedIPlayer listener : mPlayerListeners){
            listener.onStartMusic();
        }
        mediaPlayerManager.play();
        progressUpdater();
        showNotification();
    }

    /**
     * No explicit cancel is needed: the pending progress tick finds isPlaying false and does not
     * reschedule.
     */
    public void pause() {
        for (MedIPlayer listener : mPlayerListeners){
            listener.onPauseMusic();
        }
        mediaPlayerManager.pause();
        showNotification();
    }

    public void seekTo(int position){
        mediaPlayerManager.seekTo(position);
    }

    public boolean isPlaying(){
        return mediaPlayerManager.isPlaying();
    }

    /**
     * AudioManager's loss constants, including the transient and can-duck losses, are negative and
     * its gain constants are positive. Because of that, even a duck request pauses playback here.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange <= 0) {
            //LOSS -> PAUSE
            pauseMusicIfAudioFocus();
        }
        else {
            //GAIN -> PLAY
            resumeMusicIfAudioFocus();
        }
    }

    /**
     * The flag is set only when music was actually playing, so a paused track stays paused when
     * focus returns.
     */
    public void pauseMusicIfAudioFocus() {
        if (isPlaying()) {
            pausedForAudioFocus = true;
            pause();
        }
    }

    /**
     * Resumes only after a pause caused by focus, then clears the flag so later gains do nothing.
     */
    public void resumeMusicIfAudioFocus() {
        if (pausedForAudioFocus) {
            play();
            pausedForAudioFocus = false;
        }
    }

}
