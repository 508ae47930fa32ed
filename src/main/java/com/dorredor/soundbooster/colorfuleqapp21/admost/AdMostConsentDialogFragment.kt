/*
 * Shows a full-screen consent dialog with a checkbox and records the checkbox state when the user
 * presses the button. onViewCreated binds the views and wires the button. onStart, which the
 * fragment lifecycle runs after that, makes the window transparent and restyles the views from the
 * shared AdMostConsentApp settings, falling back to the design_consent colour resources. The
 * button handler saves the choice through AdMostConsent, dismisses the dialog and hands control
 * back to AdMostConsent together with the listener given to showWithListener.
 */
package com.dorredor.soundbooster.colorfuleqapp21.admost

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.dorredor.soundbooster.colorfuleqapp21.utils.MymColorUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymDimensionUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymDrawableUtils

class AdMostConsentDialogFragment : DialogFragment() {
    private var consentTitleTextView: TextView? = null
    private var consentTextTextView: TextView? = null
    private var consentText2TextView: TextView? = null
    private var consentButton: Button? = null
    private var consentCheckBox: CheckBox? = null
    private var consentImageLayout: View? = null
    private var consentImage: ImageView? = null

    /**
     * Set only by showWithListener and passed on when the dialog closes; it stays null if the
     * dialog is shown through plain show().
     */
    private var mListener: AdMostConsent.ConsentListener? = null

    /**
     * Consent is stored before dismissal, and only while the fragment still has an activity and
     * the checkbox was found; otherwise only the dismiss and close steps run.
     */
    private fun onButtonClick() {
        if (activity != null) {
            consentCheckBox?.let {
                storeUserConsentInfo(requireActivity(), it.isChecked)
            }
        }
        try {
            dismiss()
            AdMostConsent.closeActionWithNotificationPermission(activity, mListener, true)
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.custom_gdpr_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        val window: Window? = dialog?.window

        // A transparent background plus MATCH_PARENT in both directions lets the inflated layout
        // fill the screen with its own look instead of the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // These defaults stay in effect when no AdMostConsentApp was built or when the matching
        // field is null or not positive.
        @ColorRes var continueButtonBg1: Int = R.color.design_consent_continue_bg_color_1
        @ColorRes var continueButtonBg2: Int = R.color.design_consent_continue_bg_color_2

        @ColorRes var titleColor: Int = R.color.design_consent_title_color
        @ColorRes var text1Color: Int = R.color.design_consent_text_1_color
        @ColorRes var text2Color: Int = R.color.design_consent_text_2_color
        @ColorRes var checkBoxTextColor: Int = R.color.design_consent_checkbox_color
        @DrawableRes var imageLayoutDrawable: Int = 0
        // A stored value replaces its default only when it is above zero. For example,
        // titleColorRes set to null or to 0 leaves design_consent_title_color in use, while any
        // positive id replaces it.
        if (AdMostConsentApp.getInstance() != null) {
            AdMostConsentApp.getInstance()?.continueButtonBgRes1?.let {
                if (it > 0) {
                    continueButtonBg1 = it
                }
            }
            AdMostConsentApp.getInstance()?.continueButtonBgRes2?.let {
                if (it > 0) {
                    continueButtonBg2 = it
                }
            }
            AdMostConsentApp.getInstance()?.titleColorRes?.let {
                if (it > 0) {
                    titleColor = it
                }
            }
            AdMostConsentApp.getInstance()?.text1ColorRes?.let {
                if (it > 0) {
                    text1Color = it
                }
            }
            AdMostConsentApp.getInstance()?.text2ColorRes?.let {
                if (it > 0) {
                    text2Color = it
                }
            }
            AdMostConsentApp.getInstance()?.checkBoxTextColorRes?.let {
                if (it > 0) {
                    checkBoxTextColor = it
                }
            }
            AdMostConsentApp.getInstance()?.imageLayoutDrawableRes?.let {
                if (it > 0) {
                    imageLayoutDrawable = it
                }
            }
        }

        // All styling below is skipped when the dialog has no window or the fragment has no
        // context.
        if (window != null && context != null) {
            consentButton?.background =
                context?.let {
                    // The button background is a gradient built from the two colour ids, with its
                    // corner radius read from the admost_consent_button_corner_radius dimension.
                    MymDrawableUtils.getGradientDrawable(
                        it,
                        MymDimensionUtils.getDimension(
                            context,
                            com.dorredor.soundbooster.colorfuleqapp21.utils.R.dimen.admost_consent_button_corner_radius
                        ),
                        intArrayOf(continueButtonBg1, continueButtonBg2)
                    )
                }

            consentTitleTextView?.setTextColor(MymColorUtils.getColor(context, titleColor))
            consentTextTextView?.setTextColor(MymColorUtils.getColor(context, text1Color))
            consentText2TextView?.setTextColor(MymColorUtils.getColor(context, text2Color))
            consentCheckBox?.setTextColor(MymColorUtils.getColor(context, checkBoxTextColor))

            // Zero means no custom drawable was supplied. When one is supplied, the default image
            // view is hidden and the drawable becomes the background of the image layout.
            if (imageLayoutDrawable > 0) {
                consentImage?.visibility = View.GONE
                consentImageLayout?.background = MymDrawableUtils.getDrawable(context, imageLayoutDrawable)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Together with isCancelable = false from createInstance, this leaves the button as the
        // way to close the dialog.
        dialog?.setCanceledOnTouchOutside(false)

        consentTitleTextView = view.findViewById(R.id.consent_title)
        consentTextTextView = view.findViewById(R.id.consent_text)
        consentText2TextView = view.findViewById(R.id.consent_text_2)
        consentButton = view.findViewById(R.id.consent_button)
        consentCheckBox = view.findViewById(R.id.consent_checkbox)
        consentImageLayout = view.findViewById(R.id.consent_image_layout)
        consentImage = view.findViewById(R.id.consent_image)


        // Turns recognised links in the consent text into clickable spans; LinkMovementMethod is
        // needed for taps on those spans to be handled.
        consentTextTextView?.let {
            Linkify.addLinks(it, Linkify.ALL)
            consentTextTextView!!.movementMethod = LinkMovementMethod.getInstance()
        }

        consentButton?.setOnClickListener {
            onButtonClick()
        }
    }

    /**
     * The listener is stored even when manager is null, and in that case nothing is shown.
     */
    fun showWithListener(manager: FragmentManager?, tag: String?, listener: AdMostConsent.ConsentListener?) {
        mListener = listener
        manager?.let {
            show(manager, tag)
        }
    }

    companion object {
        private fun storeUserConsentInfo(activity: Activity, b: Boolean) {
            AdMostConsent.setUserConsent(activity, b)
        }

        /**
         * Always use this factory so the dialog cannot be cancelled by the back button.
         */
        fun createInstance(): AdMostConsentDialogFragment {
            return AdMostConsentDialogFragment().apply {
                isCancelable = false
            }
        }
    }
}
