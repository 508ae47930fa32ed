/*
 * Loads the WAV named by the "path" extra on the disk executor and lists every VoiceEffect. On
 * each pick it renders that effect into one cache file and plays it once the result is back on the
 * main thread. Saving asks for a name, renders the selected effect again on the disk executor,
 * writes it through the media store and opens PlayToneActivity on the new Uri. The decoded
 * recording is shared between threads through a volatile field that stays null when reading fails,
 * and each task reads it once into a local.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicechange;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.apputils.ExtraUtilsJava;
import com.dorredor.soundbooster.colorfuleqapp21.core.AppExecutors;
import com.dorredor.soundbooster.colorfuleqapp21.core.OnResumeClass;
import com.dorredor.soundbooster.colorfuleqapp21.databinding.VcActivityEffectsBinding;
import com.dorredor.soundbooster.colorfuleqapp21.databinding.VcCustomRenameDialogBinding;
import com.dorredor.soundbooster.colorfuleqapp21.databinding.VcEffectItemBinding;
import com.dorredor.soundbooster.colorfuleqapp21.databinding.VcItemProgressBarBinding;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Applies the chosen effect to the recording, previews it and saves it to Music/VoiceChanger/.
 */
public class EffectsActivity extends AppCompatActivity {
    private static final String TAG = "VcEffectsActivity";
    private static final String FOLDER = "VoiceChanger";

    /**
     * Supplies the disk-I/O and main-thread executors that every background render and save goes
     * through.
     */
    private final AppExecutors executors = new AppExecutors();
    private VcActivityEffectsBinding binding;
    private OnResumeClass onResumeClass;
    /**
     * Written by the read task in onCreate and only read afterwards. It is null until that read
     * succeeds; while it is null, a pick plays nothing and a save shows the failure toast.
     */
    private volatile WavFile recording;
    /**
     * Changed only on the main thread. The adapter draws the check mark from it and the preview
     * callback compares against it.
     */
    private VoiceEffect selected = VoiceEffect.NORMAL;
    /**
     * One cache file reused by every preview, so each render overwrites the last.
     */
    private File previewFile;
    /**
     * Null whenever no preview is loaded; releasePlayer is the only place that clears it.
     */
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VcActivityEffectsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Passed on unchanged to PlayToneActivity when a save succeeds.
        onResumeClass = ExtraUtilsJava.getSerializableSafely(getIntent(), "onResumeClass", OnResumeClass.class);
        previewFile = new File(getCacheDir(), "vc_effect.wav");
        // The "path" extra is required, because File(String) throws NullPointerException on null.
        File source = new File(getIntent().getStringExtra("path"));

