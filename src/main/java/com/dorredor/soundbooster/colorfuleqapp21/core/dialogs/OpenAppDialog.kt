/*
 * A full-screen dialog offering to open another app named by package. On creation it checks
 * whether that package is installed and picks the text and image to match. The confirm button then
 * launches the app or, when the app is absent, hands off to MymUtils.openApp. setBackgroundColors
 * builds an optional gradient for the confirm button and returns the dialog for chaining. Because
 * onCreate applies the gradient, setBackgroundColors must be called before the dialog is shown.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.dorredor.soundbooster.colorfuleqapp21.base.R
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymColorUtils
import com.google.android.material.button.MaterialButton

class OpenAppDialog(
    val activity: Activity,
    private val packageName: String,
) : Dialog(activity), View.OnClickListener {

    private var buttonDrawable: Drawable? = null

    private var iconBg: GradientDrawable? = null
    private var isInstalled: Boolean = false

    private fun isPackageInstalled(packageName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for an unknown package, which is mapped to
        // false.
        return try {
            activity.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_open_app_yes -> {

                if (isInstalled) {
                    // getLaunchIntentForPackage can return null for a package without a launcher
                    // activity; then nothing starts, but the dialog is still dismissed.
                    val intent = activity.packageManager.getLaunchIntentForPackage(packageName)
                    intent?.let { activity.startActivity(it) }
                } else {
                    MymUtils.openApp(activity, packageName)
                }

                dismiss()
            }
            R.id.dialog_open_app_cancel -> {
                dismiss()
            }
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.dialog_base_open_app)

        // Computed once per creation, so onClick acts on the state seen when the dialog was built.
        isInstalled = isPackageInstalled(packageName)
        findViewById<TextView>(R.id.dialog_open_app_text).setText(if (isInstalled) R.string.design_open_app_text else R.string.design_open_app_store_text)

        val openAppImage = R.drawable.design_app_open_img
        val redirectImage = R.drawable.design_redirect_store_img

        // Resource ids are positive when the drawables exist, so the image is only replaced when
        // both are defined.
        if(openAppImage > 0 && redirectImage > 0) {
            findViewById<ImageView>(R.id.dialog_open_app_main_icon).setImageResource(if (isInstalled) openAppImage else redirectImage)
        }

        findViewById<View>(R.id.dialog_open_app_cancel).setOnClickListener(this)
        val btnOk = findViewById<MaterialButton>(R.id.dialog_open_app_yes)
        btnOk.setOnClickListener(this)
        // Only set when setBackgroundColors ran before onCreate; otherwise the layout's button
        // background stays.
        if (buttonDrawable != null) {
            btnOk.background = buttonDrawable
        }
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun setBackgroundColors(vararg colorRes: Int): OpenAppDialog {
        // No colors leaves any earlier drawable unchanged and still allows chaining.
        if (colorRes.isEmpty()) return this
        buttonDrawable = GradientDrawable().apply {
            // A gradient needs two colors, so one id is doubled into a solid fill:
            // setBackgroundColors(a) yields [a, a], while (a, b, c) is used as is.
            val colors = if (colorRes.size < 2) {
                intArrayOf(colorRes[0], colorRes[0])
            } else {
                colorRes
            }
            cornerRadius = 100f
            // Each id is resolved to a color through MymColorUtils.getColor using the activity,
            // and the gradient runs from top-right to bottom-left.
            this.colors = colors.map { MymColorUtils.getColor(activity, it) }.toIntArray()
            orientation = GradientDrawable.Orientation.TR_BL
        }
        return this
    }
}
