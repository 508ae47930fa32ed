package com.dorredor.soundbooster.colorfuleqapp21.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.dorredor.soundbooster.colorfuleqapp21.model.AdmFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MymFileUtils {
    private static final String TAG = "MymFileUtils";

    /**
     * A content Uri for a file under the app's cache or files dirs (provider declared in the
     * manifest with authority "<package>.provider").
     */
    public static Uri getUriFromProvider(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /**
     * Every audio row of the shared media store; sortOrder null means newest first.
     */
    public static List<AdmFile> getAllAudios(Context context, String sortOrder) {
        List<AdmFile> audios = new ArrayList<>();
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.MIME_TYPE};
        try (Cursor cursor = context.getContentResolver().query(collection, projection, null, null,
                sortOrder != null ? sortOrder : MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                audios.add(new AdmFile(ContentUris.withAppendedId(collection, cursor.getLong(0)),
                        cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "audio query failed: " + e.getMessage());
        }
        return audios;
    }

    /**
     * Adds an audio row named fileName under relativePath (e.g. "Music/VoiceRecorder/") to the
     * media store and returns its Uri for the caller to write into; null on failure. A pending row
     * stays hidden from other apps until IS_PENDING is cleared.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri saveAudioFileToGallery(Context context, boolean isPending, String fileName, String relativePath) {
        int dot = fileName.lastIndexOf('.');
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Audio.Media.TITLE, dot > 0 ? fileName.substring(0, dot) : fileName);
        values.put(MediaStore.Audio.Media.MIME_TYPE, getAudioMimeType(fileName));
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, relativePath);
        values.put(MediaStore.Audio.Media.IS_PENDING, isPending ? 1 : 0);
        try {
            return context.getContentResolver().insert(
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        } catch (RuntimeException e) {
            Log.e(TAG, "insert failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * The media store needs a MIME type that matches the extension, or it appends one of its own.
     */
    private static String getAudioMimeType(String fileName) {
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
        switch (extension) {
            case "3gp":
            case "3gpp":
                return "audio/3gpp";
            case "m4a":
                return "audio/mp4";
            case "wav":
                return "audio/x-wav";
            default:
                return "audio/mpeg";
        }
    }
}
