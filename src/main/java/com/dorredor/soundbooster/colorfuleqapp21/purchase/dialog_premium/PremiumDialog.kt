/*
 * Builds a full-screen dialog that cannot be cancelled with Back. It shows the app name, the
 * design from SubscriptionHelper (background, button color, image, feature list), an optional
 * two-row menu of links, and a comment box. Callers construct it, optionally call
 * setPremiumFeatures, then show it. onCreate then runs initView, which finds the views and wires
 * the listeners, and then setDesign, which fills them. A sent comment is written to Firebase
 * Realtime Database and also saved in SubscriptionPrefs, so the box is prefilled the next time the
 * dialog opens.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase.dialog_premium

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils
import com.dorredor.soundbooster.colorfuleqapp21.purchase.R
import com.dorredor.soundbooster.colorfuleqapp21.purchase.SubscriptionDesignConfiguration
import com.dorredor.soundbooster.colorfuleqapp21.purchase.SubscriptionHelper
import com.dorredor.soundbooster.colorfuleqapp21.purchase.SubscriptionPrefs
import com.dorredor.soundbooster.colorfuleqapp21.purchase.utilities.SubUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.database.FirebaseDatabase
import java.util.Calendar
import kotlin.math.ceil

internal class PremiumDialog(
    val activity: Activity,
    private val helper: SubscriptionHelper
) : Dialog(activity, R.style.subs_full_screen_dialog) {

    private val TAG = "MYM_Subscription"
    /**
     * Set only through setPremiumFeatures; it must be set before the dialog is created, because
     * addMenu runs just once, from onCreate.
     */
    private var premiumMenu: Array<out PremiumMenu>? = null

    private var image: ImageView? = null
    private var title: TextView? = null
    private var featuresWrapper: LinearLayout? = null
    private var menuWrapper: LinearLayout? = null
    private var background: View? = null
    private var sendBtn: MaterialButton? = null
    private var comment: TextInputEditText? = null
    private var google: TextView? = null
    private var description: TextView? = null


    /**
     * Adds one TextView per feature string, with the configured check icon on its left and 10dp
     * side margins; null features add nothing.
     */
    private fun addFeatures(
        layout: LinearLayout,
        configuration: SubscriptionDesignConfiguration
    ){
        val features = configuration.features
        if(features != null){
            for (ft in features){
                val tv = layoutInflater.inflate(R.layout.subs_text_feature, null) as TextView
                tv.run {
                    text = ft
                    setCompoundDrawablesWithIntrinsicBounds(
                        configuration.checkIcon, null, null, null
                    )
                }
                val lp =  LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val m = MymUtils.dpToPx(activity, 10f).toInt()
                lp.setMargins(m,0,m,0)
                layout.addView(tv, lp)
            }
        }
    }

    private fun addMenu(){
        premiumMenu?.let {
            val colors = activity.resources.getIntArray(R.array.subs_feature_menu_colors)
            // Menu items are spread over two rows
            val rowItemCount = ceil(it.size.toFloat() / 2).toInt()

            it.forEach { menu ->
                if(it.indexOf(menu) % rowItemCount == 0){
                    val row = LinearLayout(activity)
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val mg = MymUtils.dpToPx(activity, 5f).toInt()
                    lp.setMargins(0,mg,0,mg)
                    menuWrapper?.addView(row, lp)
                }
                val item = TextView(activity).apply {
                    // Width WRAP_CONTENT with weight 1 makes the items in a row share its width
                    // equally.
                    layoutParams = TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.0f)
                    gravity = Gravity.CENTER
                    setTypeface(typeface, Typeface.BOLD)
                    // The color cycles by position through the first six entries of the color
                    // array.
                    setTextColor(colors[it.indexOf(menu) % 6])
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    text = activity.getString(menu.menuNameRes)
                    // The dialog is dismissed before the menu action runs, so the action never
                    // runs on top of this dialog.
                    setOnClickListener{
                        dismiss()
                        menu.runnable?.run()
                    }
                }
                (menuWrapper?.let { w -> w.getChildAt(w.childCount - 1) } as ViewGroup).addView(item)
            }
        }
    }

    private fun initView(){
        // Since the dialog is not cancelable, these two buttons and the menu items are the ways to
        // close it.
        findViewById<ImageView>(R.id.premium_dialog_close)?.setOnClickListener{
            dismiss()
        }
        findViewById<Button>(R.id.premium_dialog_button_no)?.setOnClickListener{
            dismiss()
        }
        background = findViewById(R.id.premium_dialog_background)
        sendBtn = findViewById(R.id.premium_dialog_send)
        comment = findViewById(R.id.premium_dialog_comment)
        val c = SubscriptionPrefs(activity).commentMessage
        comment?.setText(c)
        // The label reads "change" when a comment was sent before and "send" when none was saved.
        sendBtn?.setText(
            activity.getString(
                if(c.isNullOrBlank())
                    R.string.subs_send
                else R.string.subs_change
                )
        )
        google = findViewById(R.id.premium_dialog_google)
        google?.setOnClickListener {
            SubUtils.openLink(activity)
        }
        sendBtn?.setOnClickListener {
            // The toast and dismiss happen only when sendComment accepted the text; on empty input
            // the dialog stays open.
            if(sendComment()){
                Toast.makeText(
                    activity,
                    R.string.subs_3_comment_sent,
                    Toast.LENGTH_SHORT
                ).show()
                dismiss()
            }
        }
        image = findViewById(R.id.premium_dialog_image)
        title = findViewById(R.id.premium_dialog_title)
        featuresWrapper = findViewById(R.id.premium_dialog_features)
        menuWrapper = findViewById(R.id.premium_dialog_menu_wrapper)
        description = findViewById(R.id.premium_dialog_description)
    }

    /**
     * Rejects empty text with a toast and returns false. Otherwise it writes the text under
     * "user-comments/<id>" and saves it locally, then returns true.
     */
    private fun sendComment(): Boolean{
        if(comment?.text.isNullOrEmpty()){
            Toast.makeText(
                activity,
                activity.getString(R.string.subs_3_comment_can_not_empty),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        val formId = "user-comments"
        val database = FirebaseDatabase.getInstance()
        val reference = database.reference
        val userid = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        // The key is the ANDROID_ID, or the current time in milliseconds when no id is available.
        // setValue replaces any value already at that key, so a repeat send from the same device
        // overwrites its earlier comment.
        reference.child(formId).child(
            if(userid.isNullOrEmpty()) Calendar.getInstance().timeInMillis.toString()
            else userid
        ).setValue(comment?.text.toString())
        SubscriptionPrefs(activity).commentMessage = comment?.text.toString()
        return true
    }

    private fun setDesign(){
        // A labelRes of 0 means the app label was given as literal text, so nonLocalizedLabel is
        // used instead of a string resource.
        title?.text = let {
            val id = it.context.applicationInfo.labelRes
            if (id == 0) {
                it.context.applicationInfo.nonLocalizedLabel.toString();
            } else {
                it.context.getString(id);
            }
        }

        // With no design set, the background, button color, image and features keep their layout
        // defaults.
        helper.design?.run {
            backgroundDrawable?.let {
                this@PremiumDialog.background?.background = it
            }
            buttonColor?.let {
                sendBtn?.setBackgroundColor(it)
            }
            this@PremiumDialog.image?.setImageDrawable(image)
            featuresWrapper?.let {
                addFeatures(it, this)
            }
        }
        // The menu is built only when at least one PremiumMenu was given.
        premiumMenu.takeIf{ !it.isNullOrEmpty()}?.run{
            addMenu()
        }
        description?.run {
            val id = context.applicationInfo.labelRes
            text = activity.getString(
                R.string.subs_you_are_subscriber_of_app,
                if (id == 0) {
                    context.applicationInfo.nonLocalizedLabel.toString();
                } else {
                    context.getString(id);
                }
            )
        }
    }

    /**
     * Keeps the items for addMenu and returns this so the call can be chained before show.
     */
    fun setPremiumFeatures(vararg menu: PremiumMenu): PremiumDialog {
        premiumMenu = menu
        return this
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // ADJUST_NOTHING lets the soft keyboard cover the full-screen layout instead of resizing
        // or panning it when the comment box gets focus.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.subs_dialog_premium)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The transparent window background lets the layout's own background and corners show
        // instead of the dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        // initView must run first: setDesign reads the view fields it assigns.
        initView()
        setDesign()
    }
}
