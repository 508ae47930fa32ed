/*
 * Shows a full-screen, non-cancelable paywall dialog that styles itself from the helper's design
 * configuration, asks the helper for purchasable packages, and fills in price and period text once
 * they arrive. onCreate binds the views, applies the design, and only then calls
 * helper.queryPackages with the dialog as receiver, so the callbacks always find the views ready.
 * The continue button stays dimmed and unclickable until onPackagesReceived gets a non-null list,
 * or until onError runs in a debug build. A purchase passes the dialog as listener, so its result
 * returns through onStatusChanged, while restore reports through its own anonymous listener.
 * Callers must open it with show(tag), because plain show() only logs.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils
import com.dorredor.soundbooster.colorfuleqapp21.purchase.adapter.ProductAdapter
import com.dorredor.soundbooster.colorfuleqapp21.purchase.comment_page.CommentPagerAdapter
import com.dorredor.soundbooster.colorfuleqapp21.purchase.comment_page.StoreComment
import com.dorredor.soundbooster.colorfuleqapp21.utilities.HorizontalItemDecoration
import com.dorredor.soundbooster.colorfuleqapp21.utils.subscription.SubscriptionListener
import com.dorredor.soundbooster.colorfuleqapp21.utils.subscription.SubscriptionUtils
import com.google.android.material.button.MaterialButton
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Price
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Implements both listener interfaces so the helper can report packages and purchase status back
 * to the same instance that owns the views.
 */
