/*
 * Shows a full-screen dialog that lists premium apps, links to the Play subscriptions page and
 * takes a user comment. show inflates the layout, fills the comment box from shared preferences
 * and labels the send button "change" once a comment has been saved. Each app tile passes its
 * AppConstants.PREMIUM_APPS value to the listener and then dismisses. Every dismissal, whatever
 * its path, reaches the listener's closed(). Sending writes the comment to Firebase Realtime
 * Database under user-comments/<device id> and mirrors it in shared preferences.
 */
package com.dorredor.soundbooster.colorfuleqapp21.alert

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.dorredor.soundbooster.colorfuleqapp21.R
import com.dorredor.soundbooster.colorfuleqapp21.listeners.PremiumDialogListener
import com.dorredor.soundbooster.colorfuleqapp21.utilities.AppConstants
import com.dorredor.soundbooster.colorfuleqapp21.utilities.SharedPrefUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

import java.util.Calendar


class PremiumDialog(val activity: Activity, private val premiumDialogListener: PremiumDialogListener) {

    private fun openLink(){
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
        activity.startActivity(browserIntent)
    }

    /**
     * Returns true only after a non-empty comment has been written; the send handler dismisses
     * only on true, so an empty field keeps the dialog open and shows a toast.
     */
    private fun sendComment(editText: TextInputEditText): Boolean{
        val comment = editText.text.toString()

        // Only an empty string is rejected; text made only of spaces is sent.
        if (comment.isEmpty()){
            Toast.makeText(activity, activity.getString(R.string.comment_can_not_empty), Toast.LENGTH_SHORT).show()
            return false
        }

        val firebaseDatabase = FirebaseDatabase.getInstance()
        // Keying the comment by ANDROID_ID gives each device one entry, so each later send
        // overwrites it; this matches the "change" label.
        val androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)

        // Fall back to the current time as key when no device id is available
        val androidId_ = if (androidId.isNullOrEmpty()) Calendar.getInstance().timeInMillis.toString() else androidId

        val rootRef = firebaseDatabase.getReference()
        val commentsRef: DatabaseReference = rootRef.child("user-comments").child(androidId_)
        // The write is not awaited, so the preferences below are updated at once, whatever the
        // outcome of the write.
        commentsRef.setValue(comment)

        // Both values are read back in show() to prefill the field and choose the button label.
        SharedPrefUtils.setCommentEntered(activity, true)
        SharedPrefUtils.setCommentMessage(activity, comment)

        return true
    }

    fun show() {

        // On a finishing or destroyed activity nothing is shown, and closed() is never called.
        if (activity.isFinishing || activity.isDestroyed) return

        val mBuilder = AlertDialog.Builder(activity,R.style.AlertDialogThemeFullScreen)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_premium, null)
        mBuilder.setView(dialogView)
        val dialog = mBuilder.create()
        // Back presses and outside taps do not close it; only the close button, a tile, the link
        // or a successful send can dismiss it.
        dialog.setCancelable(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
        // The listener is attached after show(), but before any click can happen, so each dismiss
        // path below still calls closed().
        dialog.setOnDismissListener {
            premiumDialogListener.closed()
        }

        val commentEditText = dialogView.findViewById<TextInputEditText>(R.id.comment_edittext)
        val sendTextview = dialogView.findViewById<TextView>(R.id.send_textview)

        if (SharedPrefUtils.isCommentEntered(activity)) sendTextview.text = activity.getString(R.string.change)
        else sendTextview.text = activity.getString(R.string.send)

        commentEditText.setText(SharedPrefUtils.getCommentMessage(activity))


        val closeFrameLayout = dialogView.findViewById<View>(R.id.close)
        closeFrameLayout.setOnClickListener {
            dialog.dismiss()
        }

        // Each tile calls the listener first and dismisses second, so openActivityOrFragment
        // always runs before closed().
        val premiumEqualizerFrameLayout = dialogView.findViewById<View>(R.id.premium_equalizer)
        premiumEqualizerFrameLayout.setOnClickListener {
            premiumDialogListener.openActivityOrFragment(AppConstants.PREMIUM_APPS.EQUALIZER)
            dialog.dismiss()
        }

        val premiumVolumeBoosterFrameLayout = dialogView.findViewById<View>(R.id.premium_volume_booster)
        premiumVolumeBoosterFrameLayout.setOnClickListener {
            premiumDialogListener.openActivityOrFragment(AppConstants.PREMIUM_APPS.VOLUME_BOOSTER)
            dialog.dismiss()
        }

        val premiumMp3CutterFrameLayout = dialogView.findViewById<View>(R.id.premium_mp3_cutter)
        premiumMp3CutterFrameLayout.setOnClickListener {
            premiumDialogListener.openActivityOrFragment(AppConstants.PREMIUM_APPS.MP3_CUTTER)
            dialog.dismiss()
        }

        val premiumFartSoundsFrameLayout = dialogView.findViewById<View>(R.id.premium_fart_sounds)
        premiumFartSoundsFrameLayout.setOnClickListener {
            premiumDialogListener.openActivityOrFragment(AppConstants.PREMIUM_APPS.FART_SOUNDS)
            dialog.dismiss()
        }

        val premiumMeditationSoundsFrameLayout = dialogView.findViewById<View>(R.id.premium_meditation_sounds)
        premiumMeditationSoundsFrameLayout.setOnClickListener {
            premiumDialogListener.openActivityOrFragment(AppConstants.PREMIUM_APPS.MEDITATION_SOUNDS)
            dialog.dismiss()
        }

        val premiumDjPadFrameLayout = dialogView.findViewById<View>(R.id.premium_dj_pad)
        premiumDjPadFrameLayout.setOnClickListener {
            premiumDialogListener.openActivityOrFragment(AppConstants.PREMIUM_APPS.DJ_PAD)
            dialog.dismiss()
        }

        val openLinkTextView = dialogView.findViewById<View>(R.id.google_subscription_link_textview)
        openLinkTextView.setOnClickListener {
            // The subscriptions page is opened before the dialog is dismissed, so closed() fires
            // after the intent has been started.
            openLink()
            dialog.dismiss()
        }

        // This is the same view as sendTextview, looked up again.
        val send = dialogView.findViewById<View>(R.id.send_textview)
        send.setOnClickListener {
            if (sendComment(commentEditText)){
                dialog.dismiss()
            }
        }
    }
}
