/*
 * Lets the user cut a span from an MP3 or WAV file and save it as a new audio entry. onCreate
 * reads the whole file from the intent uri into memory and parses it, and two seek bars set the
 * start and end marks in milliseconds. togglePreview plays from the start mark, and a 50 ms
 * watcher stops it at the end mark. save checks the marks and writes the cut bytes to the media
 * store. It then returns the new uri to the caller, offers ringtone actions through a dialog, or
 * finishes. savedUri links save to the dialog handler and the contact picker result, and it
 * survives recreation through the saved state.
 */
package com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.format.DateUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorredor.soundbooster.colorfuleqapp21.apputils.ExtraUtilsJava;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.Mp3CutterAds;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.R;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.utilities.Mp3CutterAudioFile;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Cuts the part between a start and an end mark out of the MP3 or WAV file given as intent data,
 * previews it and saves it to the media store as music, ringtone, alarm or notification sound.
 */
public class Mp3CutterEditActivity extends AppCompatActivity {
    /**
     * Request code of the contact picker, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_CONTACT = 45;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Uri uri;
    private boolean wasGetContentIntent;
    private Mp3CutterAudioFile audioFile;
    /**
     * Both marks are in milliseconds; endMs starts at the full duration and startMs at 0.
     */
    private long startMs, endMs;
    private MediaPlayer player;
    private Uri savedUri;
    private Button playButton;
    private TextView startText, endText;
    private EditText nameEdit;
    private RadioGroup typeGroup;

    /**
     * Polls every 50 ms, so playback can pass the end mark by up to about that much: with an end
     * of 10,000 ms, a check at 9,980 continues and the next one, near 10,030, stops.
     */
    private final Runnable previewWatcher = new Runnable() {
        @Override
        public void run() {
            // Null when the preview was stopped after this check was posted.
            if (player == null) return;
            if (!player.isPlaying() || player.getCurrentPosition() >= endMs) {
                stopPreview();
            } else {
                handler.postDelayed(this, 50);
            }
        }
    };

    /**
     * Answers Mp3CutterAfterSaveActionDialog: arg1 is the id of the button pressed.
     */
    private final Handler afterSaveHandler = new Handler(Looper.getMainLooper(), message -> {
        if (message.arg1 == R.id.button_make_default) {
            // Makes the saved cut the system default ringtone and closes the screen.
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, savedUri);
            Toast.makeText(this, R.string.mp3_cut_default_ringtone_set, Toast.LENGTH_SHORT).show();
            finish();
        } else if (message.arg1 == R.id.button_choose_contact) {
            // With the permission granted the contact picker opens and onActivityResult finishes
            // the screen; otherwise the screen finishes here.
            MymPermissionUtils.INSTANCE.checkPermissionForContact(granted -> {
                if (granted) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_CODE_CHOOSE_CONTACT);
                } else {
                    Toast.makeText(this, R.string.mp3_cut_contacts_not_granted, Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        } else {
            finish();
        }
        // Returning true marks the message as handled.
        return true;
    });

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mp3_cut_edit);
        uri = getIntent().getData();
        // Restores the saved uri after recreation, e.g. while the contact picker is in front.
        if (bundle != null) savedUri = bundle.getParcelable("saved_uri");
        // When true, the saved uri is handed back as the result instead of showing the ringtone
        // dialog.
        wasGetContentIntent = getIntent().getBooleanExtra("was_get_content_intent", false);
        Mp3CutterAds ads = ExtraUtilsJava.getSerializableSafely(getIntent(), "ads", Mp3CutterAds.class);
        if (ads != null) {
            ads.loadBottom(this, findViewById(R.id.bottom_banner));
        }

