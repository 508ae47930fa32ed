/*
 * Runtime permission helper that tracks the activity in front and asks for permissions through a
 * short-lived fragment. register must be called with the Application first, so the lifecycle
 * callbacks record the latest created or resumed activity. checkPermission collects the missing
 * permissions. It then reports at once, or adds a RequestFragment to that activity, which asks the
 * system, passes the result to the listener and removes itself. isGranted checks against
 * UIApplication's instance, so it needs no activity.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utils

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorredor.soundbooster.colorfuleqapp21.UIApplication
import java.lang.ref.WeakReference

/**
 * Checks and asks for runtime permissions in the activity that is in front.
 */
object MymPermissionChecker {

    interface AdmPermissionListener {
        fun onPermissionGranted()
        fun onPermissionDenied(deniedPerms: MutableList<String>)
    }

    /**
     * A weak reference, so a finished activity can still be garbage collected.
     */
    private var current: WeakReference<Activity>? = null

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // A resumed activity becomes the current one again after another activity in front
                // of it closes.
                current = WeakReference(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Also set on create, so code running in an activity's onCreate already finds that
                // activity.
                current = WeakReference(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * all() returns true for an empty list, so asking for no permissions counts as granted.
     */
    fun isGranted(vararg permissions: String): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(UIApplication.getInstance(), it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Reports granted when all are held; otherwise asks for the missing ones (unless
     * isAutoRequest is false or no activity is in front, which reports them denied).
     */
    @JvmOverloads
    fun checkPermission(permissions: Array<String>, listener: AdmPermissionListener, isAutoRequest: Boolean = true) {
        val denied = permissions.filterNot { isGranted(it) }.toMutableList()
        // as? gives null when the front activity is not a FragmentActivity, which leads to the
        // denied branch.
        val activity = current?.get() as? FragmentActivity
        when {
            denied.isEmpty() -> listener.onPermissionGranted()
            // The denied list holds only the permissions that were missing, not the full request.
            !isAutoRequest || activity == null || activity.isFinishing -> listener.onPermissionDenied(denied)
            else -> activity.supportFragmentManager.beginTransaction()
                .add(RequestFragment().also { it.listener = listener; it.permissions = denied }, null)
                .commitAllowingStateLoss()
        }
    }

    fun checkPermissionAndRun(permissions: Array<String>, run: () -> Unit) {
        checkPermission(permissions, object : AdmPermissionListener {
            // Runs only when every permission is held; a denial is ignored without any callback.
            override fun onPermissionGranted() = run()
            override fun onPermissionDenied(deniedPerms: MutableList<String>) {}
        })
    }

    class RequestFragment : Fragment() {
        /**
         * Set by checkPermission before the fragment is added; after recreation the fragment comes
         * back with these defaults.
         */
        var listener: AdmPermissionListener? = null
        var permissions: List<String> = emptyList()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A fragment recreated without its listener removes itself instead of asking;
            // otherwise it asks for the list with request code 1.
            if (listener == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else requestPermissions(permissions.toTypedArray(), 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An empty permissions array means the request was interrupted, so the fragment
            // rechecks its own list. Otherwise, an entry counts as denied unless its grant result
            // exists and is GRANTED.
            val denied = if (permissions.isEmpty()) this.permissions.filterNot { MymPermissionChecker.isGranted(it) }
                else permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            if (denied.isEmpty()) listener?.onPermissionGranted() else listener?.onPermissionDenied(denied.toMutableList())
            // The fragment removes itself after each result, so one fragment serves one request.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
