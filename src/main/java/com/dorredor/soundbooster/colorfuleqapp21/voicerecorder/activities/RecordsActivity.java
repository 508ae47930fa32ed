/*
 * Lists device audio files whose resolved path contains "VoiceRecorder" and plays them one at a
 * time. onCreate binds the views, creates the adapter over recordsList, and then calls getRecords.
 * getRecords asks for audio permission if it is missing, scans audio on the disk executor, and
 * hands the matches to the adapter on the main thread. Tapping a row toggles playback; playSound
 * builds a new MediaPlayer for each track, and the adapter's playing index, with -1 meaning none,
 * tracks which row is active. onStop releases the player and onResume recreates it, because the
 * click handler ignores taps while the player is null.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.activities;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.core.AppExecutors;
import com.dorredor.soundbooster.colorfuleqapp21.model.AdmFile;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymFileUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymScreenUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymUriUtil;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.R;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.adapters.RecordsAdapter;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.List;

public class RecordsActivity extends AppCompatActivity {

    private RecyclerView rvRecords;
    private LinearProgressIndicator progressBar;
    /**
     * The same list object is passed to the adapter constructor and later to setData; the
     * background scan appends to it.
     */
    private final List<AdmFile> recordsList = new ArrayList<>();
    private RecordsAdapter adapter;
    private MediaPlayer mediaPlayer;
    private List<AdmFile> allAudioList;

    private void getRecords() {
        MymPermissionUtils permissionUtils = MymPermissionUtils.INSTANCE;
        // If permission is missing, this run stops here. A grant calls getRecords again from the
        // start, and a denial closes the activity.
        if (!permissionUtils.checkPermissionForAudio()) {
            permissionUtils.checkPermissionForAudio(new MymPermissionUtils.MymPermissionListener() {
                @Override
                public void onPermissionResult(boolean result) {
                    if (result) {
                        getRecords();
                    } else {
                        finish();
                    }
                }
            });
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        // The scan runs off the main thread, and the view calls are posted back to the main thread
        // once it finishes.
        new AppExecutors().diskIO().execute(() -> {
            allAudioList = MymFileUtils.getAllAudios(this, null);
            // A null result counts as no audio, so the loop does nothing and the adapter receives
            // an empty list.
            if (allAudioList == null) allAudioList = new ArrayList<>();
            // Keep only audio files stored under the recorder's folder
            for (AdmFile audioFile : allAudioList) {
                String path = MymUriUtil.getPath(this, audioFile.getUriPath());
                // This is a plain substring match on the resolved path: for example,
                // ".../Music/VoiceRecorder/a.m4a" is kept, ".../Download/song.mp3" is dropped, and
                // a null path is skipped.
                if (path != null && path.contains("VoiceRecorder")) {
                    recordsList.add(audioFile);
                }
            }

            new AppExecutors().mainThread().execute(() -> {
                adapter.setData(recordsList);
                progressBar.setVisibility(View.INVISIBLE);
            });
        });
    }

    private void initAdapter() {
        adapter = new RecordsAdapter(recordsList, (v, position) -> {
            // mediaPlayer is null only between onStop and onResume, so taps in that window do
            // nothing.
            if (mediaPlayer == null) return;

            // Example: if row 2 is playing, tapping row 2 stops it and sets the index to -1, while
            // tapping row 4 sets the index to 4 and starts that file. Tapping row 2 after it has
            // finished plays it again.
            if (mediaPlayer.isPlaying() && adapter.getPlayingIndex() == position) {
                mediaPlayer.stop();
                adapter.setPlayingIndex(-1);
            } else {
                adapter.setPlayingIndex(position);
                playSound(adapter.getItem(position).getUriPath());
            }
        });

        rvRecords.setAdapter(adapter);
    }

    private void playSound(Uri audioUri) {
        // The previous player is released before it is replaced, so only one track can sound at a
        // time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this, audioUri);

            AudioAttributes.Builder audioAttributes = new AudioAttributes.Builder();
            mediaPlayer.setAudioAttributes(audioAttributes.setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());

            mediaPlayer.setOnPreparedListener(mp -> {
                // This reads the field rather than mp, so a start is skipped if onStop nulled the
                // player before preparation finished.
                if (mediaPlayer != null) mediaPlayer.start();
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                try {
                    // Resets the index when the track ends so that no row still shows as playing.
                    adapter.setPlayingIndex(-1);
                } catch (Exception e) {
                    Log.e("TTT", "ERROR: " + e.getMessage());
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("TTT", "MP ERROR: " + e.getMessage());
            adapter.setPlayingIndex(-1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bo_activity_records);
        MymScreenUtils.setLightStatusBar(this);
        rvRecords = findViewById(R.id.rvRecords);
        progressBar = findViewById(R.id.progressBar);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        initAdapter();
        getRecords();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this creates the first player; after an
        // onStop it restores one so taps work again.
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            // Releasing frees the player's resources, and setting the field to null makes both the
            // click handler and any pending prepared callback skip playback.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (adapter != null) {
            adapter.setPlayingIndex(-1);
        }
    }
}
