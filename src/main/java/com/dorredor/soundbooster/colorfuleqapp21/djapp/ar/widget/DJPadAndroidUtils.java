/*
 * Static helpers for the recorder screens: screen width and dp/px conversion, the duration of a
 * recording read with a MediaMetadataRetriever from a uri or a file, and sharing a recording
 * through a send chooser. Both duration readers share readDuration and release, and both turn any
 * runtime failure into 0.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.model.DJPadAudioModel;

import java.io.File;

public class DJPadAndroidUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float pxToDp(int px) {
        // Uses the system display density, e.g. 96 px at density 2.0 gives 48 dp.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Duration in microseconds, or 0 when it cannot be read.
     */
    public static long readRecordDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // A duration text that fails to parse also throws a runtime exception, so it too ends
            // in 0.
            return readDuration(retriever);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    public static long readRecordDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            return readDuration(retriever);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    /**
     * Sends the recording: from Android 10 by its media store uri, below it through the app's
     * file provider.
     */
    public static void shareAudioFile(Activity activity, DJPadAudioModel model) {
        // Below Android 10 the file provider authority is the package name plus
        // ".djpad.fileprovider", which has to match a provider declared for the app.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? model.getUri()
                : FileProvider.getUriForFile(activity, activity.getPackageName() + ".djpad.fileprovider", new File(model.getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, model.getTitle()));
    }

    private static long readDuration(MediaMetadataRetriever retriever) {
        String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The metadata holds milliseconds; multiplying by 1000 gives microseconds, e.g. "2500"
        // becomes 2,500,000.
        return ms == null ? 0 : Long.parseLong(ms) * 1000;
    }

    /**
     * Failures while releasing are swallowed so they cannot replace the result already returned.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