class SubscriptionDialog(val activity: Activity, private val helper: SubscriptionHelper) :
    Dialog(activity, R.style.subs_full_screen_dialog), SubscriptionHelper.PackageReceivedListener, SubscriptionListener {

    private var background: View? = null
    private var backgroundImage: ImageView? = null
    /**
     * Starts dimmed and unclickable; enabled only by onPackagesReceived or onError.
     */
    private var continueBtn: MaterialButton? = null
    private var restore: TextView? = null

    private var image: ImageView? = null
    private var title: TextView? = null
    private var subTitle: TextView? = null
    private var featuresWrapper: LinearLayout? = null

    private var commentPager: ViewPager2? = null
    private var dots: DotsIndicator? = null

    // Product info
    private var price: TextView? = null
    private var pricePerPeriod: TextView? = null
    private var period: TextView? = null
    private var products: RecyclerView? = null
    private var closeIcon: ImageView? = null
    private var diamondIcon: ImageView? = null
    private var autoRenewable: TextView? = null
    private var cancelAnyTime: TextView? = null
    private var renewDescription: TextView? = null

    /**
     * Set only by show(tag) and read when the continue button is clicked; reading it before
     * show(tag) throws UninitializedPropertyAccessException.
     */
    private lateinit var tag: String
    private val TAG = "MYM_Subscription"
    private var backgroundImageScaleType = ImageView.ScaleType.FIT_START

    /**
     * The order matters: the window feature must be requested before setContentView, views must
     * exist before initView looks them up, and setDesign writes to the fields that initView fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.subs_dialog_subscription)
        window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
        // A transparent window background lets the layout's own background, which setDesign may
        // replace, show through.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back press and outside touches do nothing; the dialog closes only through the close icon
        // or a successful purchase or restore.
        setCancelable(false)
        initView()
        setDesign()
        helper.queryPackages(this@SubscriptionDialog)
    }

    private fun initView() {
        findViewById<ImageView>(R.id.subs_dialog_close)?.setOnClickListener { dismiss() }
        background = findViewById(R.id.subs_dialog_background)
        backgroundImage = findViewById(R.id.subs_dialog_background_image)
        continueBtn = findViewById(R.id.subs_dialog_continue)
        continueBtn?.alpha = 0.5f
        // The tag is read at click time, which is after show(tag) has set it.
        continueBtn?.setOnClickListener { helper.purchase(activity, this@SubscriptionDialog, tag) }
        continueBtn?.isClickable = false
        restore = findViewById(R.id.subs_dialog_restore)
        restore?.setOnClickListener {
            // A separate listener lets a failed restore show the "not a premium user" message
            // instead of onStatusChanged's generic error.
            helper.restore(object : SubscriptionListener {
                override fun onStatusChanged(success: Boolean?) {
                    // A null result counts as failure, the same as false.
                    if (success != null && success) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.subs_you_can_use_premium_features),
                            Toast.LENGTH_LONG
                        ).show()
                        dismiss()
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.subs_you_are_not_a_premium_user),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
        }

        image = findViewById(R.id.subs_dialog_image)
        title = findViewById(R.id.subs_dialog_title)
        subTitle = findViewById(R.id.subs_dialog_sub_title)
        featuresWrapper = findViewById(R.id.subs_dialog_features)
        commentPager = findViewById(R.id.subs_dialog_comment_pager)
        dots = findViewById(R.id.subs_dialog_pager_dots)
        price = findViewById(R.id.subs_dialog_price)
        period = findViewById(R.id.subs_dialog_period)
        pricePerPeriod = findViewById(R.id.subs_dialog_price_per_period)
        products = findViewById(R.id.subs_dialog_products)
        closeIcon = findViewById(R.id.subs_dialog_close)
        diamondIcon = findViewById(R.id.subs_dialog_diamond_image)
        autoRenewable = findViewById(R.id.subs_dialog_auto_renewable)
        cancelAnyTime = findViewById(R.id.subs_dialog_cancel_anytime)
        renewDescription = findViewById(R.id.subs_dialog_renew_description)
    }

    private fun setDesign() {
        // OR-ing the flag keeps the existing paint flags and adds the underline.
        restore?.paintFlags = restore!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // A labelRes of 0 means the app label has no string resource, so the raw nonLocalizedLabel
        // is used. The title is set before the design check, so it appears even without a design.
        title?.text =
            if (context.applicationInfo.labelRes == 0) context.applicationInfo.nonLocalizedLabel.toString() else context.getString(
                context.applicationInfo.labelRes
            )
        val design = helper.design
        // With no design, everything except the title and the underline keeps its layout defaults.
        if (design == null) {
            return
        }

        if (design.backgroundDrawable != null) {
            background?.background = design.backgroundDrawable
        }

        if (design.backgroundImageWithScaleType != null) {
            backgroundImage?.setImageResource(design.backgroundImageWithScaleType!!.toInt())
            // Assumes the scale type is non-null whenever the background image is set; otherwise
            // the !! throws.
            backgroundImage?.scaleType = design.backgroundImageScaleType!!
        }

        if (design.buttonColor != null) {
            continueBtn?.setBackgroundColor(design.buttonColor!!.toInt())
            // The button color also colors the selected page dot.
            dots?.selectedDotColor = design.buttonColor!!.toInt()
        }

        if (design.buttonTextSize != null) {
            // Any fractional part is dropped before the value is set; the TextView textSize setter
            // takes sp units.
            continueBtn?.textSize = design.buttonTextSize!!.toInt().toFloat()
        }

        if (design.buttonTextFont != null) {
            continueBtn?.typeface = ResourcesCompat.getFont(context, design.buttonTextFont!!.toInt())
        }

        if (design.buttonRadius != null) {
            // MaterialButton takes the corner radius as whole pixels, so the value is truncated,
            // e.g. 12.8 becomes 12.
            continueBtn?.cornerRadius = design.buttonRadius!!.toFloat().toInt()
        }

        // Unlike most fields, the image is applied with no null check, so a null value clears the
        // view.
        image?.setImageDrawable(design.image)
        featuresWrapper?.let {
            addFeatures(
                it,
                design
            )
        }
        commentPager?.let {
            if (design.comments != null) {
                addComments(
                    it,
                    design.comments!!
                )
            }
        }
        if (design.closeIcon != null) {
            closeIcon?.setImageDrawable(design.closeIcon)
        }
        if (design.diamondIcon != null) {
            diamondIcon?.setImageDrawable(design.diamondIcon)
        }
        if (design.buttonTextColor != null) {
            continueBtn?.setTextColor(design.buttonTextColor!!.toInt())
        }
        if (design.restoreTextColor != null) {
            restore?.setTextColor(design.restoreTextColor!!.toInt())
        }
        if (design.autoRenewableTextColor != null) {
            autoRenewable?.setTextColor(design.autoRenewableTextColor!!.toInt())
            cancelAnyTime?.setTextColor(design.autoRenewableTextColor!!.toInt())
        }
        if (design.titleTextColor != null) {
            title?.setTextColor(design.titleTextColor!!.toInt())
        }
        if (design.subTitleTextColor != null) {
            subTitle?.setTextColor(design.subTitleTextColor!!.toInt())
        }
        // For sizes and fonts, a value of 0 or below means unset and leaves the layout default.
        // Sizes are applied through the textSize setter, which takes sp.
        if (design.titleSizeInDp > 0) {
            title?.textSize = design.titleSizeInDp.toFloat()
        }
        if (design.subTitleSizeInDp > 0) {
            subTitle?.textSize = design.subTitleSizeInDp.toFloat()
        }
        if (design.titleFont > 0) {
            title?.typeface = ResourcesCompat.getFont(activity, design.titleFont)
        }
        if (design.subTitleFont > 0) {
            subTitle?.typeface = ResourcesCompat.getFont(activity, design.subTitleFont)
        }
        if (design.renewDescriptionTextColor != null) {
            renewDescription?.setTextColor(design.renewDescriptionTextColor!!.toInt())
        }

    }

    /**
     * Adds one inflated TextView per feature string, with the check icon at its start, 10dp side
     * margins and, if configured, the feature text color. A null features list adds nothing.
     */
    private fun addFeatures(featuresWrapper: LinearLayout, design: SubscriptionDesignConfiguration) {
        val textColor = if (design.featureTextColor != null) design.featureTextColor!!.toInt() else null
        if (design.features != null) {
            for (feature in design.features!!) {
                val textView =
                    layoutInflater.inflate(R.layout.subs_text_feature, null) as TextView
                textView.text = feature
                textView.setCompoundDrawablesWithIntrinsicBounds(design.checkIcon, null, null, null)
                val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                val margin = MymUtils.dpToPx(activity, 10f).toInt()
                params.setMargins(margin, 0, margin, 0)
                featuresWrapper.addView(textView, params)
                textColor?.let { textView.setTextColor(it) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onPackagesReceived(packages: List<Package>?) {
        // A null list leaves the button disabled. An empty list still enables it, but the
        // selectedPackage check below may then return before any price is shown.
        if (packages == null) {
            return
        }
        continueBtn?.alpha = 1f
        continueBtn?.isClickable = true
        // The product list is filled only when there is a choice; with one package, only the price
        // texts show.
        if (packages.size > 1) {
            products?.let {
                val adapter = ProductAdapter(context, helper)
                adapter.addPackages(packages)
                it.adapter = adapter
            }
        }
        val p = helper.selectedPackage ?: return

        price?.let {
            it.visibility = View.VISIBLE
            it.text = p.product.price.formatted
        }
        pricePerPeriod?.let {
            it.visibility = View.VISIBLE
            it.text =
                p.product.price.formatted + " / " + ProductPeriod.getPeriodString(activity, p.packageType)
        }
        period?.let {
            it.visibility = View.VISIBLE
            it.text = ProductPeriod.getPackageTypeString(activity, p.packageType)
        }
    }

    /**
     * Does nothing in release builds, so the button stays disabled and msg is ignored. Debug
     * builds get fake annual packages so the layout can be checked.
     */
    override fun onError(msg: String?) {
        if (!MymUtils.isDebugApk(context)) {
            return
        }
        val packageType = PackageType.ANNUAL
        val testPackages = arrayOf<TestPackage>(
            TestPackage(packageType, Price("\$ 10", 133, "USD")),
            TestPackage(packageType, Price("\$ 10", 133, "USD")),
        )
        val testPackageList: MutableList<TestPackage> = mutableListOf(*testPackages)
        // The first test package is preselected, so the null check below only guards the type.
        helper.selectedTestPackage = testPackageList[0]
        continueBtn?.alpha = 1f
        continueBtn?.isClickable = true
        // Unlike onPackagesReceived, the adapter is set even though both test entries are the
        // same.
        products?.let {
            val adapter = ProductAdapter(context, helper)
            adapter.addTestPackages(testPackageList)
            it.adapter = adapter
        }
        val p = helper.selectedTestPackage ?: return

        price?.let {
            it.visibility = View.VISIBLE
            // Assumes every test package carries an mPrice; a null one throws here.
            it.text = p.product.mPrice!!.formatted
        }
        pricePerPeriod?.let {
            it.visibility = View.VISIBLE
            it.text =
                p.product.mPrice!!.formatted + " / " + ProductPeriod.getPeriodString(activity, p.packageType)
        }
        period?.let {
            it.visibility = View.VISIBLE
            it.text = ProductPeriod.getPackageTypeString(activity, p.packageType)
        }
    }

    override fun show() {
        // Overridden so the dialog cannot open without a tag; this call never displays it.
        Log.e(TAG, "please use show(tag) method")
    }

    fun show(tag: String) {
        // The tag is stored before super.show(), which runs onCreate on the first show, so any
        // later purchase click has it.
        this.tag = tag
        super.show()
    }

    /**
     * Receives the purchase result started by the continue button; null or false shows a generic
     * error and keeps the dialog open.
     */
    override fun onStatusChanged(success: Boolean?) {
        if (success != null && success) {
            Toast.makeText(
                activity,
                activity.getString(R.string.subs_you_can_use_premium_features),
                Toast.LENGTH_LONG
            ).show()
            dismiss()
        } else {
            Toast.makeText(activity, activity.getString(R.string.subs_something_went_wrong), Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun addComments(commentsViewPager: ViewPager2, comments: Array<out StoreComment>) {
        val commentPagerAdapter = CommentPagerAdapter(
            activity as FragmentActivity,
            comments,
            helper.design?.commentCardBgColor
        )
        commentsViewPager.adapter = commentPagerAdapter
        // Keeping one neighbor page laid out on each side lets the next card peek in.
        commentsViewPager.offscreenPageLimit = 1
        val nextItemVisibleWidth = activity.resources.getDimension(R.dimen.subs_viewpager_next_item_visible)
        val currentItemOffset = activity.resources.getDimension(R.dimen.subs_viewpager_current_item_horizontal_margin)
        val pageWidth = nextItemVisibleWidth + currentItemOffset
        // Each page shifts left by the peek width plus the margin times its position. With a 40px
        // peek and a 20px margin, the page at position 1 moves -60px, the current page at 0 stays
        // put, and the page at -1 moves +60px.
        val offsetPx = -pageWidth
        commentsViewPager.setPageTransformer { page: View, position: Float ->
            page.translationX = offsetPx * position
        }
        commentsViewPager.addItemDecoration(
            HorizontalItemDecoration(
                activity,
                R.dimen.subs_viewpager_current_item_horizontal_margin
            )
        )
        // The dots are bound after the adapter is set, so they know the page count.
        dots?.setViewPager2(commentsViewPager)
    }

    /**
     * The listener is handed to SubscriptionUtils, not stored on the dialog; returning this allows
     * chaining before show(tag).
     */
    fun setSubscriptionListener(listener: SubscriptionListener): SubscriptionDialog {
        SubscriptionUtils.setListener(listener)
        return this
    }
}
