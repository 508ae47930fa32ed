/*
 * A full-screen dialog asking whether to leave the app. Confirming dismisses it and finishes the
 * activity together with its task, while cancelling only dismisses. The icon background is a
 * gradient built from two color resources, and each falls back to a default color when null. A
 * remote config flag can skip the dialog and finish right away.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.annotation.ColorRes

import com.dorredor.soundbooster.colorfuleqapp21.base.R
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymDrawableUtils

class ExitDialog(
    val activity: Activity,
    @ColorRes var colorExitIconBgRes1: Int?,
    @ColorRes var colorExitIconBgRes2: Int?,
) : Dialog(activity) {

    private var iconBg: GradientDrawable? = null

    /**
     * Dismisses before finishing so the dialog window is not left attached to an activity that is
     * going away.
     */
    private fun finishActivity() {
        dismiss()
        activity.finishAndRemoveTask()
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // When the remote flag is true, the activity finishes right after the dialog is shown and
        // no content view is ever set.
        if (RemoteConfigHelper.getConfigs().getBoolean("exit_without_dialog")) {
            // Posting defers finishActivity until the decor view's message queue runs it, after
            // onCreate has returned.
            activity.window.decorView.post { finishActivity() }
            return
        }

        setContentView(R.layout.dialog_base_exit)
        findViewById<View>(R.id.dialog_exit_cancel).setOnClickListener { dismiss() }

        // Null colors fall back to defaults here, which makes the non-null assertions below hold.
        colorExitIconBgRes1 = colorExitIconBgRes1 ?: (R.color.design_aw_exit_icon_1)
        colorExitIconBgRes2 = colorExitIconBgRes2 ?: (R.color.design_aw_exit_icon_2)
        findViewById<View>(R.id.dialog_exit_yes).setOnClickListener { finishActivity() }

        // Built once and kept, so colors changed after the first onCreate do not rebuild the
        // gradient.
        if (iconBg == null) {
            iconBg = MymDrawableUtils.getGradientDrawable(
                activity,
                10f,
                colorExitIconBgRes1!!,
                colorExitIconBgRes2!!,
            )
        }

        val imgIcon = findViewById<ImageView>(R.id.dialog_exit_main_icon)
        imgIcon.background = iconBg
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            // A transparent window background plus match-parent layout lets the dialog layout draw
            // its own card over the dimmed screen.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
