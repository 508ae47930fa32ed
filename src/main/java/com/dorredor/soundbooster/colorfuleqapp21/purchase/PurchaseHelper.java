/*
 * Wraps a Play Billing client for one in-app SKU. The constructor builds the client with this
 * object as its purchase listener and connects at once. A successful setup queries the product
 * details and the purchase history, caches the first result of each and hands it to any waiting
 * listener. purchase launches the billing flow for the cached product. Results arrive in
 * onPurchasesUpdated, which acknowledges purchased items when needed before reporting success,
 * logging an Adjust event and tracking the purchase with AdMost.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase;

import admost.sdk.base.AdMost;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.dorredor.soundbooster.colorfuleqapp21.adjust.MymAdjust;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHelper implements PurchasesUpdatedListener {
    private final String TAG = "MYM_purchase_helper";
    private final Context context;
    private final boolean isDebug;
    /**
     * Resource id of the Adjust event to log on completion; 0 skips the event.
     */
    private final int eventRes;
    private BillingClient billingClient;
    /**
     * Always a one-element list holding the SKU given to the constructor.
     */
    private final List<String> skuList;

    /**
     * Stored only when no product is cached at registration time; see setOnProductListener.
     */
    private OnProductListener onProductlistener;
    /**
     * Replaced by every call to purchase, so only the latest caller gets results.
     */
    private OnPurchaseListener onPurchaseListener;
    private OnActiveProductListener onActiveProductListener;

    /**
     * Set true after a successful setup; nothing in this class sets it back to false.
     */
    private boolean isConnectedStore;
    /**
     * First SkuDetails returned by queryProducts; purchase and purchaseCompleted read it.
     */
    private SkuDetails product;
    private PurchaseHistoryRecord purchase;
    /**
     * Set by purchase and sent to AdMost as the purchase's tag array.
     */
    String tag;


    public PurchaseHelper(Context context, String sku, int eventRes) {
        final List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        this.context = context;
        this.skuList = skuList;
        this.eventRes = eventRes;
        this.isDebug = MymUtils.isDebugApk(context);
        // Pending purchases must be enabled for the client to build; setListener(this) sends flow
        // results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        startConnection();
    }

    private void acknowledgePurchase(Purchase purchase, AcknowledgePurchaseResponseListener listener) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
    }

    /**
     * Only PURCHASED items count; pending ones are ignored. An unacknowledged item completes only
     * if the acknowledge call returns OK, so a failed acknowledge reports nothing to the listener.
     */
    private void processPurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                acknowledgePurchase(purchase, result -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
                        purchaseCompleted(purchase);
                });
            } else
                purchaseCompleted(purchase);
        }
    }

    private void purchaseCompleted(Purchase purchase) {
        logd("purchase completed");
        if (eventRes != 0) {
            // The price is passed as micros divided by 1000, e.g. 2,990,000 micros gives 2990.0.
            MymAdjust.event(context, eventRes,
                    product.getPriceCurrencyCode(),
                    (double) product.getPriceAmountMicros() / 1000d,
                    purchase.getOrderId());
        }

        if (onPurchaseListener != null)
            onPurchaseListener.onPurchaseSuccess(purchase);
        AdMost.getInstance().trackIAP(purchase.getOriginalJson(), purchase.getSignature(),
                product.getOriginalJson(), new String[]{tag}, isDebug);
    }

    private void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                loge("Service disconnected");
                // Reconnects immediately on every disconnect, registering a new state listener
                // each time.
                startConnection();
            }

            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    logd("connection success");
                    isConnectedStore = true;
                    // Product and history queries run only when setup returned OK and the client
                    // reports ready.
                    if (billingClient.isReady()) {
                        queryProducts();
                        queryPurchaseHistory();
                    } else
                        loge("connection error: billingClient not ready");
                } else
                    loge("connection error: response code " + result.getResponseCode());
            }
        });
    }

    public void logd(String message) {
        Log.d(TAG, message);
    }

    public void loge(String message) {
        Log.e(TAG, message);
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // ITEM_ALREADY_OWNED is handled like OK. An empty or null list still reports success with
        // a null purchase, which PurchaseDialog shows as a successful purchase.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ||
                billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (purchases == null || purchases.size() == 0) {
                logd("null or empty purchase list");
                if (onPurchaseListener != null)
                    onPurchaseListener.onPurchaseSuccess(null);
            } else {
                for (int i = 0; i < purchases.size(); i++) {
                    processPurchase(purchases.get(i));
                }
            }
        } else {
            // Every other code, including a user cancel, reaches the listener as a failure with
            // the billing debug message.
            if (onPurchaseListener != null)
                onPurchaseListener.onPurchaseFailure(billingResult.getResponseCode(), billingResult.getDebugMessage());
            loge(billingResult.getResponseCode() + ": " + billingResult.getDebugMessage());
        }
    }

    public void purchase(Activity activity, String tag, OnPurchaseListener purchaseListener) {
        // The listener is replaced before the connection check, so a call while disconnected drops
        // the earlier listener and fires no callback.
        this.onPurchaseListener = purchaseListener;
        if (!isConnectedStore) {
            loge("purchase error: not connected store");
            return;
        }
        this.tag = tag;
        // Builds the flow from the product cached by queryProducts.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(product)
                .build();
        billingClient.launchBillingFlow(activity, flowParams);
    }

    public void queryProducts() {
        final SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            // Only the first returned detail is kept, matching the single SKU in
                            // skuList.
                            product = skuDetailsList.get(0);
                            logd("queryProduct success: " + product.getTitle());
                            if (onProductlistener != null)
                                onProductlistener.onProductFetched(product);
                        } else
                            loge("queryProduct error: null or empty list");
                    } else
                        loge("queryProduct error: response code " + billingResult.getResponseCode());
                });
    }

    public void queryPurchaseHistory() {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP,
                (billingResult, list) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (list != null && list.size() > 0) {
                            // Takes the first in-app history record as returned, without matching
                            // it against skuList.
                            purchase = list.get(0);
                            logd("queryPurchaseHistory success: " + purchase.getOriginalJson());
                            if (onActiveProductListener != null)
                                onActiveProductListener.onActiveProductFetched(purchase);
                        } else
                            loge("queryPurchaseHistory error: null or empty list");
                    } else
                        loge("queryPurchaseHistory error: response code " + billingResult.getResponseCode());
                });
    }

    /**
     * A cached record is delivered at once and the listener is not kept; otherwise it waits, and a
     * later registration replaces an earlier one.
     */
    public void setOnActiveProductListener(@NonNull OnActiveProductListener activeProductListener) {
        if (purchase != null)
            activeProductListener.onActiveProductFetched(purchase);
        else
            onActiveProductListener = activeProductListener;
    }

    /**
     * Same rule as setOnActiveProductListener: immediate delivery if cached, else a single stored
     * listener.
     */
    public void setOnProductListener(@NonNull OnProductListener listener) {
        if (product != null)
            listener.onProductFetched(product);
        else
            onProductlistener = listener;
    }

    public interface OnProductListener {
        void onProductFetched(SkuDetails productInfo);
    }

    /**
     * Callbacks for purchase's outcome; onPurchaseSuccess may receive null when the billing result
     * held no purchases.
     */
    public interface OnPurchaseListener {
        void onPurchaseSuccess(Purchase purchase);

        void onPurchaseFailure(int responseCode, @Nullable String debugMessage);
    }

    public interface OnActiveProductListener {
        void onActiveProductFetched(PurchaseHistoryRecord purchase);
    }
}
