/*
 * Plays the content Uri from the intent data with a MediaPlayer prepared synchronously in
 * onCreate; if preparing fails, the player stays null and the pause and seek controls do nothing.
 * While playing, a Runnable on the main-looper handler moves the seek bar, the time text and a
 * rotating image every 200 ms. play posts that Runnable, and pause and release remove it. Delete
 * reuses RecordActivity's dialog, releases the player, then removes the item through the content
 * resolver.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicechange;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.apputils.ExtraUtilsJava;
import com.dorredor.soundbooster.colorfuleqapp21.core.OnResumeClass;
import com.dorredor.soundbooster.colorfuleqapp21.databinding.VcActivityPlayToneBinding;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.utilities.VRUtils;

import java.io.IOException;

/**
 * Plays a saved voice, with its timeline, share and delete.
 */
public class PlayToneActivity extends AppCompatActivity {
    private static final String TAG = "VcPlayToneActivity";

    private VcActivityPlayToneBinding binding;
    private OnResumeClass onResumeClass;
    private Uri uri;
    private MediaPlayer player;
    /**
     * A main-looper handler, so the ticks run on the UI thread alongside the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Reads player on each tick, so the Runnable must be removed before the player is
            // released, as release does.
            showPosition(player.getCurrentPosition());
            // Six degrees per 200 ms tick makes one full turn every 12 seconds.
            binding.rotateImage.setRotation((binding.rotateImage.getRotation() + 6) % 360);
            handler.postDelayed(this, 200);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VcActivityPlayToneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        onResumeClass = ExtraUtilsJava.getSerializableSafely(getIntent(), "onResumeClass", OnResumeClass.class);
        uri = getIntent().getData();
        binding.text.setText(getIntent().getStringExtra("name"));

        binding.layBack.setOnClickListener(v -> finish());
        binding.pause.setOnClickListener(v -> {
            if (player == null) return;
            if (player.isPlaying()) pause();
            else play();
        });
        binding.share.setOnClickListener(v -> share());
        binding.delete.setOnClickListener(v -> RecordActivity.confirmDelete(this, () -> {
            release();
            // The player is released before the item is deleted.
            getContentResolver().delete(uri, null, null);
            finish();
        }));
        binding.allSongTimeline.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                // fromUser skips the changes that showPosition makes itself, which would otherwise
                // seek on every tick.
                if (fromUser && player != null) {
                    player.seekTo(position);
                    showPosition(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        try {
            player = new MediaPlayer();
            player.setDataSource(this, uri);
            player.prepare();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play: " + e.getMessage());
            // Leaves player null and skips the rest of the setup; the screen stays open without
            // playback.
            release();
            return;
        }
        // After the end, pause resets the icon and stops the ticks.
        player.setOnCompletionListener(mp -> {
            pause();
            showPosition(0);
        });
        // The seek bar range is the duration in ms, so progress values are playback positions in
        // ms.
        binding.allSongTimeline.setMax(player.getDuration());
        binding.allTime.setText(VRUtils.getTimeWithFormat(player.getDuration()));
        showPosition(0);
        play();
    }

    private void play() {
        player.start();
        binding.pause.setImageResource(R.drawable.vc_pause);
        handler.post(progress);
    }

    private void pause() {
        // Guarded because the completion listener calls pause after playback has already stopped.
        if (player.isPlaying()) player.pause();
        binding.pause.setImageResource(R.drawable.vc_play);
        handler.removeCallbacks(progress);
    }

    private void showPosition(int position) {
        binding.allSongTimeline.setProgress(position);
        binding.allTimeCurrent.setText(VRUtils.getTimeWithFormat(position));
    }

    private void share() {
        if (onResumeClass != null) onResumeClass.resetOnResume();
        Intent send = new Intent(Intent.ACTION_SEND).setType("audio/x-wav")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.vc_share)));
    }

    private void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only pauses and keeps the position, so play resumes from there.
        if (player != null) pause();
    }

    @Override
    protected void onDestroy() {
        // Releases the handler callbacks and the player before super.
        release();
        super.onDestroy();
    }
}
