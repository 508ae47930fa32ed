/*
 * Shares one MediaPlayer across the process and tracks which file it holds and whether that file
 * is still preparing or ready. Callers call initialize, set the file path, then play. play loads a
 * new path with prepareAsync, onPrepared starts it and notifies the listeners, and later plays of
 * the same path only resume. onError clears the loaded state so the next play loads the file
 * again, and release drops the player and resets every flag.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.tasks;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.dorredor.soundbooster.colorfuleqapp21.meditation.listeners.MedMediaPlayerListener;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One MediaPlayer for the whole process. play() prepares a newly chosen file asynchronously and
 * starts it once prepared; for the file already prepared it only resumes.
 */
public class MedMediaPlayerManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private static MedMediaPlayerManager instance;

    private final ArrayList<MedMediaPlayerListener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private String filePath;
    // the file given to the player, prepared or still preparing
    private String loadedFilePath;
    /**
     * preparing spans the time from prepareAsync to onPrepared; prepared gates the calls that
     * query, seek or resume the player.
     */
    private boolean preparing, prepared;

    public static MedMediaPlayerManager getInstance() {
        if (instance == null) {
            instance = new MedMediaPlayerManager();
        }
        return instance;
    }

    /**
     * Creates the player unless it exists already, so repeated calls keep the current playback.
     */
    public void initialize() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
        }
    }

    /**
     * Needs initialize first; after release and a new initialize the listener has to be set again,
     * since it belonged to the old player.
     */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener);
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        mediaPlayer.setOnBufferingUpdateListener(listener);
    }

    /**
     * Adding the same listener twice has no effect.
     */
    public void addPlayerListener(MedMediaPlayerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerListener(MedMediaPlayerListener listener) {
        listeners.remove(listener);
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clearing the loaded path makes the next play load the file again even if the path is
        // unchanged.
        loadedFilePath = null;
        preparing = false;
        prepared = false;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isPreparing() {
        return preparing;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // Returns 0 until the file is prepared, including while it is still preparing.
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getMediaFileLengthInMilliseconds() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public void play() {
        if (mediaPlayer == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        // For the same path play never reloads: a prepared file resumes, and one still preparing
        // is left to start in onPrepared.
        if (filePath.equals(loadedFilePath)) {
            if (prepared) {
                mediaPlayer.start();
            }
            return;
        }
        // reset returns the player to the idle state, which setDataSource needs after an earlier
        // file.
        mediaPlayer.reset();
        // Recorded before the async prepare, so a second play during preparation does not start
        // loading again.
        loadedFilePath = filePath;
        prepared = false;
        preparing = true;
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A failed setDataSource or prepareAsync takes the same path as a player error,
            // clearing the state and asking the listeners.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
        preparing = false;
        // Listeners are iterated over a copy so that one can remove itself from inside the
        // callback.
        for (MedMediaPlayerListener listener : new ArrayList<>(listeners)) {
            listener.onPrepared();
        }
    }

    /**
     * The failed file is forgotten, so the next play() loads it again. Unless a listener handles
     * the error, the player then reports completion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        loadedFilePath = null;
        preparing = false;
        prepared = false;
        boolean handled = false;
        for (MedMediaPlayerListener listener : new ArrayList<>(listeners)) {
            // The non-short-circuit or lets every listener hear the error even after one has
            // handled it.
            handled |= listener.onError(what, extra);
        }
        return handled;
    }
}
