/*
 * Records the microphone as 44.1 kHz mono 16-bit PCM into a fixed cache WAV file. startRecording
 * opens an AudioRecord and starts a thread that streams its buffers through WavFile.Writer while
 * the volatile recording flag is set. stopRecording clears the flag and joins that thread, so the
 * writer has closed and fixed the header before preview, delete or Next use the file. A
 * main-looper timer shows elapsed time every 500 ms while recording, and Next hands the file path
 * to EffectsActivity.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicechange;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.apputils.ExtraUtilsJava;
import com.dorredor.soundbooster.colorfuleqapp21.core.OnResumeClass;
import com.dorredor.soundbooster.colorfuleqapp21.databinding.VcActivityRecordingnewBinding;
import com.dorredor.soundbooster.colorfuleqapp21.databinding.VcDeleteDialogBinding;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.utilities.VRUtils;

import java.io.File;
import java.io.IOException;

/**
 * Voice changer: records the voice, then leads to the effects.
 */
public class RecordActivity extends AppCompatActivity {
    private static final String TAG = "VcRecordActivity";
    /**
     * Used both for AudioRecord and for the WAV header, so the file plays at the rate it was
     * captured.
     */
    private static final int SAMPLE_RATE = 44100;

    private VcActivityRecordingnewBinding binding;
    private OnResumeClass onResumeClass;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same path is reused, so each recording overwrites the previous one.
     */
    private File recordFile;
    /**
     * Written on the main thread and polled by the record thread, hence volatile.
     */
    private volatile boolean recording;
    private Thread recordThread;
    /**
     * uptimeMillis at the start of recording; the timer shows the difference from it.
     */
    private long startTime;
    private MediaPlayer player;

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            binding.tvRecord.setText(VRUtils.getTimeWithFormat(SystemClock.uptimeMillis() - startTime));
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VcActivityRecordingnewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        onResumeClass = ExtraUtilsJava.getSerializableSafely(getIntent(), "onResumeClass", OnResumeClass.class);
        recordFile = new File(getCacheDir(), "vc_record.wav");