        // A missing uri, or a file that cannot be read or parsed, ends the screen before any view
        // is wired; the return keeps the rest from running with a null file.
        audioFile = uri == null ? null : readAudioFile();
        if (audioFile == null) {
            Toast.makeText(this, R.string.mp3_cut_format_not_supported, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        String name = getDisplayName();
        ((TextView) findViewById(R.id.mp3CutFileName)).setText(name);
        ((TextView) findViewById(R.id.mp3CutDuration)).setText(DateUtils.formatElapsedTime(audioFile.getDurationMs() / 1000));
        startText = findViewById(R.id.mp3CutStartText);
        endText = findViewById(R.id.mp3CutEndText);
        nameEdit = findViewById(R.id.mp3CutName);
        // Strips only the last extension: "song.mp3" gives "song_cut", "a.b.mp3" gives "a.b_cut",
        // and a name without a dot is kept whole.
        nameEdit.setText(name.replaceFirst("\\.[^.]*$", "") + "_cut");
        typeGroup = findViewById(R.id.mp3CutType);
        playButton = findViewById(R.id.mp3CutPlay);
        playButton.setOnClickListener(v -> togglePreview());
        findViewById(R.id.mp3CutSave).setOnClickListener(v -> save());

        endMs = audioFile.getDurationMs();
        SeekBar startSeek = findViewById(R.id.mp3CutStartSeek);
        SeekBar endSeek = findViewById(R.id.mp3CutEndSeek);
        // Seek bar progress is the mark in milliseconds, cast to int.
        startSeek.setMax((int) endMs);
        endSeek.setMax((int) endMs);
        // Set before the listener is attached, so it fires no change callback.
        endSeek.setProgress((int) endMs);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // One listener serves both bars, told apart by identity; the marks may cross, and
                // togglePreview and save refuse a start at or after the end. Any move stops a
                // running preview.
                if (seekBar == startSeek) startMs = progress;
                else endMs = progress;
                stopPreview();
                showMarks();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startSeek.setOnSeekBarChangeListener(listener);
        endSeek.setOnSeekBarChangeListener(listener);
        showMarks();
    }

    private Mp3CutterAudioFile readAudioFile() {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until read returns -1 at the end of the stream; a null stream from the
            // resolver throws a runtime exception here and so also yields null.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            // The whole file is held in memory for parsing and the later cut.
            return Mp3CutterAudioFile.parse(bytes.toByteArray());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private String getDisplayName() {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        // Falls back to the uri's last path segment when the query fails, finds no row or gives a
        // null name.
        return uri.getLastPathSegment();
    }

    private void showMarks() {
        startText.setText(formatMark(startMs));
        endText.setText(formatMark(endMs));
    }

    private static String formatMark(long ms) {
        // Adds tenths of a second: 83,456 ms gives "01:23.4".
        return String.format(Locale.ENGLISH, "%s.%d", DateUtils.formatElapsedTime(ms / 1000), ms % 1000 / 100);
    }

    private void togglePreview() {
        // The same button starts and stops the preview.
        if (player != null) {
            stopPreview();
            return;
        }
        if (startMs >= endMs) {
            Toast.makeText(this, R.string.mp3_cut_start_after_end, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(this, uri);
            // Prepares synchronously on the main thread, then seeks so that playback begins at the
            // start mark.
            player.prepare();
            player.seekTo((int) startMs);
            player.start();
        } catch (IOException | RuntimeException e) {
            // Releases a partly set-up player and resets the button text.
            stopPreview();
            return;
        }
        playButton.setText(R.string.mp3_cut_stop);
        handler.post(previewWatcher);
    }

    private void stopPreview() {
        handler.removeCallbacks(previewWatcher);
        if (player != null) {
            player.release();
            player = null;
        }
        // playButton is null when onCreate finished early, and onStop still calls here.
        if (playButton != null) playButton.setText(R.string.mp3_cut_play);
    }

    private void save() {
        if (startMs >= endMs) {
            Toast.makeText(this, R.string.mp3_cut_start_after_end, Toast.LENGTH_SHORT).show();
            return;
        }
        stopPreview();
        String title = nameEdit.getText().toString().trim();
        // An empty name falls back to "cut_" plus the current time in milliseconds.
        if (title.isEmpty()) title = "cut_" + System.currentTimeMillis();
        // With no choice checked, the id matches none of the types and the cut is saved as music.
        int type = typeGroup.getCheckedRadioButtonId();
        boolean ringtone = type == R.id.mp3CutTypeRingtone;
        // A failed insert or write shows a toast and leaves the screen open.
        try {
            if (ringtone) {
                savedUri = insertAudio(title, Environment.DIRECTORY_RINGTONES, MediaStore.Audio.Media.IS_RINGTONE);
            } else if (type == R.id.mp3CutTypeAlarm) {
                savedUri = insertAudio(title, Environment.DIRECTORY_ALARMS, MediaStore.Audio.Media.IS_ALARM);
            } else if (type == R.id.mp3CutTypeNotification) {
                savedUri = insertAudio(title, Environment.DIRECTORY_NOTIFICATIONS, MediaStore.Audio.Media.IS_NOTIFICATION);
            } else {
                savedUri = insertAudio(title, Environment.DIRECTORY_MUSIC, MediaStore.Audio.Media.IS_MUSIC);
            }
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, R.string.mp3_cut_save_failed, Toast.LENGTH_LONG).show();
            return;
        }

        // A caller that asked for content gets the uri back; only a ringtone shows the follow-up
        // dialog, and other kinds finish with a toast.
        if (wasGetContentIntent) {
            setResult(RESULT_OK, new Intent().setData(savedUri));
            finish();
        } else if (ringtone) {
            // The dialog replies through a Message aimed at afterSaveHandler, with the id of the
            // pressed button in arg1.
            new Mp3CutterAfterSaveActionDialog(this, Message.obtain(afterSaveHandler)).show();
        } else {
            Toast.makeText(this, R.string.mp3_cut_saved, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Adds the cut to the media store in the public directory of its kind and writes its bytes.
     */
    private Uri insertAudio(String title, String directory, String kindColumn) throws IOException {
        String fileName = title + (audioFile.isWav() ? ".wav" : ".mp3");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.MIME_TYPE, audioFile.isWav() ? "audio/x-wav" : "audio/mpeg");
        values.put(kindColumn, 1);
        Uri collection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the relative path places the entry, e.g. "Ringtones/"; below it the
            // DATA column gives the absolute file path in the public directory, which is created
            // first.
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, directory + File.separator);
            collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            File folder = Environment.getExternalStoragePublicDirectory(directory);
            folder.mkdirs();
            values.put(MediaStore.Audio.Media.DATA, new File(folder, fileName).getPath());
            collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        // The cut is made before the insert, so a failing cut leaves no media store entry behind.
        byte[] cut = audioFile.cut(startMs, endMs);
        Uri newUri = getContentResolver().insert(collection, values);
        // A null insert result becomes an IOException, which save reports as a failed save.
        if (newUri == null) throw new IOException("media store refused " + fileName);
        try (OutputStream out = getContentResolver().openOutputStream(newUri)) {
            if (out == null) throw new IOException("cannot write " + newUri);
            out.write(cut);
        }
        return newUri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes are left to the superclass call above.
        if (requestCode != REQUEST_CODE_CHOOSE_CONTACT) return;
        // Only a picked contact gets the saved uri as its custom ringtone; a cancelled pick just
        // closes the screen.
        if (resultCode == RESULT_OK && intent != null && intent.getData() != null) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, savedUri.toString());
            getContentResolver().update(intent.getData(), values, null, null);
            Toast.makeText(this, R.string.mp3_cut_contact_ringtone_set, Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps savedUri across recreation; onCreate reads it back.
        outState.putParcelable("saved_uri", savedUri);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops and releases any running preview.
        stopPreview();
    }
}
