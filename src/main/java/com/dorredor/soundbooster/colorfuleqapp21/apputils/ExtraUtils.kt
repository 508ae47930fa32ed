/*
 * Reads a typed Serializable from a Bundle. From API 33 it uses the getter that takes a class, and
 * below that it casts the untyped value. The item constant names a key.
 */
package com.dorredor.soundbooster.colorfuleqapp21.apputils

import android.os.Build
import android.os.Bundle
import java.io.Serializable

/**
 * Keys and typed readers for extras and arguments.
 */
object ExtraUtils {
    const val item = "item"

    fun <T : Serializable> getSerializable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(key, clazz)
        else clazz.cast(bundle.getSerializable(key))
}