        binding.back.setOnClickListener(v -> finish());
        binding.btnRecord.setOnClickListener(v -> askAndRecord());
        binding.stopbtn.setOnClickListener(v -> stopRecording());
        binding.btnPlay.setOnClickListener(v -> togglePreview());
        // Releases the preview first, then deletes the file and returns to the idle layout.
        binding.deletebtn.setOnClickListener(v -> confirmDelete(this, () -> {
            releasePlayer();
            recordFile.delete();
            showIdle();
        }));
        binding.btnNext.setOnClickListener(v -> {
            releasePlayer();
            // EffectsActivity reads the file by path, so the preview player is released before
            // leaving.
            startActivity(new Intent(this, EffectsActivity.class)
                    .putExtra("path", recordFile.getPath())
                    .putExtra("onResumeClass", onResumeClass));
        });
        showIdle();
    }

    private void showIdle() {
        binding.firstLayout.setVisibility(View.VISIBLE);
        binding.btnRecord.setVisibility(View.VISIBLE);
        binding.stopbtn.setVisibility(View.GONE);
        binding.secondLayout.setVisibility(View.GONE);
        binding.tvRecord.setText(VRUtils.getTimeWithFormat(0));
        binding.tvRecord1.setText(R.string.vc_tap_to_record);
    }

    private void askAndRecord() {
        MymPermissionUtils permissions = MymPermissionUtils.INSTANCE;
        // resetOnResume runs only when the permission is not yet held, that is, when a system
        // prompt may follow.
        if (!permissions.checkPermissionForRecordAudio() && onResumeClass != null) {
            onResumeClass.resetOnResume();
        }
        permissions.checkPermissionForRecordAudio(granted -> {
            if (granted) {
                startRecording();
            } else {
                Toast.makeText(this, R.string.vc_permission_needed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startRecording() {
        // bufferSize is in bytes and is at least 4096; a negative error code from getMinBufferSize
        // also ends up as 4096.
        int bufferSize = Math.max(4096, AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (RuntimeException e) {
            record = null;
        }
        if (record == null || record.getState() != AudioRecord.STATE_INITIALIZED) {
            // A record that was created but did not initialise is still released before giving up.
            if (record != null) record.release();
            Toast.makeText(this, R.string.vc_record_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // An effectively final copy for the lambda.
        AudioRecord source = record;
        source.startRecording();
        recording = true;
        // Converts bytes to 16-bit samples: 4096 bytes give a 2048-sample buffer.
        recordThread = new Thread(() -> writeRecording(source, bufferSize / 2));
        recordThread.start();

        startTime = SystemClock.uptimeMillis();
        // The timer reposts itself until stopRecording or onDestroy removes it.
        handler.post(timer);
        binding.btnRecord.setVisibility(View.GONE);
        binding.stopbtn.setVisibility(View.VISIBLE);
        binding.tvRecord1.setText(R.string.vc_recording);
        binding.recordingView.playAnimation();
    }

    /**
     * Runs on the record thread and owns the AudioRecord from here, stopping and releasing it
     * after the loop whether writing succeeded or not.
     */
    private void writeRecording(AudioRecord source, int bufferSamples) {
        short[] buffer = new short[bufferSamples];
        // Closing the writer at the end of the try rewrites the header with the real data size.
        try (WavFile.Writer out = new WavFile.Writer(recordFile, SAMPLE_RATE)) {
            while (recording) {
                int count = source.read(buffer, 0, buffer.length);
                // A negative count is an AudioRecord error code and ends the recording.
                if (count < 0) break;
                // Only count samples are written, since a read may fill less than the buffer.
                out.write(buffer, count);
            }
        } catch (IOException e) {
            Log.e(TAG, "recording not written: " + e.getMessage());
        }
        source.stop();
        source.release();
    }

    private void stopRecording() {
        // Makes the call harmless when nothing is recording, as from onDestroy or a second tap.
        if (!recording) return;
        recording = false;
        try {
            // Waits until the writer has closed, so the file is complete before it is previewed or
            // passed on.
            recordThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that join cleared.
            Thread.currentThread().interrupt();
        }
        handler.removeCallbacks(timer);
        binding.recordingView.pauseAnimation();
        binding.firstLayout.setVisibility(View.GONE);
        binding.secondLayout.setVisibility(View.VISIBLE);
        binding.imagePlay.setImageResource(R.drawable.vc_play);
        binding.tvRecord1.setText(R.string.vc_recorded);
    }

    private void togglePreview() {
        // Pausing keeps the player, so the next tap resumes where it stopped.
        if (player != null && player.isPlaying()) {
            player.pause();
            binding.imagePlay.setImageResource(R.drawable.vc_play);
            return;
        }
        // The player is created lazily and dropped by delete and Next, so the next preview loads
        // the current file.
        if (player == null) {
            try {
                player = new MediaPlayer();
                player.setDataSource(recordFile.getPath());
                player.prepare();
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "preview failed: " + e.getMessage());
                releasePlayer();
                return;
            }
            // After completion, the next tap calls start, which on a completed MediaPlayer plays
            // from the beginning.
            player.setOnCompletionListener(mp -> binding.imagePlay.setImageResource(R.drawable.vc_play));
        }
        player.start();
        binding.imagePlay.setImageResource(R.drawable.vc_pause);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        // The icon resets even when no player existed.
        binding.imagePlay.setImageResource(R.drawable.vc_play);
    }

    /**
     * The delete dialog shared by the record and play screens; onDone runs on "done".
     */
    static void confirmDelete(Activity activity, Runnable onDone) {
        VcDeleteDialogBinding dialogBinding = VcDeleteDialogBinding.inflate(activity.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogBinding.getRoot()).create();
        dialogBinding.cancle.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.done.setOnClickListener(v -> {
            dialog.dismiss();
            // onDone runs only after the dialog is dismissed.
            onDone.run();
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Stops and joins any running recording before the screen is torn down; the null token
        // then removes every pending timer post.
        stopRecording();
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
        super.onDestroy();
    }
}
