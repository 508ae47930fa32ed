/*
 * Shows one page of a tutorial, with up to three lines of text and an image, all taken from a
 * TutorialPage passed in the fragment arguments. newInstance stores the page in a Bundle, and
 * onCreateView reads it back and picks one of two layouts by a remote config flag. onViewCreated
 * then binds the views, takes the design from the hosting BaseTutorialActivity, may reorder the
 * image and text, fills the texts and applies any colour, size and font overrides from the design.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core.fragments

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.dorredor.soundbooster.colorfuleqapp21.base.R
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper
import com.dorredor.soundbooster.colorfuleqapp21.core.activities.BaseTutorialActivity
import com.dorredor.soundbooster.colorfuleqapp21.core.configurations.TutorialDesignConfiguration
import com.dorredor.soundbooster.colorfuleqapp21.core.configurations.TutorialPage

class TutorialFragment : Fragment() {
    private var tutorialPage: TutorialPage? = null

    private lateinit var pageRootLayout: LinearLayout
    private lateinit var textLayout: LinearLayout
    private lateinit var image: ImageView
    /**
     * These are nullable, so if the inflated layout lacks one of these ids the view stays null and
     * every later safe call on it is skipped.
     */
    private var text1: TextView? = null
    private var text2: TextView? = null
    private var text3: TextView? = null

    private lateinit var designTutorial: TutorialDesignConfiguration

    @SuppressLint("RtlHardcoded")
    private fun changeTextLocation() {
        val buttonLocation = RemoteConfigHelper.getConfigs().getString("tutorial_button_location")
        // Only these two values move the image to index 0 and the text block to index 1, putting
        // the image first. Any other value keeps the order from the layout. Each view is removed
        // before it is re-added because addView throws if the child still has a parent.
        if (buttonLocation == "top_right" || buttonLocation == "top_left") {
            pageRootLayout.removeView(image)
            pageRootLayout.addView(image, 0)

            pageRootLayout.removeView(textLayout)
            pageRootLayout.addView(textLayout, 1)
        }
    }

    private fun initViews(view: View) {
        pageRootLayout = view.findViewById(R.id.tutorial_page_container)
        textLayout = view.findViewById(R.id.tutorial_text_layout)
        image = view.findViewById(R.id.tutorial_image)
        text1 = view.findViewById(R.id.tutorial_text_1)
        text2 = view.findViewById(R.id.tutorial_text_2)
        text3 = view.findViewById(R.id.tutorial_text_3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // If the fragment was built without arguments, tutorialPage stays null: all three texts
        // get hidden and no image is set.
        if (arguments != null) {
            val args = requireArguments()
            // API 33 has a type-checked getParcelable. On older versions the as? cast turns a
            // value of another type into null instead of throwing.
            tutorialPage = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("tutorialPage", TutorialPage::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("tutorialPage") as? TutorialPage
            }
        }
        // The flag only chooses the layout file. Both layouts must contain the ids that initViews
        // looks up.
        return if (RemoteConfigHelper.getConfigs().getBoolean("tutorial_without_native")) {
            inflater.inflate(R.layout.fragment_base_tutorial_without_native, container, false)
        } else {
            inflater.inflate(R.layout.fragment_base_tutorial, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // The host activity must be a BaseTutorialActivity, or this cast throws. Views must be
        // bound first, because changeTextLocation uses pageRootLayout.
        designTutorial = (activity as BaseTutorialActivity).getDesign()
        changeTextLocation()
        text1?.text = tutorialPage?.text1Res?.let { getString(it) }
        text2?.text = tutorialPage?.text2Res?.let { getString(it) }
        text3?.text = tutorialPage?.text3Res?.let { getString(it) }
        // A missing id or an id of 0 counts as no text and hides the view. Visibility is set in
        // both branches, so a reused view never keeps an old state.
        if (tutorialPage?.text1Res == null || tutorialPage?.text1Res?.toInt() == 0) {
            text1?.visibility = View.GONE
        } else {
            text1?.visibility = View.VISIBLE
        }
        if (tutorialPage?.text2Res == null || tutorialPage?.text2Res?.toInt() == 0) {
            text2?.visibility = View.GONE
        } else {
            text2?.visibility = View.VISIBLE
        }
        if (tutorialPage?.text3Res == null || tutorialPage?.text3Res?.toInt() == 0) {
            text3?.visibility = View.GONE
        } else {
            text3?.visibility = View.VISIBLE
        }
        // When the design uses the image as a background, the page image is left as the layout
        // defines it.
        if (!designTutorial.useImageAsBackground()) {
            tutorialPage?.let { image.setImageResource(it.imageRes) }
        }
        // Each override applies only when the value is above 0, so 0 or less keeps the layout
        // default. A size of 18, for example, becomes textSize 18f.
        if (designTutorial.getText1ColorRes() > 0) {
            text1?.setTextColor(designTutorial.getText1Color())
        }
        if (designTutorial.getText2ColorRes() > 0) {
            text2?.setTextColor(designTutorial.getText2Color())
        }
        if (designTutorial.getText3ColorRes() > 0) {
            text3?.setTextColor(designTutorial.getText3Color())
        }
        if (designTutorial.getText1SizeInDp() > 0) {
            text1?.textSize = designTutorial.getText1SizeInDp().toFloat()
        }
        if (designTutorial.getText2SizeInDp() > 0) {
            text2?.textSize = designTutorial.getText2SizeInDp().toFloat()
        }
        if (designTutorial.getText3SizeInDp() > 0) {
            text3?.textSize = designTutorial.getText3SizeInDp().toFloat()
        }
        if (designTutorial.getText1Font() > 0) {
            // If the fragment has no context, the typeface is set to null, which means the default
            // font.
            text1?.typeface = context?.let {
                ResourcesCompat.getFont(
                    it,
                    designTutorial.getText1Font()
                )
            }
        }
        if (designTutorial.getText2Font() > 0) {
            text2?.typeface = context?.let {
                ResourcesCompat.getFont(
                    it,
                    designTutorial.getText2Font()
                )
            }
        }
        if (designTutorial.getText3Font() > 0) {
            text3?.typeface = context?.let {
                ResourcesCompat.getFont(
                    it,
                    designTutorial.getText3Font()
                )
            }
        }
    }

    companion object {
        /**
         * The page may be null. The Bundle then holds null, and onCreateView reads back null.
         */
        fun newInstance(page: TutorialPage?): TutorialFragment {
            val args = Bundle()
            args.putParcelable("tutorialPage", page)
            val fragment = TutorialFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
