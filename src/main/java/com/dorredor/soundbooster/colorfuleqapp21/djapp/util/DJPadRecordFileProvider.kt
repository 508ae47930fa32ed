/*
 * Subclasses FileProvider and adds static helpers for recordings. getRecordFolder builds an app
 * folder under the app-specific external music directory and creates it if it is missing.
 * getRecordFile names a new file in that folder from the current time. openRecordDirectory starts
 * a chooser for ACTION_GET_CONTENT, pointed at the recording directory kept by
 * DJPadFileRepository.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider

import com.dorredor.soundbooster.colorfuleqapp21.djapp.R
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.data.DJPadFileRepository
import com.dorredor.soundbooster.colorfuleqapp21.djapp.toast

import java.io.File
import java.util.Date

/**
 * The FileProvider that shares recordings below Android 10 (paths in res/xml/djpad_file_paths.xml).
 */
class DJPadRecordFileProvider : FileProvider() {

    companion object {
        private fun getRecordFolder(context: Context?): File {
            // With a null context, or when external storage is unavailable, musicDir is null.
            // File(null, name) then resolves the folder name on its own, as a relative path.
            val musicDir = context?.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
            val appFolderName =
                context?.getString(R.string.mym_djpad_appfoldername) ?: "DJ_MUSIC"

            val folder = File(
                musicDir,
                appFolderName
            )
            if (!folder.exists())
                // Also creates any missing parent folders.
                folder.mkdirs()

            return folder
        }

        fun getRecordFile(context: Context?, ext: String): File {
            val folder = getRecordFolder(context)
            // The leading slash is absorbed by File's parent-child join. For example, ext "wav"
            // with Date().time 1000 gives folder/record_1000.wav. Two calls in the same
            // millisecond get the same name.
            return File(
                folder, "/record_${Date().time}" + ".$ext"
            )
        }


        fun openRecordDirectory(act: Activity) {

            // The absolute path is parsed into a Uri without a scheme and given as the intent's
            // data, with any MIME type allowed.
            val selectedUri =
                Uri.parse(DJPadFileRepository.getInstance(act, DJPadSharedPrefs).recordingDir.absolutePath)
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.setDataAndType(selectedUri, "*/*")
            try {
                act.startActivity(Intent.createChooser(intent, "Open With"))
            } catch (ex: ActivityNotFoundException) {
                // Shown instead of crashing when no activity can handle the chooser intent.
                act.toast("Please install a File Manager.")
            }
        }
    }

}
