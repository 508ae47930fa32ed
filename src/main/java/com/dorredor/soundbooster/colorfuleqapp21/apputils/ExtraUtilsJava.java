package com.dorredor.soundbooster.colorfuleqapp21.apputils;

import android.content.Intent;
import android.os.Build;

import java.io.Serializable;

/**
 * Reads intent extras without the deprecated untyped getters on API 33+.
 */
public class ExtraUtilsJava {
    /**
     * Returns null when the extra is absent or holds another type.
     */
    public static <T extends Serializable> T getSerializableSafely(Intent intent, String key, Class<T> clazz) {
        if (intent == null) return null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return intent.getSerializableExtra(key, clazz);
            }
            Serializable value = intent.getSerializableExtra(key);
            return clazz.isInstance(value) ? clazz.cast(value) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
