/*
 * Lists the device's audio files and, on a tap, opens the edit screen for the chosen file. The
 * media query runs on the disk-IO executor, and its results are handed to the main thread. There
 * they are appended to both the audios list and the adapter, so each row position equals its index
 * in audios. The ads object arrives as an intent extra and is passed on unchanged to the editor.
 */
package com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorredor.soundbooster.colorfuleqapp21.apputils.ExtraUtilsJava;
import com.dorredor.soundbooster.colorfuleqapp21.core.AppExecutors;
import com.dorredor.soundbooster.colorfuleqapp21.model.AdmFile;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.Mp3CutterAds;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.R;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymFileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's audio from the media store; a tap opens the cutter on that file.
 */
public class Mp3CutterSelectActivity extends AppCompatActivity {
    /**
     * Parallel to the adapter's rows: the click listener indexes this list by row position, so it
     * must only grow together with the adapter, on the main thread.
     */
    private final List<AdmFile> audios = new ArrayList<>();
    private Mp3CutterAds ads;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mp3_cut_select);
        ads = ExtraUtilsJava.getSerializableSafely(getIntent(), "ads", Mp3CutterAds.class);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.mp3CutAudioList);
        listView.setEmptyView(findViewById(R.id.mp3CutEmpty));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openEditor(audios.get(position)));

        // The query runs off the main thread; its list is applied only in the nested main-thread
        // task, so the click listener never sees a half-filled list.
        new AppExecutors().diskIO().execute(() -> {
            List<AdmFile> found = MymFileUtils.getAllAudios(this, null);
            new AppExecutors().mainThread().execute(() -> {
                audios.addAll(found);
                for (AdmFile audio : found) {
                    // getDuration is treated as milliseconds and turned into whole seconds for
                    // formatElapsedTime, e.g. 125000 gives 125, shown as "02:05".
                    adapter.add(audio.getTitle() + "  " + DateUtils.formatElapsedTime(audio.getDuration() / 1000));
                }
            });
        });
    }

    private void openEditor(AdmFile audio) {
        Intent intent = new Intent(this, Mp3CutterEditActivity.class);
        intent.setAction(Intent.ACTION_EDIT);
        intent.setData(audio.getUriPath());
        // The editor gets the file's Uri as data and false for this flag, as the file comes from
        // this picker.
        intent.putExtra("was_get_content_intent", false);
        intent.putExtra("ads", ads);
        startActivity(intent);
    }
}
