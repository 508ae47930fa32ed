/*
 * Plays one track at a time on a single MediaPlayer and passes each state change to registered
 * callbacks. setData replaces the player and sets a source. playOrPause prepares, starts, pauses
 * and resumes, while stop and completion return the player to unprepared. While it plays, a
 * main-thread task reports position and duration every 100 ms. A failure releases the player and
 * reports an error, after which setData is needed again.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.exception.DJPadAppException;

import java.util.ArrayList;
import java.util.List;

/**
 * One MediaPlayer shared by the pad screens for the loaded track. playOrPause prepares
 * synchronously, so the duration can be read right after it.
 */
public class DJPadAudioPlayer {

    private static final long PROGRESS_PERIOD = 100;
    private static DJPadAudioPlayer instance;

    private final List<DJPadPlayerContract.PlayerCallback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    /**
     * True only between a successful prepare and the next stop or failure. seek, stop, isPlaying
     * and getDuration check it before touching the MediaPlayer.
     */
    private boolean prepared;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The task stops rescheduling itself once nothing is playing, so it ends after a
            // pause, a stop or completion.
            if (isPlaying()) {
                for (DJPadPlayerContract.PlayerCallback c : callbacks) {
                    c.onPlayProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                }
                handler.postDelayed(this, PROGRESS_PERIOD);
            }
        }
    };

    private DJPadAudioPlayer() {
    }

    public static synchronized DJPadAudioPlayer getInstance() {
        if (instance == null) {
            instance = new DJPadAudioPlayer();
        }
        return instance;
    }

    public void addPlayerCallback(DJPadPlayerContract.PlayerCallback callback) {
        callbacks.add(callback);
    }

    public void removePlayerCallback(DJPadPlayerContract.PlayerCallback callback) {
        callbacks.remove(callback);
    }

    public void setData(Context context, Uri uri) {
        try {
            // newPlayer first stops and releases any previous player, so a prepared old track
            // sends onStopPlay before the new source is set.
            newPlayer().setDataSource(context, uri);
        } catch (Exception e) {
            fail(e);
        }
    }

    public void setData(String path) {
        try {
            newPlayer().setDataSource(path);
        } catch (Exception e) {
            fail(e);
        }
    }

    /**
     * Prepares and starts a track that is not prepared yet, pauses a playing one and resumes a
     * paused one.
     */
    public void playOrPause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTask);
            for (DJPadPlayerContract.PlayerCallback c : callbacks) c.onPausePlay();
            return;
        }
        try {
            if (!prepared) {
                // The prepare blocks the calling thread until the source is ready, and
                // onPreparePlay fires once per preparation, not on resume.
                mediaPlayer.prepare();
                prepared = true;
                for (DJPadPlayerContract.PlayerCallback c : callbacks) c.onPreparePlay();
            }
            mediaPlayer.start();
        } catch (Exception e) {
            // fail releases the player and sets it to null, so playOrPause does nothing until
            // setData runs again.
            fail(e);
            return;
        }
        for (DJPadPlayerContract.PlayerCallback c : callbacks) c.onStartPlay();
        // Pause and stop remove this task, so each start begins one progress loop.
        handler.post(progressTask);
    }

    public void seek(long mills) {
        if (prepared) {
            // Milliseconds, narrowed to int for seekTo.
            mediaPlayer.seekTo((int) mills);
            for (DJPadPlayerContract.PlayerCallback c : callbacks) c.onSeek(mills);
        }
    }

    /**
     * Stops a prepared track. The data stays set, so the next playOrPause plays it from the start.
     */
    public void stop() {
        if (!prepared) {
            return;
        }
        handler.removeCallbacks(progressTask);
        mediaPlayer.stop();
        prepared = false;
        for (DJPadPlayerContract.PlayerCallback c : callbacks) c.onStopPlay();
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public int getAudioSessionId() {
        // 0 when there is no player, as before the first setData or after a failure.
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    private MediaPlayer newPlayer() {
        stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Completion runs stop, so a finished track becomes unprepared and the next playOrPause
        // prepares it again and plays from the start.
        mediaPlayer.setOnCompletionListener(mp -> stop());
        return mediaPlayer;
    }

    private void fail(Exception e) {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        for (DJPadPlayerContract.PlayerCallback c : callbacks) {
            c.onError(new DJPadAppException("Playback failed", e));
        }
    }
}
