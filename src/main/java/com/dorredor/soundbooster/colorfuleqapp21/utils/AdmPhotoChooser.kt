package com.dorredor.soundbooster.colorfuleqapp21.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import java.io.File
import java.util.UUID

/**
 * This utility object helps retrieve images from the Android gallery or camera.
 */
object AdmPhotoChooser {

    /**
     * One request code covers the gallery, camera and chooser launches, so canHandleRequest and
     * getUri recognise all three.
     */
    const val REQUEST_IMAGE_CAPTURE = 0x35E0

    /**
     * Set only when startChoosePhotoIntent runs with the camera enabled. A later call overwrites
     * both fields, so only the latest capture target is remembered.
     */
    private var cameraIntentFile: File? = null
    private var cameraIntentUri: Uri? = null

    /**
     * The permissions needed to take pictures.
     */
    val requiredPerms = arrayOf(Manifest.permission.CAMERA)

    /**
     * Any fragments using AdmPhotoChooser should call this
     * from their onActivityResult method.
     */
    @JvmStatic
    fun canHandleRequest(requestCode: Int): Boolean {
        return requestCode == REQUEST_IMAGE_CAPTURE
    }

    /**
     * Any fragments using AdmPhotoChooser should call this
     * from their onActivityResult method.
     */
    @JvmStatic
    fun getUri(requestCode: Int, resultCode: Int, intent: Intent?): Uri? {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // A gallery pick returns its URI in the result intent. A camera capture writes to
            // EXTRA_OUTPUT and may return no data, so the stored capture URI is used instead.
            return intent?.data ?: cameraIntentUri
        }
        return null
    }

    /**
     * Launch the Android intent to select an already existing photo or take a new one.
     *
     * The CAMERA permission is requested when only the camera is used.
     *
     * @param fragment      The fragment to retrieve the content.
     * @param useCamera     If an intent to take a new photo should be included.
     * @param useGallery    If an intent for a photo from the gallery should be included.
     */
    @JvmStatic
    @JvmOverloads
    fun startChoosePhotoIntent(fragment: Fragment, useCamera: Boolean = true, useGallery: Boolean = true) {
        val ctx = fragment.context ?: return
        val galleryIntent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_PICK
        }
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (useCamera) {
            // The mkdir result is ignored because it is also false when the directory already
            // exists.
            val captureDir = File(ctx.cacheDir, "captured").also { if (it.mkdir())Unit }
            val captureFile = File("$captureDir/${UUID.randomUUID()}.png")
            val captureUri = MymFileUtils.getUriFromProvider(ctx, captureFile)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
            cameraIntentUri = captureUri
            cameraIntentFile = captureFile
        }

        // Camera only: the launch runs through MymPermissionChecker with the CAMERA permission.
        if (useCamera && !useGallery) {
            MymPermissionChecker.checkPermissionAndRun(requiredPerms) {
                fragment.startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE)
            }
        } else if (useGallery && !useCamera) {
            fragment.startActivityForResult(galleryIntent, REQUEST_IMAGE_CAPTURE)
        } else {
            val intent = Intent.createChooser(galleryIntent, ctx.getString(R.string.mym_utils_choose_photo))
            // The camera entry is added to the chooser only when CAMERA is already granted. This
            // path never requests the permission.
            if (MymPermissionChecker.isGranted(requiredPerms[0])) {
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
            }
            fragment.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
        }
    }
}
