/*
 * Saves bitmaps into the shared MediaStore image collection and reads bitmaps back from content
 * URIs. saveImage gets its row metadata from contentValues, inserts the row, and streams a
 * full-quality JPEG through saveImageToStream. If that write fails, it deletes the row again. On
 * API 29 and later the row is placed under a Pictures subfolder and stays pending until the write
 * finishes. getImageUri relies on the older insertImage call and returns a result only up to API
 * 29. The methods keep no state between calls.
 */
package com.dorredor.soundbooster.colorfuleqapp21.apputils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.util.Calendar

class AppFileUtils {
    companion object {
        /**
         * Shared metadata for each new image row. DATE_ADDED is stored in seconds, hence the
         * division by 1000, while DATE_TAKEN is stored in milliseconds.
         */
        private fun contentValues(): ContentValues {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            return values
        }

        /**
         * A null stream is ignored. The stream is closed after the JPEG is written, and any
         * failure is printed and then rethrown.
         */
        private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
            if (outputStream != null) {
                try {
                    outputStream.use {
                        // compress reports failure by returning false rather than throwing, so the
                        // false result becomes an IOException. That exception reaches the caller's
                        // cleanup path.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                            throw IOException("JPEG compression failed")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
            }
        }

        /**
         * Returns null when either argument is null, when the URI cannot be opened (the
         * FileNotFoundException is printed), or when the decoder cannot read the data. Other
         * exceptions from the resolver are not caught.
         */
        fun getBitmapFromUriString(context: Context?, string: String?): Bitmap? {
            if (context == null) {
                return null
            }
            if (string == null) {
                return null
            }
            val uri = Uri.parse(string)
            var bitmap: Bitmap? = null
            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                // use closes the stream once decoding ends. A null stream from the resolver leaves
                // bitmap null.
                bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            return bitmap
        }

        fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
            val bytes = ByteArrayOutputStream()
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

            // Up to API 29, insertImage stores the bitmap and returns a content URI string, which
            // is parsed. On newer versions, or when insertImage returns null, the method returns
            // null.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
                path?.let {
                    return Uri.parse(it)
                }
            }
            return null
        }

        /**
         * Returns the new item's URI. It returns null when the resolver insert yields nothing, or
         * when writing fails and the row has been deleted.
         */
        @Throws(FileNotFoundException::class)
        fun saveImage(bitmap: Bitmap, context: Context, folderName: String, fileName: String): Uri? {
            val values = contentValues()
            // For example, folderName "Boost" gives "Pictures/Boost" under the shared storage
            // root.
            val relativeLocation = (Environment.DIRECTORY_PICTURES+File.separator + folderName)
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation)
                // While IS_PENDING is set, other apps do not see the item; it is cleared after the
                // bytes are written.
                values.put(MediaStore.Images.Media.IS_PENDING, true)
            }
            // RELATIVE_PATH and IS_PENDING are introduced in API 29.

            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + Calendar.getInstance().time)
            val uri: Uri? = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                // If the resolver hands back a null stream, nothing is written and the row is
                // kept.
                val outputStream = context.contentResolver.openOutputStream(uri)
                try {
                    saveImageToStream(bitmap, outputStream)
                } catch (e: Exception) {
                    // Removes the inserted row so a failed write leaves no empty or pending entry
                    // in the collection.
                    context.contentResolver.delete(uri, null, null)
                    return null
                }
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    // values still holds every earlier column; only IS_PENDING changes, and the
                    // update publishes the finished item.
                    values.put(MediaStore.Images.Media.IS_PENDING, false)
                    context.contentResolver.update(uri, values, null, null)
                }
            }
            return uri
        }
    }
}
