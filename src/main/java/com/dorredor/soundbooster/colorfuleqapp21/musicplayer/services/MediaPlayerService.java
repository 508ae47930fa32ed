/*
 * A service that plays a queue of tracks through one MediaPlayer, with an Equalizer and a
 * BassBoost bound to that player's audio session, and tracks the current position in the queue.
 * Screens bind through LocalBinder and call its methods directly, while notification buttons come
 * back as PendingIntents that onStartCommand routes by action. playCurrent resets the player,
 * prepares the track synchronously and starts it. Starts, pauses, completions, errors and
 * buffering are passed to every registered MPIPlayer, and while playing a main-thread Handler
 * reports progress every 500 ms. Each play and pause rebuilds the foreground notification, so its
 * play/pause icon matches the player state.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MPHomeActivity;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.listeners.MPIPlayer;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.MediaUtils;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.SharedPrefUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.AppConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a queue of tracks with one MediaPlayer (so its audio session, and the equalizer and bass
 * boost on it, stay the same), reports to MPIPlayer listeners and keeps a notification with
 * previous / play-pause / next / close controls.
 */
public class MediaPlayerService extends Service implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {
    public static final String ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";
    public static final String ACTION_PREVIOUS = "ACTION_MP_PREVIOUS";
    public static final String ACTION_PLAY_PAUSE = "ACTION_MP_PLAY_PAUSE";
    public static final String ACTION_NEXT = "ACTION_MP_NEXT";
    public static final String ACTION_CLOSE = "ACTION_MP_CLOSE";
    /**
     * One fixed id, so each showNotification replaces the same notification instead of adding one.
     */
    private static final int NOTIFICATION_ID = 11;

