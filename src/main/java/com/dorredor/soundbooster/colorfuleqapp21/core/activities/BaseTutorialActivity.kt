/*
 * Runs a paged onboarding screen whose pages, design, interstitial adapter and revenue listener
 * come from a subclass. A remote-config count limits how many pages are shown, and a single button
 * either advances or finishes. onCreate picks a layout by remote config and may ask for
 * notification permission first. It then calls initView, which builds the pager, and initAds,
 * which loads a native ad from the intent and builds an interstitial helper. setPage runs on every
 * page change and sets the button text, loader and warning visibility, background, native wrapper
 * and, in STORY mode, a countdown that fills a progress bar and auto-advances. The last page stays
 * locked behind the loader until enableNavigation runs.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.agrawalsuneet.dotsloader.loaders.LinearDotsLoader
import com.dorredor.soundbooster.colorfuleqapp21.apputils.SharedPrefUtils
import com.dorredor.soundbooster.colorfuleqapp21.base.R
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelper
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelperBuilder
import com.dorredor.soundbooster.colorfuleqapp21.core.Adapter
import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleAdConfig
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils
import com.dorredor.soundbooster.colorfuleqapp21.core.RevenueListener
import com.dorredor.soundbooster.colorfuleqapp21.core.adapters.TutorialPagerAdapter
import com.dorredor.soundbooster.colorfuleqapp21.core.configurations.TutorialDesignConfiguration
import com.dorredor.soundbooster.colorfuleqapp21.core.configurations.TutorialPage
import com.dorredor.soundbooster.colorfuleqapp21.core.configurations.TutorialType
import com.dorredor.soundbooster.colorfuleqapp21.utils.FirebaseUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * The abstract members getDesign, tutorialPages and intersAdapter are read inside initView and
 * initAds, so subclasses must have them usable while onCreate is still running.
 */
abstract class BaseTutorialActivity : AppCompatActivity() {

    /**
     * Page number starting at 1, unlike ViewPager2's currentItem which starts at 0; setPage only
     * stores values in 1..pageCount.
     */
    private var currentPage = 1

    private lateinit var pages: List<TutorialPage>

    /**
     * Seconds per story page; startProgress uses it for both the total duration (3000 ms) and the
     * tick interval (30 ms), giving about 100 ticks.
     */
    private val STORY_PASS_PAGE_TIME = 3L
    /**
     * Number of pages actually shown; it stays 0 until initView reads it from remote config.
     */
    private var pageCount = 0

    private var loading: LinearDotsLoader? = null
    private var dotsIndicator: DotsIndicator? = null
    private var warning: TextView? = null

    private lateinit var viewPager: ViewPager2
    private var progressLayout: LinearLayout? = null

    private lateinit var pageContainer: LinearLayout
    private lateinit var button: MaterialButton
    private lateinit var buttonLayout: LinearLayout
    private lateinit var buttonContainer: FrameLayout

    private var background: ImageView? = null
    lateinit var nativeContainer: LinearLayout
    private lateinit var nativeWrapper: LinearLayout

    private var nativeAd: ModuleAdConfig? = null
    private var inters: AdHelper? = null

    private var pagerAdapter: TutorialPagerAdapter? = null

    private lateinit var design: TutorialDesignConfiguration

    /**
     * While false, the last page hides the button and shows the loader; enableNavigation flips it.
     */
    private var navigationEnabled = false

    private var timer: CountDownTimer? = null

    private lateinit var root: LinearLayout

    private var mainActivity: Class<*>? = null

    private lateinit var configs: RemoteConfigHelper.Configs

    private val TAG = "MYM_Base_Tutorial"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (RemoteConfigHelper.getConfigs().getBoolean("tutorial_without_native")) {
            setContentView(R.layout.activity_base_tutorial_without_native)
        } else {
            setContentView(R.layout.activity_base_tutorial)
        }

        FirebaseUtils.sendEvent(this, "tutorial_started")
        configs = RemoteConfigHelper.getConfigs()

        // With "before_tut", views and ads are set up only after the permission result arrives,
        // whether granted or not.
        val b = RemoteConfigHelper.getConfigs().getString("notif_permission") == "before_tut"
        if (b) {
            val listener = object : MymPermissionUtils.MymPermissionListener {
                override fun onPermissionResult(isGranted: Boolean) {
                    initView()
                    initAds()
                }
            }
            MymPermissionUtils.checkPostNotificationPermission(this, listener, false)
        } else {
            initView()
            initAds()
        }

