/*
 * Wraps the RevenueCat Purchases SDK for one "premium" entitlement and mirrors the result into
 * SubscriptionUtils. The constructor configures the SDK, links the Adjust ad id, and starts both
 * an offering fetch and an entitlement check. Fetched packages are cached in availablePackages
 * with the priciest one preselected, and purchase buys whatever selectedPackage holds at call
 * time. The purchase, restore and check paths each derive the same boolean from the entitlement's
 * isActive flag. showDialog allows only one open dialog, and it reports to its caller through a
 * listener that fires at most once.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase

import admost.sdk.base.AdMost
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import com.adjust.sdk.Adjust
import com.dorredor.soundbooster.colorfuleqapp21.adjust.MymAdjust
import com.dorredor.soundbooster.colorfuleqapp21.core.BaseSubsHelper
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils
import com.dorredor.soundbooster.colorfuleqapp21.purchase.dialog_premium.PremiumDialog
import com.dorredor.soundbooster.colorfuleqapp21.purchase.dialog_premium.PremiumMenu
import com.dorredor.soundbooster.colorfuleqapp21.utils.subscription.SubscriptionListener
import com.dorredor.soundbooster.colorfuleqapp21.utils.subscription.SubscriptionUtils
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

/**
 * sdkKeyRes is a string resource id, resolved once through the application context so the helper
 * holds no Activity.
 */
class SubscriptionHelper(app: Application, sdkKeyRes: Int) : BaseSubsHelper() {
    private val TAG = "MYM_Subscription"

    /**
     * Stays null until setDialogDesign is called; only this class can assign it.
     */
    internal var design: SubscriptionDesignConfiguration? = null
        private set

    /**
     * Non-null only while a subscription dialog is open; showDialog refuses to open a second one,
     * and the dismiss listener clears this field.
     */
    private var dialog: SubscriptionDialog? = null
    private var sdkKey: String
    private var context: Context

    private val PREMIUM_ENTITLEMENT_ID = "premium"
    private var offeringName: String? = null

    /**
     * Acts as a cache: once it is non-null, queryPackages hands it back without calling
     * getOfferings again.
     */
    internal var availablePackages: List<Package>? = null
    /**
     * Set by every successful offering fetch to the highest-priced package; purchase reads it both
     * before buying and again inside the completion callback.
     */
    internal var selectedPackage: Package? = null
    internal var selectedTestPackage: TestPackage? = null

    init {
        context = app.applicationContext
        sdkKey = context.getString(sdkKeyRes)
        Purchases.logLevel = LogLevel.DEBUG
        // configure has to run before any Purchases.sharedInstance access below, since the shared
        // instance only exists after configuration.
        Purchases.configure(PurchasesConfiguration.Builder(context, sdkKey).build())
        Purchases.sharedInstance.collectDeviceIdentifiers()
        // The Adjust ad id can still be null this early; the attribution listener below sends it
        // to RevenueCat once Adjust reports one.
        if (Adjust.getAdid() != null)
            Purchases.sharedInstance.setAdjustID(Adjust.getAdid())
        if (MymAdjust.getConfig() != null)
            MymAdjust.getConfig().setOnAttributionChangedListener {
                Purchases.sharedInstance.collectDeviceIdentifiers()
                Purchases.sharedInstance.setAdjustID(it.adid)
            }
        // Warms the package cache at start-up; offeringName is still null here, so this fetch
        // always targets the current offering.
        queryPackages(null)
        // Passing null also clears any listener previously stored in SubscriptionUtils.
        checkSubscription(null)
    }

