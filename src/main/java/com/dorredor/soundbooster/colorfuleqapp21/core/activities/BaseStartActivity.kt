/*
 * Drives a splash screen that sets up remote config and the ad SDK, then walks a fixed chain
 * before leaving for the tutorial or main activity. The chain runs init, initAdMost, an optional
 * notification permission prompt, the subscription check, optional Google consent, and finally
 * runAfterAskConsent, and each step starts from the previous one's callback. Subclasses supply the
 * design, the target activities, the ad loaders, the revenue listeners and the SDK init. When
 * interstitials are enabled, an AdHelper shows one and then starts the next activity; otherwise
 * the activity navigates after a fixed delay. The next activity receives the tutorial native ad
 * config and the main activity class as extras.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.dorredor.soundbooster.colorfuleqapp21.apputils.SharedPrefUtils
import com.dorredor.soundbooster.colorfuleqapp21.base.R
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelper
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelperBuilder
import com.dorredor.soundbooster.colorfuleqapp21.core.Adapter
import com.dorredor.soundbooster.colorfuleqapp21.core.BaseSubsHelper
import com.dorredor.soundbooster.colorfuleqapp21.core.GoogleConsentUtils
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils
import com.dorredor.soundbooster.colorfuleqapp21.core.NativeLoader
import com.dorredor.soundbooster.colorfuleqapp21.core.RevenueListener
import com.dorredor.soundbooster.colorfuleqapp21.core.configurations.StartDesignConfiguration
import com.dorredor.soundbooster.colorfuleqapp21.core.configurations.TutorialAdConfig
import com.dorredor.soundbooster.colorfuleqapp21.utils.FirebaseUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.NotificationUtils
import com.dorredor.soundbooster.colorfuleqapp21.utils.subscription.SubscriptionListener
import com.dorredor.soundbooster.colorfuleqapp21.utils.subscription.SubscriptionUtils
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.analytics.FirebaseAnalytics

abstract class BaseStartActivity : AppCompatActivity() {
    private val TAG = "MYM_Base_Start"
    /**
     * Tutorial or main activity, chosen in runAfterAskConsent and used by both navigation paths.
     */
    private var nextClass: Class<*>? = null
    /**
     * Latch so the post-subscription flow runs once, even if the subscription listener fires
     * repeatedly.
     */
    private var runAfterPurchase = false
    /**
     * Set only when a native loader with an enable key exists; otherwise null is passed as the
     * tutorial_native extra.
     */
    private var tutorialAdConfig: TutorialAdConfig? = null
    private var initCompleted = false
    /**
     * Main-looper handler holding the delayed navigation, cleared in onDestroy.
     */
    private val delayHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned only when the design provides a non-zero loading color.
     */
    private lateinit var loadingIndicator: CircularProgressIndicator


    abstract val design: StartDesignConfiguration
    abstract val tutorialActivity: Class<*>
    abstract val mainActivity: Class<*>
    abstract val subscriptionHelper: BaseSubsHelper?
    abstract val nativeLoader: NativeLoader<*>?
    abstract val nativeRevenueListener: RevenueListener?
    abstract val intersAdapter: Adapter?
    abstract val intersRevenueListener: RevenueListener?

    abstract fun loadNative(nativeLoader: NativeLoader<*>?)
    /**
     * Must invoke the runnable once the ad SDK is ready, since every later startup step is started
     * from it.
     */
    abstract fun initAdMost(runnable: Runnable)
    /**
     * Subclass hook, run right before the next activity is chosen.
     */
    abstract fun runCodeInStart()

    /**
     * Ad SDK init waits for remote config, because later steps read config values such as
     * notif_permission and ask_google_consent.
     */
    private fun init() {
        RemoteConfigHelper.init(this) {
            initAdMost {
                runAfterAdMostInit()
            }

        }
    }

    private fun goToNextActivity() {
        // Keeps the splash on screen for 3000 ms, then starts the next activity and finishes this
        // one.
        delayHandler.postDelayed({
            startActivity(
                MymUtils.intentTransfer(this, nextClass)
                    .putExtra("tutorial_native", tutorialAdConfig)
                    .putExtra("main_activity", mainActivity)
            )
            finish()
        }, 3000)


    }

    /**
     * Subscribers and users with ads disabled skip the tutorial. Otherwise tutorial_frequency
     * picks the rule: none never shows it, once shows it only while tutorial_last is still 0,
     * daily shows it unless tutorial_last falls on today, and any other value shows it.
     */
    private fun hasTutorialEnabled(): Boolean {

        if (SubscriptionUtils.hasSubscribed()) {
            return false
        }
        if (!RemoteConfigHelper.areAdsEnabled()) {
            return false
        }
        return when (RemoteConfigHelper.getConfigs().getString("tutorial_frequency")) {
            "none" -> {
                false
            }

            "once" -> {
                val sp = SharedPrefUtils(
                    getSharedPreferences(
                        application.packageName,
                        MODE_PRIVATE
                    )
                )
                val lastDate = sp.getLong("tutorial_last", 0)
                // A missing key reads as 0, so the tutorial keeps showing until a timestamp is
                // stored.
                lastDate == 0L
            }

            "daily" -> {
                val sp = SharedPrefUtils(
                    getSharedPreferences(
                        application.packageName,
                        MODE_PRIVATE
                    )
                )
                val lastDate = sp.getLong("tutorial_last", 0)
                !MymUtils.isToday(lastDate)
            }

            else -> true
        }

    }

    private fun hideLoading() {
        findViewById<View>(R.id.start_loading_layout).visibility = View.GONE
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_base_start)
        // For a notification launch, logs an event named after its type; for example, type
        // reminder gives reminder_notification_clicked, and a missing type gives
        // null_notification_clicked.
        if (intent.getBooleanExtra("notification_clicked", false)) {
            FirebaseUtils.sendEvent(
                this,
                "${intent.getStringExtra("notification_type")}_notification_clicked"
            )

        }
        initView()
        initCompleted = false
        init()

    }

    private fun initView() {
        findViewById<ImageView>(R.id.start_app_icon).setImageResource(applicationInfo.icon)
        val tv = findViewById<TextView>(R.id.start_app_name)
        applicationInfo.labelRes.let {
            // A label resource of 0 means the label is a plain string, so nonLocalizedLabel is
            // used instead.
            var shownName = if (it == 0) applicationInfo.nonLocalizedLabel.toString() else {
                getString(it)
            }
            tv.text = shownName
            design.run {
                // A zero color, a non-positive size or a non-positive font leaves the layout
                // defaults in place.
                getAppNameColor().let {
                    if (it != 0) {
                        tv.setTextColor(it)
                    }
                }
                if (appNameSizeInDp > 0) {
                    tv.setTextSize(appNameSizeInDp.toFloat())
                }
                if (appNameFont > 0) {
                    tv.typeface = ResourcesCompat.getFont(this@BaseStartActivity, appNameFont)
                }
                tv.isAllCaps = appNameAllCaps

                // Each space becomes a line break, so every word sits on its own line.
                if (appNameLineByLine) {
                    shownName = shownName.replace(" ", "\n")
                    tv.text = shownName
                }

                // Bolds the text before the first line break. For example, Sound Booster split
                // line by line gives index 5, a bold Sound and a plain break plus Booster. When no
                // break sits past index 0, the plain text stays.
                if (appNameFirstWordBold) {
                    val index = shownName.indexOf("\n")
                    if (index > 0) {
                        val part1 = shownName.substring(0, index)
                        val part2 = shownName.substring(index)
                        val sp = SpannableStringBuilder()
                        sp.append(part1, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        sp.append(part2)
                        tv.setText(sp, TextView.BufferType.SPANNABLE);
                    }
                }

            }
        }
        design.getLoadingColor().let {
            if (it != 0) {
                loadingIndicator =
                    findViewById<com.google.android.material.progressindicator.CircularProgressIndicator>(
                        R.id.start_loading_indicator
                    )
                loadingIndicator.setIndicatorColor(it)
            }
        }
        design.getLoadingTextColor().let {
            if (it != 0) {
                findViewById<TextView>(
                    R.id.start_loading_text
                )?.setTextColor(it)
            }
        }
        // Background and bottom images are optional in the layout, and a missing view is simply
        // skipped.
        findViewById<ImageView>(R.id.start_background_image)?.setImageDrawable(design.backgroundDrawable)

            findViewById<ImageView>(R.id.start_bottom_image)?.setImageDrawable(design.getBottomDrawable())
    }

    private fun runAfterAdMostInit() {
        // When the config value is before_tut, the notification permission is requested first, and
        // the flow continues whatever the result.
        if (RemoteConfigHelper.getConfigs().getString("notif_permission") == "before_tut") {
            MymPermissionUtils.checkPostNotificationPermission(
                this,
                object : MymPermissionUtils.MymPermissionListener {
                    override fun onPermissionResult(isOk: Boolean) {
                        runAfterInit()
                    }
                }, false
            )
        } else {
            runAfterInit()
        }
    }

    private fun runAfterInit() {
        NotificationUtils.tryToShow(this)
        // Without a subscription helper, the flow continues directly. With one, it continues on
        // every status report, and runAfterPurchase ignores the repeats.
        subscriptionHelper?.run {
            checkSubscription(object : SubscriptionListener {
                override fun onStatusChanged(status: Boolean?) {
                    Log.d(TAG, "subscription: $status")
                    runAfterPurchase()
                }

            })
        } ?: run {
            Log.d(TAG, "subscription: app has no subscription")
            runAfterPurchase()
        }
    }

    private fun runAfterPurchase() {
        if (runAfterPurchase) {
            return
        }
        runAfterPurchase = true

        if (RemoteConfigHelper.getConfigs().getBoolean("ask_google_consent")) {
            // The consent_done event is logged after runAfterAskConsent in both branches, whether
            // or not a form was shown.
            GoogleConsentUtils.askConsent({
                runAfterAskConsent()
                FirebaseAnalytics.getInstance(this).logEvent("consent_done", null)
            }, this, false)
        } else {
            runAfterAskConsent()
            FirebaseAnalytics.getInstance(this).logEvent("consent_done", null)
        }
    }

    private fun runAfterAskConsent() {
        // Stops when MymUtils reports the context invalid, since the preceding steps finish
        // asynchronously and the activity may be gone.
        if (MymUtils.isContextInvalid(this)) {
            return
        }
        runCodeInStart()
        nextClass = if (!hasTutorialEnabled()) mainActivity else tutorialActivity
        val enableKey = intersAdapter?.getEnableKey()
        // Interstitials run only when ads are on and, if the adapter names an enable key, that
        // config flag is also true; a null key needs only ads on.
        val enabled = RemoteConfigHelper.areAdsEnabled() && (
                enableKey == null
                        || RemoteConfigHelper.getConfigs().getBoolean(enableKey))
        if (enabled) {
            showLoading()
            // s1_timeout is in seconds, so 5 gives 5000 ms, and 0 falls back to 30000 ms.
            var timeout = (RemoteConfigHelper.getConfigs().getLong("s1_timeout") * 1000)

            if (timeout == 0L) {
                timeout = 30000
            }

            if (!RemoteConfigHelper.getConfigs().getBoolean("tutorial_without_native")) {
                // Loads the tutorial native now and forwards its impression revenue to
                // nativeRevenueListener.
                val loader = nativeLoader?.withImpressionListener { _, revenue ->
                    nativeRevenueListener?.revenue(revenue)
                }
                loadNative(loader)

                // The config lets the tutorial screen move this loader's ad into its own layout
                // through changeContainer.
                tutorialAdConfig = loader?.getEnableKey()?.let {
                    TutorialAdConfig(
                        it
                    ) { activity, layout ->
                        loader.changeContainer(activity, layout)
                    }
                }

            }
            // Shows the start interstitial, tagged inters_start, and passes thenStart the same
            // target intent and extras that goToNextActivity builds.
            AdHelperBuilder(this)
                .add(intersAdapter?.withTimeout(timeout.toInt()))
                .impressionListener { _, _, _, revenue ->
                    intersRevenueListener?.revenue(revenue)
                }
                .listener(object : AdHelper.AAdapterListener() {
                    override fun initializedAll(initializedList: List<Boolean?>) {
                        super.initializedAll(initializedList)
                    }

                    override fun finished(
                        activity: Activity,
                        requestCode: Int,
                        whichAdapter: Class<out Adapter?>,
                        successful: Boolean,
                        hasInternet: Boolean
                    ) {
                        super.finished(activity, requestCode, whichAdapter, successful, hasInternet)
                        // Going straight to main skips the tutorial, so its completion events are
                        // sent here instead.
                        if (nextClass == mainActivity) {
                            sendTutorialEventsIfItIsNotEnabled()
                        }
                    }
                })
                .thenStart(
                    MymUtils.intentTransfer(this, nextClass)
                        .putExtra("tutorial_native", tutorialAdConfig)
                        .putExtra("main_activity", mainActivity)
                )
                .build()
                .setTag("inters_start")
                .show()


        } else {
            // No interstitial here, so the spinner is hidden and navigation follows after the
            // fixed delay.
            hideLoading()
            goToNextActivity()
            if (nextClass == mainActivity) {
                sendTutorialEventsIfItIsNotEnabled()
            }

        }

    }

    private fun sendTutorialEventsIfItIsNotEnabled() {
        FirebaseUtils.sendEvent(this, "tutorial_finished")
        FirebaseUtils.sendEvent(this, "home_started")

    }

    private fun showLoading() {
        findViewById<View>(R.id.start_loading_layout).visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Drops the pending delayed navigation so it cannot start an activity after this one is
        // destroyed.
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