        // Back steps to the previous page; on the first page it is consumed and does nothing, so
        // back never leaves the tutorial.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewPager.currentItem == 0) {
                    return
                }
                viewPager.currentItem = viewPager.currentItem - 1
            }
        })
    }

    override fun onDestroy() {
        // Stops the story timer so its onFinish cannot move the pager after destruction.
        timer?.cancel()
        super.onDestroy()
    }

    private fun initView() {
        dotsIndicator = findViewById(R.id.tutorial_dots_indicator)
        pageContainer = findViewById(R.id.tutorial_page_container)
        viewPager = findViewById(R.id.tutorial_page_view_pager)
        background = findViewById(R.id.tutorial_page_background)
        button = findViewById(R.id.tutorial_button)
        buttonLayout = findViewById(R.id.tutorial_button_layout)
        buttonContainer = findViewById(R.id.tutorial_button_container)
        warning = findViewById(R.id.tutorial_warning)
        loading = findViewById(R.id.tutorial_loading)
        nativeContainer = findViewById(R.id.tutorial_native_container)
        nativeWrapper = findViewById(R.id.tutorial_native_wrapper)
        root = findViewById(R.id.tutorial_root)

        button.setOnClickListener {
            // currentItem starts at 0: with pageCount 4, a press on item 3 gives 4 >= 4 and
            // finishes, while earlier items advance.
            if (viewPager.currentItem + 1 >= pageCount) {
                finishTutorial()
            } else {
                viewPager.currentItem = viewPager.currentItem + 1
            }
        }

        design = getDesign()
        design.setButton(button)
        // Reorders views by remote config before the story progress row is inserted at index 0
        // above them.
        changeButtonLocation()

        if (design.getTutorialType() == TutorialType.STORY) {
            addStoryProgressBars()
        }
        configureLoading()

        val ds = design.backgroundDrawable
        if (ds != null) root.background = ds
        // The text colour is applied only when the design reports a positive resource id.
        if (design.getNextButtonTextColorRes() > 0) button.setTextColor(design.getNextButtonTextColor())

        pages = tutorialPages
        pageCount = configs.getLong("tutorial_page_count").toInt()

        // Example: a config value of 5 with 3 pages gives 3; a value of 0 also means all pages.
        if (pageCount > pages.size || pageCount == 0) pageCount = pages.size

        // Computed before initPager and the first setPage so the first page can already hide the
        // native wrapper.
        pagesWithoutNative = getPagesWithoutNative()
        initPager()
        setPage(currentPage)
    }

    private var pagesWithoutNative: List<Int>? = null

    /**
     * Splits the config on underscores into page numbers starting at 1, e.g. "2_4" gives [2, 4];
     * pieces that MymUtils.isInteger rejects are skipped.
     */
    private fun getPagesWithoutNative(): List<Int> {
        val disabledPages: MutableList<Int> = ArrayList()
        val noAdPages = configs.getString("tutorial_pages_no_ad")

        val split = noAdPages.split("_")
        for (p in split) {
            if (MymUtils.isInteger(p)) {
                disabledPages.add(p.toInt())
            }
        }

        return disabledPages
    }

    private fun initAds() {
        // API 33 added the typed getSerializableExtra; older versions use the untyped call with a
        // safe cast, so a wrong type yields null.
        nativeAd = intent
            ?.let {
                if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra("tutorial_native", ModuleAdConfig::class.java)
                else it.getSerializableExtra("tutorial_native") as? ModuleAdConfig
            }

        val n = nativeAd
        if (n != null) n.loadNative(this, nativeContainer) else Log.d(TAG, "native not found")

        mainActivity = intent
            ?.let {
                if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra("main_activity", Class::class.java)
                else it.getSerializableExtra("main_activity") as? Class<*>
            }
        // Seconds become milliseconds, e.g. 8 gives 8000; an unset 0 falls back to 15 s.
        var timeoutMil = configs.getLong("s2_timeout") * 1000

        if (timeoutMil == 0L) timeoutMil = 15000

        // With an adapter, navigation unlocks on whichever comes first: ad finished, all
        // initialized, or the delayed fallback below. Without an adapter it is unlocked at once.
        intersAdapter?.let {
            inters = AdHelperBuilder(this)
                .add(it.withTimeout(timeoutMil.toInt()))
                .thenStart(MymUtils.intentTransfer(this, mainActivity))
                .impressionListener { position, adapterClass, placeName, revenue ->
                    revenueListener?.revenue(revenue)
                }
                .listener(object : AdHelper.AAdapterListener() {
                    override fun finished(
                        activity: Activity,
                        position: Int,
                        adapterClass: Class<out Adapter>,
                        adInitialized: Boolean,
                        adLoaded: Boolean
                    ) {
                        super.finished(activity, position, adapterClass, adInitialized, adLoaded)
                        enableNavigation()
                        FirebaseUtils.sendEvent(this@BaseTutorialActivity, "home_started")
                    }

                    override fun initializedAll(list: List<Boolean>) {
                        super.initializedAll(list)
                        enableNavigation()
                    }
                }).build()
            // Fallback that unlocks the last page even if no ad callback arrives; repeated
            // enableNavigation calls only reassign the same flag and visibility.
            Handler(Looper.getMainLooper()).postDelayed({ enableNavigation() }, timeoutMil)
        } ?: run {
            Log.d(TAG, "adapter not found")
            navigationEnabled = true
        }
    }

    abstract val intersAdapter: Adapter?

    open fun finishTutorial() {
        FirebaseUtils.sendEvent(this, "tutorial_finished")
        // Stores the finish time in preferences named after the package.
        SharedPrefUtils(getSharedPreferences(application.packageName, MODE_PRIVATE))
            .setLong("tutorial_last", System.currentTimeMillis())

        // Only logs; execution continues with a null class.
        mainActivity ?: Log.e(TAG, "main activity not found")
        // When an interstitial helper exists, it shows the ad and was built with thenStart to open
        // the main activity afterwards. If inters is null or the chain yields null, the main
        // activity starts directly.
        inters?.setTag("inters_tut")?.show()
            ?: run {
                startActivity(MymUtils.intentTransfer(this, mainActivity))
                finish()
            }
    }

    abstract fun getDesign(): TutorialDesignConfiguration

    abstract val revenueListener: RevenueListener?

    abstract val tutorialPages: List<TutorialPage>

    private fun initPager() {
        // Only the first pageCount pages reach the adapter; pages keeps the full list for indexing
        // in setPage.
        pagerAdapter = TutorialPagerAdapter(
            supportFragmentManager,
            lifecycle,
            pages.take(pageCount)
        )
        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Converts the position, which starts at 0, to a page number starting at 1.
                setPage(position + 1)
            }
        })
        dotsIndicator?.setViewPager2(viewPager)
        // The first child of ViewPager2 is its internal RecyclerView; turning off overscroll
        // removes the edge glow.
        val recyclerView = viewPager.getChildAt(0)
        if (recyclerView is RecyclerView) recyclerView.overScrollMode =
            RecyclerView.OVER_SCROLL_NEVER
    }

    private fun setPage(page: Int) {
        // Cancelled on every call so at most one story timer runs, even when the page number is
        // out of range.
        timer?.cancel()
        if (page in 1..pageCount) {
            currentPage = page

            val isLastPage = pageCount == page
            val isCurrentPageInStory = design.getTutorialType() == TutorialType.STORY
            // Example with 3 pages per story and 7 pages: page 2 gets Continue, page 3 (end of a
            // story) gets Next, page 7 gets Start.
            val continueTutorial = isCurrentPageInStory && !isLastPage && currentPage % design.getPagePerStory() != 0

            val buttonTextRes = if (continueTutorial) R.string.design_continue else if (isLastPage) R.string.design_start else R.string.design_next

            button.setText(buttonTextRes)
            val withoutNativePage =
                RemoteConfigHelper.getConfigs().getBoolean("tutorial_without_native")
            // Both branches treat the loader and button the same; without the native layout the
            // warning always stays hidden.
            if (withoutNativePage) {
                loading?.visibility = if (isLastPage && !navigationEnabled) View.VISIBLE else View.GONE
                button.visibility = if (isLastPage && !navigationEnabled) View.INVISIBLE else View.VISIBLE
                warning?.visibility = View.INVISIBLE
            } else {
                loading?.visibility =
                    if (isLastPage && !navigationEnabled) View.VISIBLE else View.GONE
                button.visibility =
                    if (isLastPage && !navigationEnabled) View.INVISIBLE else View.VISIBLE
                warning?.visibility = if (isLastPage) View.INVISIBLE else View.VISIBLE
            }

            val tutorialPage = pages[page - 1]
            if (design.useImageAsBackground()) background?.setImageResource(tutorialPage.imageRes)

            // When set, backgroundRes overrides the image applied just above.
            tutorialPage.backgroundRes?.let { background?.setImageResource(it) }

            // The remote-config list decides first; a non-empty design list replaces that decision
            // entirely.
            nativeWrapper.visibility = if (pagesWithoutNative?.contains(currentPage) == true) View.GONE else View.VISIBLE
            design.getWithoutNativePages()?.let {
                if (it.isNotEmpty()) {
                    nativeWrapper.visibility = if (currentPage in it) View.GONE else View.VISIBLE
                }
            }

            if (design.getTutorialType() == TutorialType.STORY) startProgress()
        }
    }

    private fun startProgress() {
        // Example with 3 per story: page 5 gives index 1, so bar 0 is full and bars 1 and 2 start
        // empty.
        val pIndex = (currentPage - 1) % design.getPagePerStory()
        val childAt = progressLayout?.getChildAt(pIndex) as LinearProgressIndicator

        for (i in 0 until design.getPagePerStory()) {
            val progress = progressLayout?.getChildAt(i) as LinearProgressIndicator
            progress.progress = if (pIndex <= i) 0 else 100
        }

        timer = object : CountDownTimer(STORY_PASS_PAGE_TIME * 1000, STORY_PASS_PAGE_TIME * 10) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // millisUntilFinished / 3 / 10 is ms / 30, e.g. 1500 ms left gives 100 - 50 = 50.
                val progress = 100 - millisUntilFinished / STORY_PASS_PAGE_TIME / 10
                childAt.progress = progress.toInt()
            }

            override fun onFinish() {
                if (currentPage % design.getPagePerStory() != 0) { // pass only just some items ( other will start manually )
                    // Never moves past the last shown page.
                    if (viewPager.currentItem + 1 < pageCount) {
                        viewPager.currentItem = viewPager.currentItem + 1
                    }
                }
            }
        }.apply { start() }
    }

    /**
     * Builds one bar per page in a story and puts the row at the top of pageContainer.
     */
    private fun addStoryProgressBars() {
        progressLayout = LinearLayout(this)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        progressLayout!!.orientation = LinearLayout.HORIZONTAL
        progressLayout!!.layoutParams = params
        val dim10 = MymUtils.dpToPx(this, 5F).toInt()
        progressLayout!!.setPadding(dim10, dim10, dim10, dim10)
        for (i in 1..design.getPagePerStory()) {
            progressLayout!!.addView(createProgressIndicator())
        }
        pageContainer.addView(progressLayout, 0)
    }

    @SuppressLint("RtlHardcoded")
    private fun changeButtonLocation() {
        val location = configs.getString("tutorial_button_location")
        // For top locations the order becomes button row, then pager, then the remaining children.
        if (location == "top_right" || location == "top_left") {
            pageContainer.removeView(buttonLayout)
            pageContainer.addView(buttonLayout, 0)

            pageContainer.removeView(viewPager)
            pageContainer.addView(viewPager, 1)
        }
        // For left locations the button goes first in its row, and the warning is right-aligned to
        // sit opposite it.
        if (location == "bottom_left" || location == "top_left") {
            buttonLayout.removeView(buttonContainer)
            buttonLayout.addView(buttonContainer, 0)
            warning?.gravity = Gravity.RIGHT
        }
    }

    private fun configureLoading() {
        loading?.setSelectedColor(design.getNextButtonColor())
        val color1 = design.getNextButtonColor()
        // Alphas of 66 and 33 out of 255 give two fainter shades of the button colour.
        loading?.setFirstShadowColor(ColorUtils.setAlphaComponent(color1, 66))
        loading?.setSecondShadowColor(ColorUtils.setAlphaComponent(color1, 33))
    }

    private fun createProgressIndicator(): LinearProgressIndicator {
        val progressIndicator = LinearProgressIndicator(this)
        progressIndicator.trackCornerRadius = 100
        progressIndicator.max = 100

        val params = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Width 0 with weight 1 splits the row equally among all bars.
        params.weight = 1f
        // Raw pixels, not converted from dp.
        params.setMargins(20, 20, 20, 20) // itemSpace
        progressIndicator.layoutParams = params
        progressIndicator.setIndicatorColor(design.getProgressBarIndicatorColor())

        val color = design.getProgressBarBgColor()
        progressIndicator.setBackgroundColor(color)
        return progressIndicator
    }

    private fun enableNavigation() {
        Log.d(TAG, "navigationEnabled")
        navigationEnabled = true

        // Only the last page needs an immediate change; on other pages setPage reads the flag when
        // the last page is reached.
        if (currentPage == pageCount) {
            loading?.visibility = View.GONE
            button.visibility = View.VISIBLE
        }
    }
}
