/*
 * Translates media, camera, contact, location, microphone and notification needs into the Android
 * runtime permission names that apply to the running SDK level. It then either asks
 * MymPermissionChecker.isGranted for an immediate Boolean or hands the same names to
 * MymPermissionChecker.checkPermission with a callback. Each kind comes as a pair: a no-argument
 * query, and a listener variant that turns the checker's granted and denied callbacks into one
 * MymPermissionListener.onPermissionResult(Boolean) call, dropping the list of denied names. Where
 * the SDK-level branch yields no permission, the query returns true and the listener variant
 * reports true without reaching the checker. The object holds no state besides the log tag.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utils

import android.Manifest
import android.content.Context
import android.os.Build
import android.util.Log

object MymPermissionUtils {
    /**
     * Tag used only by the log line in the notification path when the device is below Android 13.
     */
    private const val TAG = "MYM_PermissionUtils"

    /**
     * Generic form for a caller-chosen array: no SDK-level filtering is applied here, so the
     * caller must pass names that make sense on the running version. The checker's list of denied
     * names is discarded and only false is reported.
     */
    fun checkPermission(permissions: Array<String>, listener: MymPermissionListener?) {
        MymPermissionChecker.checkPermission(permissions, object : MymPermissionChecker.AdmPermissionListener {
            override fun onPermissionGranted() {
                listener?.onPermissionResult(true)
            }

            override fun onPermissionDenied(deniedPerms: MutableList<String>) {
                listener?.onPermissionResult(false)
            }

        })
    }

    /**
     * Branches are tested from the highest SDK level down, so the first match wins. Android 13+
     * checks READ_MEDIA_AUDIO, 10 to 12 checks READ_EXTERNAL_STORAGE alone, 6 to 9 checks read and
     * write storage, and below 6 the method returns true because runtime permissions start at API
     * 23. For example, API 30 fails the first test and lands on the READ_EXTERNAL_STORAGE branch.
     */
    fun checkPermissionForAudio(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MymPermissionChecker.isGranted(Manifest.permission.READ_MEDIA_AUDIO)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MymPermissionChecker.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MymPermissionChecker.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            true
        }
    }

    /**
     * Builds the same per-level array as the query form so the two stay in step. If one is
     * changed, the other must be changed too, or a check and its request will disagree.
     */
    fun checkPermissionForAudio(listener: MymPermissionListener?) {
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            // Below API 23 this empty array makes the listener receive true without the checker
            // ever being called.
            arrayOf()
        }
        // The empty check keeps the checker from being handed a zero-length array; in that case
        // the listener is called before this method returns.
        if (perms.isEmpty()) {
            listener?.onPermissionResult(true)
        } else {
            // Maps the two checker callbacks to one Boolean; which names were denied is not passed
            // on.
            MymPermissionChecker.checkPermission(perms, object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPerms: MutableList<String>) {
                    listener?.onPermissionResult(false)
                }
            })
        }
    }


    /**
     * Same level ladder as audio, with READ_MEDIA_IMAGES as the Android 13+ permission.
     */
    fun checkPermissionForImage(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MymPermissionChecker.isGranted(Manifest.permission.READ_MEDIA_IMAGES)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MymPermissionChecker.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MymPermissionChecker.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            true
        }
    }

    /**
     * This array must mirror checkPermissionForImage() branch for branch.
     */
    fun checkPermissionForImage(listener: MymPermissionListener?) {
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            arrayOf()
        }
        if (perms.isEmpty()) {
            listener?.onPermissionResult(true)
        } else {
            MymPermissionChecker.checkPermission(perms, object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPerms: MutableList<String>) {
                    listener?.onPermissionResult(false)
                }
            })
        }
    }

    /**
     * Video variant; only the Android 13+ branch differs, using READ_MEDIA_VIDEO.
     */
    fun checkPermissionForVideo(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MymPermissionChecker.isGranted(Manifest.permission.READ_MEDIA_VIDEO)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MymPermissionChecker.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MymPermissionChecker.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            true
        }
    }

    /**
     * Mirrors checkPermissionForVideo() level by level; on API 28, for instance, it requests both
     * storage permissions.
     */
    fun checkPermissionForVideo(listener: MymPermissionListener?) {
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            arrayOf()
        }
        if (perms.isEmpty()) {
            listener?.onPermissionResult(true)
        } else {
            MymPermissionChecker.checkPermission(perms, object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPerms: MutableList<String>) {
                    listener?.onPermissionResult(false)
                }
            })
        }
    }

    /**
     * Unlike the image and video checks, Android 13+ returns true here without consulting the
     * checker, so only API 23 to 32 depends on storage grants.
     */
    fun checkPermissionForGallery(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MymPermissionChecker.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MymPermissionChecker.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            true
        }
    }

    fun checkPermissionForGallery(listener: MymPermissionListener?) {
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13+ the array is empty, so the listener reports true immediately,
            // matching the query form.
            arrayOf()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            arrayOf()
        }
        if (perms.isEmpty()) {
            listener?.onPermissionResult(true)
        } else {
            MymPermissionChecker.checkPermission(perms, object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPerms: MutableList<String>) {
                    listener?.onPermissionResult(false)
                }
            })
        }

    }

    /**
     * On Android 10+ CAMERA is checked alone. On API 23 to 28 the storage read and write names are
     * passed alongside it, and there is no separate Android 13 media branch.
     */
    fun checkPermissionForCamera(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MymPermissionChecker.isGranted(Manifest.permission.CAMERA)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MymPermissionChecker.isGranted(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            true
        }
    }

    /**
     * The request list mirrors checkPermissionForCamera(): three names on API 26 and one on API
     * 29.
     */
    fun checkPermissionForCamera(listener: MymPermissionListener?) {
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.CAMERA)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf()
        }
        if (perms.isEmpty()) {
            listener?.onPermissionResult(true)
        } else {
            MymPermissionChecker.checkPermission(perms, object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPerms: MutableList<String>) {
                    listener?.onPermissionResult(false)
                }
            })
        }
    }

    /**
     * No SDK-level branch: READ_CONTACTS is passed to the checker on every version, including
     * below API 23.
     */
    fun checkPermissionForReadContact(): Boolean {
        return MymPermissionChecker.isGranted(Manifest.permission.READ_CONTACTS)
    }


    /**
     * Always goes through the checker, since this array is never empty and there is no isEmpty
     * shortcut.
     */
    fun checkPermissionForReadContact(listener: MymPermissionListener?) {
        val perms = arrayOf(
            Manifest.permission.READ_CONTACTS
        )

        MymPermissionChecker.checkPermission(perms, object : MymPermissionChecker.AdmPermissionListener {
            override fun onPermissionGranted() {
                listener?.onPermissionResult(true)
            }

            override fun onPermissionDenied(deniedPerms: MutableList<String>) {
                listener?.onPermissionResult(false)
            }
        })
    }

    /**
     * Passes fine and coarse location together from API 23 on; below that the method returns true.
     */
    fun checkPermissionForLocation(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MymPermissionChecker.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            true
        }
    }

    /**
     * The request array matches the query form; below API 23 it is empty and short-circuits to
     * true.
     */
    fun checkPermissionForLocation(listener: MymPermissionListener?) {
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            arrayOf()
        }
        if (perms.isEmpty()) {
            listener?.onPermissionResult(true)
        } else {
            MymPermissionChecker.checkPermission(perms, object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPerms: MutableList<String>) {
                    listener?.onPermissionResult(false)
                }
            })
        }
    }

    /**
     * Pairs the microphone with the audio-read permission for the level: RECORD_AUDIO with
     * READ_MEDIA_AUDIO on 13+, with READ_EXTERNAL_STORAGE on 10 to 12, and with both storage names
     * on 6 to 9.
     */
    fun checkPermissionForRecordAudio(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MymPermissionChecker.isGranted(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MymPermissionChecker.isGranted(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MymPermissionChecker.isGranted(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            true
        }
    }

    /**
     * Same three-tier list as the query form, so on API 33 the request carries two names and on
     * API 27 three.
     */
    fun checkPermissionForRecordAudio(listener: MymPermissionListener?) {
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf()
        }
        if (perms.isEmpty()) {
            listener?.onPermissionResult(true)
        } else {
            MymPermissionChecker.checkPermission(perms, object : MymPermissionChecker.AdmPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionResult(true)
                }

                override fun onPermissionDenied(deniedPerms: MutableList<String>) {
                    listener?.onPermissionResult(false)
                }
            })
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13, so earlier versions return
     * true without a check.
     */
    fun checkPostNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return MymPermissionChecker.isGranted(Manifest.permission.POST_NOTIFICATIONS)
        }
        return true
    }

    // Only Android 13+ needs a runtime request; older versions report granted right away
    @JvmOverloads
    fun checkPostNotificationPermission(
        context: Context,
        listener: MymPermissionListener?,
        isAutoRequest: Boolean = true
    ) {
        // Only this path passes a third argument to checkPermission. isAutoRequest defaults to
        // true, and @JvmOverloads gives Java callers a two-argument form that uses that default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val perms = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            MymPermissionChecker.checkPermission(
                perms,
                object : MymPermissionChecker.AdmPermissionListener {
                    override fun onPermissionGranted() {
                        // Calls NotificationUtils.setNotifications with the given context before
                        // notifying the listener, so the listener runs after that call returns. It
                        // is not called on the denied path or on versions below 13.
                        NotificationUtils.setNotifications(context)
                        listener?.onPermissionResult(true)
                    }

                    override fun onPermissionDenied(deniedPerms: MutableList<String>) {
                        listener?.onPermissionResult(false)
                    }
                },
                isAutoRequest
            )

        } else {
            // Below Android 13 the listener is told true at once, and the context goes unused.
            Log.d(TAG, "not need for post notification permission")
            listener?.onPermissionResult(true)
        }
    }


    /**
     * Passes READ_CONTACTS and WRITE_CONTACTS together, with no SDK-level branch.
     */
    fun checkPermissionForContact(): Boolean {
        return MymPermissionChecker.isGranted(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
        )
    }
    /**
     * Same pair as the query form, and it is always sent to the checker.
     */
    fun checkPermissionForContact(listener: MymPermissionListener?) {
        val perms = arrayOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
        )
        MymPermissionChecker.checkPermission(perms, object : MymPermissionChecker.AdmPermissionListener {
            override fun onPermissionGranted() {
                listener?.onPermissionResult(true)
            }

            override fun onPermissionDenied(deniedPerms: MutableList<String>) {
                listener?.onPermissionResult(false)
            }

        })
    }
    // common listener
    interface MymPermissionListener {
        /**
         * Single callback shared by every listener-taking method here. isGranted is true on the
         * granted path or the empty-array shortcut, and false on any denial.
         */
        fun onPermissionResult(isGranted: Boolean)
    }
}