        binding.back.setOnClickListener(v -> finish());
        binding.effectList.setAdapter(new EffectAdapter());
        binding.downloadBtn.setOnClickListener(v -> askName());
        // Decoding runs off the main thread. On IOException the field stays null and only a log
        // line is left.
        executors.diskIO().execute(() -> {
            try {
                recording = WavFile.read(source);
            } catch (IOException e) {
                Log.e(TAG, "recording not read: " + e.getMessage());
            }
        });
    }

    private void choose(VoiceEffect effect) {
        selected = effect;
        // Rebinds all rows so the check mark moves from the old effect to the new one.
        binding.effectList.getAdapter().notifyDataSetChanged();
        // The disk executor runs its tasks in order, so the recording is read by now.
        executors.diskIO().execute(() -> {
            // Reads the volatile field once so this task works on a single WavFile.
            WavFile wav = recording;
            if (wav == null) return;
            try (OutputStream out = new FileOutputStream(previewFile)) {
                // The effect keeps the sample rate and may change the length: CHIPMUNK on 44100
                // samples at 44100 Hz gives 27562 samples, about 0.63 s.
                new WavFile(effect.apply(wav.samples, wav.sampleRate), wav.sampleRate).write(out);
            } catch (IOException e) {
                Log.e(TAG, "preview not written: " + e.getMessage());
                // After a failed write nothing is played for this pick.
                return;
            }
            executors.mainThread().execute(() -> {
                // If another effect was picked while this one rendered, this result is dropped;
                // after finish() nothing starts.
                if (effect == selected && !isFinishing()) playPreview();
            });
        });
    }

    private void playPreview() {
        // Only one MediaPlayer exists at a time, so the previous preview is stopped and freed
        // first.
        releasePlayer();
        try {
            player = new MediaPlayer();
            player.setDataSource(previewFile.getPath());
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "preview failed: " + e.getMessage());
            // Leaves player null after a failed setup, so later calls see no preview loaded.
            releasePlayer();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void askName() {
        // The default name has the form Voice_yyyyMMdd_HHmmss in 24-hour time; Locale.US keeps the
        // digits ASCII.
        String defaultName = "Voice_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        VcCustomRenameDialogBinding dialogBinding = VcCustomRenameDialogBinding.inflate(getLayoutInflater());
        dialogBinding.edtName.setText(defaultName);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        dialogBinding.btnSkip.setOnClickListener(v -> {
            dialog.dismiss();
            // Skip always saves under the default name, whatever was typed.
            save(defaultName);
        });
        dialogBinding.btnOk.setOnClickListener(v -> {
            String name = dialogBinding.edtName.getText().toString().trim();
            dialog.dismiss();
            // A blank or whitespace-only entry falls back to the default name.
            save(name.isEmpty() ? defaultName : name);
        });
        dialog.show();
    }

    private void save(String name) {
        // The preview stops before saving starts.
        releasePlayer();
        VcItemProgressBarBinding progressBinding = VcItemProgressBarBinding.inflate(getLayoutInflater());
        AlertDialog progress = new AlertDialog.Builder(this).setView(progressBinding.getRoot())
                .setCancelable(false).create();
        progress.show();
        // Captured now, so a pick made while saving cannot change what is written.
        VoiceEffect effect = selected;
        // write strips these four characters again to form the media store title.
        String fileName = name + ".wav";
        executors.diskIO().execute(() -> {
            WavFile wav = recording;
            // With no recording, no file is written and the null Uri leads to the failure toast.
            Uri uri = wav == null ? null
                    : write(new WavFile(effect.apply(wav.samples, wav.sampleRate), wav.sampleRate), fileName);
            executors.mainThread().execute(() -> {
                progress.dismiss();
                if (uri == null) {
                    Toast.makeText(this, R.string.vc_save_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The saved item's Uri travels as intent data, and its file name goes in the
                // "name" extra for display.
                startActivity(new Intent(this, PlayToneActivity.class).setData(uri)
                        .putExtra("name", fileName)
                        .putExtra("onResumeClass", onResumeClass));
            });
        });
    }

    /**
     * Writes the WAV into the shared Music/VoiceChanger/ folder and returns its media store Uri.
     */
    private Uri write(WavFile wav, String fileName) {
        try {
            // From Android 10 on, the media store entry is created first and the bytes go through
            // the content resolver. Setting IS_PENDING to 0 afterwards makes the item visible to
            // other apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri uri = MymFileUtils.saveAudioFileToGallery(this, true, fileName,
                        Environment.DIRECTORY_MUSIC + "/" + FOLDER + "/");
                // A null Uri from the helper counts as a failed save.
                if (uri == null) return null;
                try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                    wav.write(out);
                }
                ContentValues done = new ContentValues();
                done.put(MediaStore.Audio.Media.IS_PENDING, 0);
                getContentResolver().update(uri, done, null, null);
                return uri;
            }
            // Before Android 10, the file is written directly into the public Music/VoiceChanger
            // directory and then registered by inserting a row with its DATA path.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), FOLDER);
            // The result is not checked; a missing directory surfaces as an IOException from
            // FileOutputStream.
            dir.mkdirs();
            File file = new File(dir, fileName);
            try (OutputStream out = new FileOutputStream(file)) {
                wav.write(out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DATA, file.getPath());
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
            // The title drops ".wav", so "Voice_x.wav" becomes "Voice_x".
            values.put(MediaStore.Audio.Media.TITLE, fileName.substring(0, fileName.length() - 4));
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/x-wav");
            return getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "not saved: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the screen frees the preview player, so audio does not continue in the
        // background.
        releasePlayer();
    }

    private class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.Holder> {
        /**
         * One row per constant in declaration order, so each position maps directly to an effect.
         */
        private final VoiceEffect[] effects = VoiceEffect.values();

        class Holder extends RecyclerView.ViewHolder {
            final VcEffectItemBinding item;

            Holder(VcEffectItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(VcEffectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            VoiceEffect effect = effects[position];
            holder.item.effectImage.setImageResource(effect.imageRes);
            holder.item.effectText.setText(effect.nameRes);
            // INVISIBLE rather than GONE keeps the mark's space in each row's layout.
            holder.item.selectedImage.setVisibility(effect == selected ? View.VISIBLE : View.INVISIBLE);
            // Tapping a row selects its effect and starts its preview render.
            holder.item.getRoot().setOnClickListener(v -> choose(effect));
        }

        @Override
        public int getItemCount() {
            return effects.length;
        }
    }
}
