/*
 * Records microphone audio through one shared MediaRecorder and reports each stage to one
 * RecorderCallback on the main thread. A caller sets the callback, then calls one of the prepare
 * methods, which build a new recorder and keep it only if its prepare succeeds. startRecording
 * starts it and schedules a progress tick every 100 ms. stopRecording ends the ticks, releases the
 * recorder and hands back the output file. The recording flag and the recorder field tie these
 * steps together, so starting without a successful prepare does nothing.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.recorder;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.exception.DJPadAppException;

import java.io.File;
import java.io.FileDescriptor;

/**
 * Records the microphone to AAC in the given container, to a file path or a file descriptor.
 * Callbacks run on the main thread.
 */
public class DJPadAudioRecorder {

    private static final long PROGRESS_PERIOD = 100;
    private static DJPadAudioRecorder instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DJPadRecorderContract.RecorderCallback callback;
    private MediaRecorder recorder;
    private File recordFile;
    private boolean recording;
    private long startTime;

    /**
     * Reschedules itself only while the flag is set, so clearing the flag ends the loop even if a
     * tick is already queued; the first tick comes 100 ms after start and reports about 100 ms
     * elapsed.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                callback.onRecordProgress(SystemClock.elapsedRealtime() - startTime, recorder.getMaxAmplitude());
                handler.postDelayed(this, PROGRESS_PERIOD);
            }
        }
    };

    private DJPadAudioRecorder() {
    }

    public static synchronized DJPadAudioRecorder getInstance() {
        if (instance == null) {
            instance = new DJPadAudioRecorder();
        }
        return instance;
    }

    public void setRecorderCallback(DJPadRecorderContract.RecorderCallback callback) {
        this.callback = callback;
    }

    public boolean isRecording() {
        return recording;
    }

    public void prepare(FileDescriptor fd, int outputFormat, int sampleRate, int bitrate) {
        // Cleared first so that a recording to a descriptor reports a null file in onStopRecord.
        recordFile = null;
        if (fd == null) {
            callback.onError(new DJPadAppException("No output for the recording", null));
            return;
        }
        MediaRecorder r = create(outputFormat, sampleRate, bitrate);
        r.setOutputFile(fd);
        prepare(r);
    }

    public void prepare(String path, int outputFormat, int sampleRate, int bitrate) {
        recordFile = new File(path);
        MediaRecorder r = create(outputFormat, sampleRate, bitrate);
        r.setOutputFile(path);
        prepare(r);
    }

    public void startRecording() {
        // The call is ignored when no recorder is prepared or a recording is already running.
        if (recorder == null || recording) {
            return;
        }
        try {
            recorder.start();
        } catch (RuntimeException e) {
            // A failed start releases the recorder, so prepare has to be called again; the flag
            // stays false.
            release();
            callback.onError(new DJPadAppException("Recording could not start", e));
            return;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        callback.onStartRecord();
        handler.postDelayed(progressTask, PROGRESS_PERIOD);
    }

    public void stopRecording() {
        if (!recording) {
            return;
        }
        // The flag is cleared and the tick removed before stopping, so no progress call reads a
        // released recorder.
        recording = false;
        handler.removeCallbacks(progressTask);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no audio was captured yet; the recorder is released all the same.
            callback.onError(new DJPadAppException("Recording was too short", e));
        }
        release();
        callback.onStopRecord(recordFile);
    }

    private MediaRecorder create(int outputFormat, int sampleRate, int bitrate) {
        // Any earlier recorder is released first, so preparing again drops a prepared recorder
        // that was never started.
        release();
        MediaRecorder r = new MediaRecorder();
        r.setAudioSource(MediaRecorder.AudioSource.MIC);
        r.setOutputFormat(outputFormat);
        r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        r.setAudioSamplingRate(sampleRate);
        r.setAudioEncodingBitRate(bitrate);
        return r;
    }

    private void prepare(MediaRecorder r) {
        try {
            r.prepare();
        } catch (Exception e) {
            // Only the new recorder is released here; the field is already null from create, so a
            // later startRecording is ignored.
            r.release();
            callback.onError(new DJPadAppException("Recorder could not be prepared", e));
            return;
        }
        recorder = r;
        callback.onPrepareRecord();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
