/*
 * Reports whether shared external storage is mounted for reading and writing, by comparing its
 * state with MEDIA_MOUNTED.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utils;

import android.os.Environment;

public class MymExternalStorageUtil {
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
