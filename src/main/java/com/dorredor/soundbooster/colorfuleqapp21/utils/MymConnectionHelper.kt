/*
 * Watches network connectivity for the app's activities and covers the screen with a dialog while
 * offline. registerInternetChangeCallback sets up the shared instance and hooks into the activity
 * lifecycle: creation registers a default-network callback, resume runs checkInternet, and
 * destruction unregisters the callback. A lost network or a failed check leads to
 * showInternetDialog, which counts each showing in shared preferences; a later check that finds a
 * connection reports that count to Firebase Analytics and resets it. Activities whose class name
 * contains ".ads." are skipped.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference
import java.util.Objects

class MymConnectionHelper {
    /**
     * Weak reference to the most recently created activity, so the helper does not keep it alive;
     * onLost compares against it.
     */
    private var activity: WeakReference<Activity>? = null
    /**
     * Keyed by the activity's simple class name, so all instances of one activity class share one
     * listener, and a later registration replaces the earlier one.
     */
    private var connectListeners: HashMap<String, OnConnectListener>? = null
    /**
     * Layout for the offline dialog; a value of 0 or less disables the dialog, and the listener is
     * notified instead.
     */
    private var dialogLayoutRes: Int = 0
    /**
     * Keyed by activity so that onActivityDestroyed can unregister the matching callback.
     */
    private val networkCallbacks = HashMap<Activity, ConnectivityManager.NetworkCallback>()


    interface OnConnectListener {
        fun connectionAvailable()
    }

    fun registerInternetChangeCallback(
        app: Application, dialogLayoutRes: Int
    ): MymConnectionHelper? {
        // Creates the shared instance only once; each later call updates the dialog layout and
        // registers another set of lifecycle callbacks.
        synchronized(RemoteConfigHelper::class.java) {
            if (instance == null) {
                instance = MymConnectionHelper()
            }
        }
        instance?.dialogLayoutRes = dialogLayoutRes
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                instance?.activity = WeakReference(activity)
                registerForInternet(activity)
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                if (!activity.javaClass.name.contains(".ads.")) checkInternet(activity)
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                // Removing the entry before unregistering keeps destroyed activities out of the
                // map.
                networkCallbacks.remove(activity)?.let {
                    (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                        .unregisterNetworkCallback(it)
                }
            }
        })
        return instance
    }


    fun registerForInternet(activity: Activity) {
        // Below Android N no callback is registered, so a lost network is only caught by the check
        // on resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCallback: ConnectivityManager.NetworkCallback =
                object : ConnectivityManager.NetworkCallback() {
                    override fun onLost(network: Network) {
                        super.onLost(network)
                        // The dialog appears only when MymUtils.isActivityEquals matches the
                        // tracked latest activity against this activity's class; network callbacks
                        // are not delivered on the UI thread by default, hence runOnUiThread.
                        if (MymUtils.isActivityEquals(
                                instance?.activity?.get(), activity.javaClass
                            )
                        ) {
                            if (!activity.javaClass.name.contains(".ads.")) activity.runOnUiThread {
                                showInternetDialog(activity)
                            }
                        }

                    }
                }
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            networkCallbacks.put(activity, networkCallback)
        }
    }

    private fun checkInternet(activity: Activity) {

        // The remote flag USE_WITHOUT_INTERNET skips the connectivity test and tells the listener
        // straight away.
        if (RemoteConfigHelper.getConfigs().getBoolean("USE_WITHOUT_INTERNET")) {
            instance?.connectListeners?.get(activity.javaClass.simpleName)?.connectionAvailable()
        } else {
            if (!MymUtils.isConnected(activity)) {
                showInternetDialog(activity)
            } else {
                val preferences = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
                // Each dialog shown since the last successful check is logged as one
                // appclosed_internet event; for example, a stored count of 3 logs three events and
                // then resets the count to 0.
                if (preferences.getInt("internet_dialog_count", 0) > 0) {
                    for (i in 0..< preferences.getInt("internet_dialog_count", 0))
                        FirebaseAnalytics.getInstance(activity).logEvent("appclosed_internet", null)
                    preferences.edit().putInt("internet_dialog_count", 0).apply()
                }
                instance?.connectListeners?.get(activity.javaClass.simpleName)
                    ?.connectionAvailable()
            }
        }
    }

    private fun showInternetDialog(activity: Activity) {
        // Requires registerInternetChangeCallback to have run, because a null instance makes the
        // !! throw.
        if (instance?.dialogLayoutRes!! > 0) {
            val preferences = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
            // The count rises on every showing, including each one that follows a failed retry.
            preferences.edit().putInt(
                "internet_dialog_count", preferences.getInt("internet_dialog_count", 0) + 1
            ).apply()
            val inflater = LayoutInflater.from(activity)
            val dialogView = inflater.inflate(instance!!.dialogLayoutRes, null)
            val dialog = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AlertDialogTheme))
            dialog.setView(dialogView)
            val dialog1 = dialog.setCancelable(false).create()
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val btnYes = dialogView.findViewById<View?>(R.id.btnYes)
            val btnDisable = dialogView.findViewById<View?>(R.id.btnClose)
            // Retry runs checkInternet again, which shows a new dialog if the device is still
            // offline.
            btnYes?.setOnClickListener {
                dialog1.dismiss()
                checkInternet(activity)
            }
            // Close sends the user to the home screen rather than finishing the activity.
            btnDisable?.setOnClickListener {
                dialog1.dismiss()
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
            dialog1.show()
            if (dialog1.window != null) {
                // Removes the default dialog window background so that only the inflated layout is
                // visible.
                Objects.requireNonNull(dialog1.window)?.setBackgroundDrawable(null)
            }
        } else {
            instance?.connectListeners?.get(activity.javaClass.simpleName)?.connectionAvailable()
        }
    }

    companion object {
        /**
         * Set only by registerInternetChangeCallback; the lifecycle hooks read the dialog layout,
         * the tracked activity and the listeners through it.
         */
        var instance: MymConnectionHelper? = null
            private set
    }

    /**
     * Must follow registerInternetChangeCallback, because with no instance the !! throws.
     */
    fun setConnectListener(activity: Activity, connectListener: OnConnectListener) {
        if (instance?.connectListeners == null) instance?.connectListeners = HashMap()
        instance?.connectListeners!!.put(activity.javaClass.simpleName, connectListener)
    }
}
