/*
 * Static helpers that check runtime permissions and ask the system for any that are missing. The
 * check methods return true only when the permission is already granted. When they return false, a
 * request with code 0 has already been issued, and the answer arrives later in the caller's
 * onRequestPermissionsResult, so the caller must do its work there. hasStorageAccessPermission
 * only checks and never prompts.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class DJPadPermissionUtil {
    companion object {

        /**
         * Asks only for RECORD_AUDIO, using request code 0.
         */
        fun checkRecord(act: Activity): Boolean {
            if (ContextCompat.checkSelfPermission(
                    act,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.RECORD_AUDIO), 0)
                return false
            }
            return true
        }

        /**
         * Storage access is judged solely by the WRITE_EXTERNAL_STORAGE grant.
         */
        fun checkStorage(act: Activity): Boolean {
            if (!hasStorageAccessPermission(act)) {
                ActivityCompat.requestPermissions(
                    act,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    0
                )
                return false
            }
            return true
        }

        fun hasStorageAccessPermission(act: Activity): Boolean {
            return ContextCompat.checkSelfPermission(
                act,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Fragment variant that checks both permissions and requests only the ones still missing,
         * so the result reaches the fragment's own onRequestPermissionsResult.
         */
        fun checkRecordAndStorage(fr: Fragment): Boolean {
            // When the fragment has no context, the let yields null, and null never equals
            // PERMISSION_GRANTED, so the permission counts as missing.
            val audioPermission =
                fr.context?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.RECORD_AUDIO
                    )
                } == PackageManager.PERMISSION_GRANTED
            val storagePermission =
                fr.context?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                } == PackageManager.PERMISSION_GRANTED
            // Branch order: both missing means both are requested in one prompt, then audio alone,
            // then storage alone, and true only when both are granted. Example: with audio granted
            // and storage denied, the first two tests fail and the third requests only
            // WRITE_EXTERNAL_STORAGE.
            return if (!(audioPermission || storagePermission)) {
                fr.requestPermissions(
                    arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 0
                )
                false
            } else if (!audioPermission) {
                fr.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 0)
                false
            } else if (!storagePermission) {
                fr.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
                false
            } else true
        }
    }
}
