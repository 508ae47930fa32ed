/*
 * Keeps one shared directory for recordings under the app's external music files and hands out
 * dated .m4a files in it; the directory is created on every request, so it reappears if it was
 * deleted.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.data;

import android.content.Context;
import android.os.Environment;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.widget.DJPadFileUtil;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadConstants;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadSharedPrefs;

import java.io.File;

/**
 * Where recordings are kept below Android 10: Music/DJ_MUSIC in the app's external files.
 */
public class DJPadFileRepository {

    private static DJPadFileRepository instance;
    private final File recordingDir;

    private DJPadFileRepository(Context context) {
        recordingDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), DJPadConstants.RECORDER_DIR);
    }

    public static synchronized DJPadFileRepository getInstance(Context context, DJPadSharedPrefs prefs) {
        if (instance == null) {
            // The application context is kept so that the singleton holds no activity.
            instance = new DJPadFileRepository(context.getApplicationContext());
        }
        return instance;
    }

    public File getRecordingDir() {
        recordingDir.mkdirs();
        return recordingDir;
    }

    public File provideRecordFile() {
        // Names come from the current time to the second, so two calls within the same second give
        // the same path.
        return new File(getRecordingDir(), DJPadFileUtil.generateRecordNameDate() + ".m4a");
    }

    public boolean deleteRecordFile(String path) {
        // Returns false for a null path as well as when the file cannot be deleted.
        return path != null && new File(path).delete();
    }
}