    private fun queryCurrentPackages(listener: PackageReceivedListener?) {
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onError(error: PurchasesError) {
                logError(error.message)
                listener?.onError(error.message)
            }

            override fun onReceived(offerings: Offerings) {
                val currentOffering = offerings.current
                // With no current offering, only a log line is written, and the listener gets
                // neither onPackagesReceived nor onError.
                if (currentOffering == null) {
                    logError("null current")
                } else {
                    availablePackages = currentOffering.availablePackages
                    // preselect the most expensive package
                    selectedPackage = availablePackages?.maxBy { it.product.price.amountMicros }
                    logInfo("${currentOffering.availablePackages.size} package(s) available")
                    listener?.onPackagesReceived(currentOffering.availablePackages)
                }
            }
        })
    }

    private fun queryPackagesByOfferingName(offeringName: String, listener: PackageReceivedListener?) {
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onError(error: PurchasesError) {
                logError(error.message)
                listener?.onError(error.message)
            }

            override fun onReceived(offerings: Offerings) {
                // When no offering with this name exists, the listener is not called either.
                if (offeringName.isNullOrBlank()) {
                    logError("null offeringName")
                } else {
                    val currentOffering = offerings.getOffering(offeringName)
                    if (currentOffering == null) {
                        logError("null offering")
                    } else {
                        availablePackages = currentOffering.availablePackages
                        // preselect the most expensive package
                        selectedPackage = availablePackages?.maxBy { it.product.price.amountMicros }
                        logInfo("${currentOffering.availablePackages.size} package(s) available")
                        listener?.onPackagesReceived(availablePackages!!)
                    }
                }
            }
        })
    }

    /**
     * Reports the purchase to AdMost with the store's original JSON and signature, the price in
     * micros, the currency, the caller's tag as a one-element array, and a debug-build flag.
     */
    private fun trackIAP(activity: Activity, product: StoreProduct, tag: String, transaction: StoreTransaction) {
        transaction.also {
            AdMost.getInstance().trackIAP(it.originalJson.toString(), it.signature,
                    product.price.amountMicros, product.price.currencyCode, listOf(tag).toTypedArray(),
                    MymUtils.isDebugApk(activity))
        }
    }

    private fun completePurchase(activity: Activity, pack: Package, listener: SubscriptionListener?, tag: String,
                                 storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        // Tracking runs before the entitlement check, so a completed store transaction is reported
        // even if the entitlement turns out inactive.
        trackIAP(activity, pack.product, tag, storeTransaction)
        // The lookup is null when the customer was never granted "premium"; it can also be present
        // but expired, hence the separate isActive test.
        val isPremium = customerInfo.entitlements[PREMIUM_ENTITLEMENT_ID]
        if (isPremium != null) {
            if (isPremium.isActive) {
                logInfo("entitlement is active")
                SubscriptionUtils.setSubscriptionStatus(true)
                listener?.onStatusChanged(true)
                return
            }
        }

        logError("entitlement is null or inactive")
        SubscriptionUtils.setSubscriptionStatus(false)
        listener?.onStatusChanged(false)
    }

    /**
     * Receives the outcome of queryPackages; on a cache hit, onPackagesReceived is called
     * synchronously inside queryPackages.
     */
    interface PackageReceivedListener {
        fun onPackagesReceived(packages: List<Package>?)
        fun onError(message: String?)
    }

    override fun checkSubscription(listener: SubscriptionListener?) {
        // Replaces whatever listener SubscriptionUtils held before, including with null.
        SubscriptionUtils.setListener(listener)
        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                Log.e(TAG, error.message)
                // A failed lookup is stored as "not subscribed", the same as an inactive
                // entitlement.
                SubscriptionUtils.setSubscriptionStatus(false)
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                val isPremium = customerInfo.entitlements[PREMIUM_ENTITLEMENT_ID]
                SubscriptionUtils.setSubscriptionStatus(isPremium != null && isPremium.isActive)
            }
        })
    }

    internal fun purchase(activity: Activity, listener: SubscriptionListener?, tag: String) {
        // With no fetch finished yet, the call returns silently and the listener hears nothing.
        if (selectedPackage == null) {
            logError("no selected package")
            return
        }

        Purchases.sharedInstance.purchase(PurchaseParams.Builder(activity, selectedPackage!!).build(),
                object : PurchaseCallback {
                    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                        logInfo("purchase completed")
                        completePurchase(activity, selectedPackage!!, listener, tag, storeTransaction, customerInfo)
                    }

                    override fun onError(error: PurchasesError, userCancelled: Boolean) {
                        logError(error.message)
                        // Both a user cancel and a real failure report false, and unlike restore,
                        // this path leaves the stored status in SubscriptionUtils unchanged.
                        listener?.onStatusChanged(false)
                    }
                })
    }

    /**
     * Order is cache first, then the named offering, then the current offering; for example, after
     * setOfferingName("x"), the named offering is queried only while no packages are cached yet.
     */
    internal fun queryPackages(listener: PackageReceivedListener?) {
        if (availablePackages != null) {
            listener?.onPackagesReceived(availablePackages!!)
        } else if (!offeringName.isNullOrBlank()) {
            queryPackagesByOfferingName(offeringName!!, listener)
        } else {
            queryCurrentPackages(listener)
        }
    }

    internal fun restore(listener: SubscriptionListener?) {
        // Restoring asks the store for past purchases, and the entitlement is then read exactly as
        // in completePurchase.
        Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                logError(error.message)
                SubscriptionUtils.setSubscriptionStatus(false)
                listener?.onStatusChanged(false)
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                var isPremium = customerInfo.entitlements[PREMIUM_ENTITLEMENT_ID]
                if (isPremium != null) {
                    if (isPremium.isActive) {
                        logInfo("subscription restored")
                        SubscriptionUtils.setSubscriptionStatus(true)
                        listener?.onStatusChanged(true)
                        return
                    }
                }

                logInfo("user has no subscription")
                SubscriptionUtils.setSubscriptionStatus(false)
                listener?.onStatusChanged(false)
            }
        })
    }

    /**
     * Returns this, so the setters can be chained right after construction.
     */
    fun setDialogDesign(designConfiguration: SubscriptionDesignConfiguration): SubscriptionHelper {
        design = designConfiguration
        return this
    }

    fun setOfferingName(offeringName: String): SubscriptionHelper {
        this.offeringName = offeringName
        return this
    }

    fun showDialog(activity: Activity, tag: String, listener: SubscriptionListener?) {
        if (dialog != null) return
        // Already-subscribed users get no dialog, and the listener is not called at all.
        if (SubscriptionUtils.hasSubscribed()) return
        val answer = answerOnce(listener)
        dialog = SubscriptionDialog(activity, this).setSubscriptionListener(answer)

        // Dismissal always answers with the current stored status; if a purchase or restore
        // already answered, answerOnce drops this second call.
        dialog?.setOnDismissListener {
            dialog = null
            answer.onStatusChanged(SubscriptionUtils.hasSubscribed())
        }
        dialog?.show(tag)
    }

    /**
     * Same as the other overload, except that the caller's dismiss listener runs after the status
     * answer.
     */
    fun showDialog(activity: Activity, tag: String, listener: SubscriptionListener?, dismissListener: DialogInterface.OnDismissListener) {
        if (dialog != null) return
        if (SubscriptionUtils.hasSubscribed()) return
        val answer = answerOnce(listener)
        dialog = SubscriptionDialog(activity, this).setSubscriptionListener(answer)

        dialog?.setOnDismissListener {
            dialog = null
            answer.onStatusChanged(SubscriptionUtils.hasSubscribed())
            dismissListener.onDismiss(it)
        }
        dialog?.show(tag)
    }

    /**
     * The caller of showDialog hears back once: with the first status reported while the dialog
     * is open, or else with the status when it closes.
     */
    private fun answerOnce(listener: SubscriptionListener?): SubscriptionListener {
        // The flag is captured by the returned lambda, so each showDialog call gets its own
        // one-shot gate.
        var answered = false
        return SubscriptionListener {
            if (!answered) {
                answered = true
                listener?.onStatusChanged(it)
            }
        }
    }

    /**
     * This dialog has neither the single-dialog guard nor the subscription check that showDialog
     * applies.
     */
    fun showPremiumDialog(activity: Activity, vararg menu: PremiumMenu) {
        PremiumDialog(activity, this).setPremiumFeatures(*menu).show()
    }

    private fun logError(message: String?) = Log.e(TAG, message)
    private fun logInfo(message: String) = Log.e(TAG, message)

}
