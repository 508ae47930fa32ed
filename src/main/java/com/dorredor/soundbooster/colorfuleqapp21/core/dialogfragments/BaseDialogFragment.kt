/*
 * A confirm-style dialog fragment with a title, a message, two buttons and a close icon.
 * newInstance stores string resource ids in the arguments, and onCreate resolves them to text.
 * onViewCreated binds that text to the views and then applies the optional
 * BaseDialogDesignConfiguration, while onStart sizes the window and sets its background.
 * setDesignConfiguration and setDialogStatusCallback only assign fields, so they must be called
 * before the view is created for their values to be used. Every button click reports to the
 * listener and then dismisses.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core.dialogfragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.dorredor.soundbooster.colorfuleqapp21.base.R
import com.dorredor.soundbooster.colorfuleqapp21.base.databinding.DialogBaseFragmentBinding

class BaseDialogFragment : DialogFragment() {
    private var _binding: DialogBaseFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Stays null when no title id was passed, which hides the title view in onViewCreated.
     */
    private var title: String? = null
    private var message: String = ""
    private var leftButtonText: String = ""
    private var rightButtonText: String = ""
    private var baseDialogDesignConfiguration: BaseDialogDesignConfiguration? = null

    private var dialogListener: BaseDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogBaseFragmentBinding.inflate(inflater, container, false)

        // Each handler calls the listener first and then dismisses; a missing listener just skips
        // the callback.
        binding.leftButton.setOnClickListener {
            dialogListener?.onLeftButtonClick()
            this.dialog?.dismiss()
        }
        binding.rightButton.setOnClickListener {
            dialogListener?.onRightButtonClick()
            this.dialog?.dismiss()
        }
        binding.closeImageview.setOnClickListener {
            dialogListener?.onCloseClick()
            this.dialog?.dismiss()
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null && context != null) {
            // Bundle.getInt returns 0 for a missing key, so a dialog built with a null titleRes
            // reads 0 here and keeps title null.
            val titleId = requireArguments().getInt("titleRes")

            if (titleId > 0) {
                title = requireContext().getString(titleId)
            }

            // These three ids are always written by newInstance, so they are resolved without a
            // zero check.
            message = requireContext().getString(requireArguments().getInt("messageRes"))
            leftButtonText = requireContext().getString(requireArguments().getInt("leftButtonTextRes"))
            rightButtonText = requireContext().getString(requireArguments().getInt("rightButtonTextRes"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view binding so the fragment holds no views after its view is destroyed; the
        // binding property throws until onCreateView runs again.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        this.dialog?.let {
            it.window?.let { window ->
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                window.setGravity(Gravity.CENTER)

                // With any configuration, its backgroundDrawable is applied even when null,
                // because let returns Unit and run is skipped; the default resource is used only
                // when no configuration was set.
                baseDialogDesignConfiguration?.let { configuration ->
                    window.setBackgroundDrawable(configuration.backgroundDrawable)
                } ?: run {
                    window.setBackgroundDrawableResource(R.drawable.base_bg_dialog_fragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (title != null) {
            binding.titleTextview.visibility = View.VISIBLE
            binding.titleTextview.text = title
        } else {
            // INVISIBLE rather than GONE keeps the top image's space so the layout does not shift;
            // a configured topImageRes below makes it visible again.
            binding.titleTextview.visibility = View.GONE
            binding.topImageview.visibility = View.INVISIBLE
        }

        binding.messageTextview.text = message
        binding.leftButton.text = leftButtonText
        binding.rightButton.text = rightButtonText

        // Applied after the defaults above, so every non-null configuration value overrides what
        // was just set.
        baseDialogDesignConfiguration?.let {
            it.backgroundDrawable?.let { backgroundDrawable ->
                binding.root.background = backgroundDrawable
            }

            it.dialogBgCenterDrawable?.let {  dialogBgCenterDrawable ->
                binding.bgRoundCenterView.background = dialogBgCenterDrawable
            }

            it.dialogBgBottomDrawable?.let {  dialogBgBottomDrawable ->
                binding.bgRoundBottomView.background = dialogBgBottomDrawable
            }

            if(!it.bottomDrawableVisible){
                binding.bgRoundBottomView.visibility = View.GONE
            }

            it.titleTextColor?.let { titleTextColor ->
                binding.titleTextview.setTextColor(titleTextColor.toInt())
            }

            it.messageTextColor?.let { messageTextColor ->
                binding.messageTextview.setTextColor(messageTextColor.toInt())
            }

            it.leftButtonBgDrawable?.let { leftButtonBgDrawable ->
                binding.leftButton.background = leftButtonBgDrawable
            }

            it.rightButtonBgDrawable?.let { rightButtonBgDrawable ->
                binding.rightButton.background = rightButtonBgDrawable
            }

            it.leftButtonTextColor?.let { leftButtonTextColor ->
                binding.leftButton.setTextColor(leftButtonTextColor.toInt())
            }

            it.rightButtonTextColor?.let { rightButtonTextColor ->
                binding.rightButton.setTextColor(rightButtonTextColor.toInt())
            }

            it.closeImageRes?.let { closeImageRes ->
                binding.closeImageview.setImageResource(closeImageRes.toInt())
            }

            // Unlike the other properties, this always sets visibility when a configuration
            // exists, so closeImageVisible defaults decide it.
            binding.closeImageview.visibility = if(it.closeImageVisible) View.VISIBLE else View.GONE

            it.topImageRes?.let { topImageRes ->
                binding.topImageview.visibility = View.VISIBLE
                binding.topImageview.setImageResource(topImageRes.toInt())
            }

            // Zero or negative sizes keep the layout's size; TextView.textSize takes the value as
            // scaled pixels, so 18 becomes 18sp.
            if(it.titleSizeInDp > 0){
                binding.titleTextview.textSize = it.titleSizeInDp.toFloat()
            }

            if(it.messageSizeInDp > 0){
                binding.messageTextview.textSize = it.messageSizeInDp.toFloat()
            }

            // Font ids of zero or less leave the layout typeface; a missing context would set the
            // typeface to null.
            if(it.titleFont > 0){
                binding.titleTextview.typeface = context?.let { context ->
                    ResourcesCompat.getFont(context, it.titleFont)
                }
            }

            if(it.messageFont > 0){
                binding.messageTextview.typeface = context?.let { context ->
                    ResourcesCompat.getFont(context, it.messageFont)
                }
            }
        }
    }

    fun setDesignConfiguration(baseDialogDesignConfiguration: BaseDialogDesignConfiguration){
        this.baseDialogDesignConfiguration = baseDialogDesignConfiguration
    }

    fun setDialogStatusCallback(dsc: BaseDialogListener){
        dialogListener = dsc
    }

    companion object {

        /**
         * A null titleRes omits the key entirely, which produces a title-less dialog as traced in
         * onCreate.
         */
        fun newInstance(
            @StringRes titleRes: Int?,
            @StringRes messageRes: Int,
            @StringRes leftButtonTextRes: Int,
            @StringRes rightButtonTextRes: Int,
        ): BaseDialogFragment {
            val fragment = BaseDialogFragment()
            val args = Bundle()

            titleRes?.let {
                args.putInt("titleRes", it)
            }
            args.putInt("messageRes", messageRes)
            args.putInt("leftButtonTextRes", leftButtonTextRes)
            args.putInt("rightButtonTextRes", rightButtonTextRes)

            fragment.arguments = args
            return fragment
        }
    }
}