    /**
     * Public, so bound screens can set band levels on it directly.
     */
    public Equalizer equalizer;
    private BassBoost bassBoost;
    private MediaPlayer mediaPlayer;
    /**
     * False from reset until prepare succeeds and after an error or clear; isPlaying, seekTo and
     * play check it, so a player that isn't ready is never started or queried.
     */
    private boolean prepared;
    private final List<Track> queue = new ArrayList<>();
    /**
     * -1 means no current track; getTrack then returns null.
     */
    private int index = -1;
    private final ArrayList<MPIPlayer> mPlayerListeners = new ArrayList<>();
    private final IBinder mBinder = new LocalBinder();
    /**
     * Bound to the main looper, so progress callbacks reach listeners on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can cancel the one pending post.
     */
    private final Runnable progressUpdater = this::progressUpdater;

    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        // Both effects use priority 0 and this player's session, so they act only on this player's
        // output, for every track it plays.
        equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
        equalizer.setEnabled(true);
        bassBoost = new BassBoost(0, mediaPlayer.getAudioSessionId());
        bassBoost.setEnabled(true);
        // A new service has fresh effects, so the first screen to bind applies the saved ones again.
        SharedPrefUtils.setFirstSetEqualizer(this, true);
        // The queue saved by the last session comes back unplayed, so the mini player shows it.
        queue.addAll(SharedPrefUtils.getQueue(this));
        // Clamps a saved index past the end of a shorter saved queue: an index of 7 with 5 tracks
        // becomes 4. An empty queue gives -1.
        index = Math.min(SharedPrefUtils.getQueueIndex(this), queue.size() - 1);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent counts as no action, and the service just keeps running.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_START_FOREGROUND_SERVICE.equals(action)) {
            showNotification();
        } else if (ACTION_PREVIOUS.equals(action)) {
            playPrevious();
        } else if (ACTION_PLAY_PAUSE.equals(action)) {
            // While paused or not yet prepared, play() is called; after a restored queue this
            // prepares the current track from its start.
            if (isPlaying()) pause();
            else play();
        } else if (ACTION_NEXT.equals(action)) {
            playNext();
        } else if (ACTION_CLOSE.equals(action)) {
            // pause still reports onPause to listeners. The notification is then removed, and
            // stopSelf ends the service only once no screen is bound to it.
            pause();
            stopForeground(true);
            stopSelf();
        }
        // If the system kills the service, it is not restarted on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The pending progress post is dropped before the player is released, or it would later
        // query a released player.
        handler.removeCallbacks(progressUpdater);
        stopForeground(true);
        equalizer.release();
        bassBoost.release();
        mediaPlayer.release();
        super.onDestroy();
    }

    public void addPlayerListener(MPIPlayer playerListener) {
        mPlayerListeners.add(playerListener);
    }

    public void removePlayerListener(MPIPlayer playerListener) {
        mPlayerListeners.remove(playerListener);
    }

    public int getAudioSession() {
        return mediaPlayer.getAudioSessionId();
    }

    public void setBassBoostStrength(short strength) {
        bassBoost.setStrength(strength);
    }

    public Track getTrack() {
        return index >= 0 && index < queue.size() ? queue.get(index) : null;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    /**
     * Plays the track; one already in the queue is played where it stands, another is appended.
     */
    public void playTrack(Track track) {
        // Matching by id finds the queued entry even when a different Track object for the same
        // file is passed.
        int position = indexOf(queue, track);
        if (position < 0) {
            queue.add(track);
            position = queue.size() - 1;
        }
        index = position;
        playCurrent();
    }

    /**
     * The given list becomes the queue and the track is played from its place in it.
     */
    public void playTrackWithCurrentList(Track track, List<Track> tracks) {
        queue.clear();
        queue.addAll(tracks);
        // A track missing from the given list is put first, so it still plays and the list follows
        // it.
        index = indexOf(queue, track);
        if (index < 0) {
            queue.add(0, track);
            index = 0;
        }
        playCurrent();
    }

    public void playCurrent() {
        if (queue.isEmpty()) return;
        if (index < 0) index = 0;
        Track track = queue.get(index);
        // Cleared before reset, so a failure below leaves the player marked not ready.
        prepared = false;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(track.getPath());
            // Synchronous: blocks the calling thread until the source is ready, and throws for an
            // unreadable path.
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            // A failed source goes through the same path as a player error: prepared stays false,
            // listeners get onError, and the queue does not advance.
            onError(this.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        prepared = true;
        // Listeners receive onStart from play() before the onPrepared below.
        play();
        // Each loop walks a copy, so a listener may remove itself during its callback without
        // breaking the iteration.
        for (MPIPlayer listener : new ArrayList<>(mPlayerListeners)) {
            listener.onPrepared();
        }
    }

    public void play() {
        // If nothing is prepared, the current track is loaded from its start; with an empty queue
        // playCurrent returns and nothing happens.
        if (!prepared) {
            playCurrent();
            return;
        }
        mediaPlayer.start();
        for (MPIPlayer listener : new ArrayList<>(mPlayerListeners)) {
            listener.onStart(getTrack());
        }
        // The pending post is removed before the direct call, so repeated play() calls never run
        // two update chains at once.
        handler.removeCallbacks(progressUpdater);
        progressUpdater();
        showNotification();
    }

    public void pause() {
        // Listeners get onPause even when nothing was playing.
        if (isPlaying()) mediaPlayer.pause();
        for (MPIPlayer listener : new ArrayList<>(mPlayerListeners)) {
            listener.onPause(getTrack());
        }
        showNotification();
    }

    /**
     * After the last track the queue starts again from the first.
     */
    public void playNext() {
        if (queue.isEmpty()) return;
        // Wraps around: with 5 tracks, index 4 goes to 0, and -1 also goes to 0.
        index = (index + 1) % queue.size();
        playCurrent();
    }

    /**
     * Before the first track comes the last.
     */
    public void playPrevious() {
        if (queue.isEmpty()) return;
        // With 5 tracks, index 0 becomes (0 - 1 + 5) % 5 = 4.
        index = (index - 1 + queue.size()) % queue.size();
        playCurrent();
    }

    /**
     * Puts the track right after the current one.
     */
    public void playNext(Track track) {
        // Only inserts and never starts playback; when there is no current track the insert goes
        // at 0 and that track becomes current.
        queue.add(index + 1, track);
        if (index < 0) index = 0;
    }

    public void addToQueue(Track track) {
        queue.add(track);
        // Only queues; the first track added to a queue with no current track becomes current,
        // without playing.
        if (index < 0) index = 0;
    }

    public void addToQueue(List<Track> tracks) {
        queue.addAll(tracks);
        if (index < 0 && !queue.isEmpty()) index = 0;
    }

    public void clear() {
        // prepared is cleared, so a later play() prepares a track again instead of starting the
        // stopped player.
        if (isPlaying()) mediaPlayer.stop();
        prepared = false;
        queue.clear();
        index = -1;
    }

    public void seekTo(int position) {
        // The position is in milliseconds and is ignored until a track is prepared.
        if (prepared) mediaPlayer.seekTo(position);
    }

    public void saveToCurrentQueue() {
        // Stores what onCreate restores when the next service starts.
        SharedPrefUtils.setQueue(this, queue, index);
    }

    /**
     * The queue moves on by itself until its last track has played.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        for (MPIPlayer listener : new ArrayList<>(mPlayerListeners)) {
            listener.onCompletion();
        }
        // Unlike playNext, the end of the queue does not wrap: after the last of 5 tracks (index
        // 4), playback stops and only the notification is refreshed.
        if (index < queue.size() - 1) playNext();
        else showNotification();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        for (MPIPlayer listener : new ArrayList<>(mPlayerListeners)) {
            listener.onError(what, extra);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        for (MPIPlayer listener : new ArrayList<>(mPlayerListeners)) {
            listener.onBufferingUpdate(percent);
        }
    }

    /**
     * Reports the position every 500 ms while playing.
     */
    private void progressUpdater() {
        // The chain ends on its own once playback stops, since nothing is posted again.
        if (!isPlaying()) return;
        long current = mediaPlayer.getCurrentPosition();
        long total = mediaPlayer.getDuration();
        // Integer percent: 30000 ms of 240000 ms gives 12; an unknown or zero duration gives 0.
        int percent = total > 0 ? (int) (current * 100 / total) : 0;
        for (MPIPlayer listener : new ArrayList<>(mPlayerListeners)) {
            listener.progressChanged(percent, current, total);
        }
        handler.postDelayed(progressUpdater, 500);
    }

    private static int indexOf(List<Track> tracks, Track track) {
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getId() == track.getId()) return i;
        }
        return -1;
    }

    private PendingIntent actionIntent(String action, int requestCode) {
        Intent intent = new Intent(this, MediaPlayerService.class).setAction(action);
        return PendingIntent.getService(this, requestCode, intent, MymUtils.getFlagUpdateCurrent());
    }

    private RemoteViews notificationView(int layout) {
        Track track = getTrack();
        RemoteViews views = new RemoteViews(getPackageName(), layout);
        views.setImageViewResource(R.id.notImageLogo, R.drawable.eq_cd);
        // With no current track, the notification shows the app name and an empty time.
        views.setTextViewText(R.id.notMusicName, track != null ? track.getTitle() : getString(R.string.app_name));
        views.setTextViewText(R.id.notTotalMsec, track != null ? MediaUtils.getTimeWithFormatForMilliSecond(track.getDuration()) : "");
        // The icon reflects the state at build time, which is why play and pause each rebuild the
        // notification.
        views.setImageViewResource(R.id.notifPlayPause, isPlaying() ? R.drawable.eq_pause_ic : R.drawable.eq_player_play);
        views.setOnClickPendingIntent(R.id.notifPrevious, actionIntent(ACTION_PREVIOUS, 1));
        views.setOnClickPendingIntent(R.id.notifPlayPause, actionIntent(ACTION_PLAY_PAUSE, 2));
        views.setOnClickPendingIntent(R.id.notifNext, actionIntent(ACTION_NEXT, 3));
        views.setOnClickPendingIntent(R.id.closeNotif, actionIntent(ACTION_CLOSE, 4));
        return views;
    }

    private void showNotification() {
        String channelId = AppConstants.NOTIFICATION_MEDIA_PLAYER_SERVICE_CHANNEL_ID;
        // Channels exist only from Android O on; creating one again with the same id does not add
        // a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // SINGLE_TOP brings back the home screen if it is already on top instead of stacking a new
        // copy.
        Intent open = new Intent(this, MPHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.eq_player_play)
                .setContentTitle(getString(R.string.app_name))
                .setCustomContentView(notificationView(R.layout.mp_notification))
                .setCustomBigContentView(notificationView(R.layout.mp_notification_expanded))
                .setContentIntent(PendingIntent.getActivity(this, 0, open, MymUtils.getFlagUpdateCurrent()))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true);
        // Calling this again with the same id updates the notification in place, and the service
        // stays in the foreground while paused too.
        startForeground(NOTIFICATION_ID, builder.build());
    }
}
