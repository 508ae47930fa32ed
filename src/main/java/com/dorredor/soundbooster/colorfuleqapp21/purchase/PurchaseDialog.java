/*
 * A full-screen dialog that shows the price of the single in-app product loaded by PurchaseHelper
 * and starts its purchase. onCreate sets the content view, wires the continue and close views, and
 * registers a product listener that fills in the price once the product is available. The dialog
 * passes itself as the purchase listener, so every result comes back here first. It is then
 * forwarded to the caller's listener and shown as a toast, and the dialog dismisses on success.
 * showByFrequency keeps a persistent call counter and shows the dialog only on selected calls.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

public class PurchaseDialog extends Dialog implements View.OnClickListener, PurchaseHelper.OnPurchaseListener {
    private final Activity activity;
    private final String tag;
    private final PurchaseHelper purchaseHelper;
    private final PurchaseHelper.OnPurchaseListener purchaseListener;
    /**
     * Read only by setContentView in onCreate, so setCustomLayout must be called before the dialog
     * is first shown to take effect.
     */
    private int layoutId = R.layout.dialog_purchase;
    private View continueBtn;
    private TextView price;
    private SkuDetails mProduct;

    public PurchaseDialog(Activity activity, String tag, PurchaseHelper purchaseHelper, PurchaseHelper.OnPurchaseListener listener) {
        super(activity, R.style.full_screen_dialog);
        this.activity = activity;
        this.tag = tag;
        this.purchaseHelper = purchaseHelper;
        this.purchaseListener = listener;
    }

    /**
     * If the layout lacks the continue or close view, findViewById returns null and setting its
     * listener throws, which is caught here and dismisses the dialog.
     */
    private void initUI() {
        try {
            price = findViewById(R.id.purchase_dialog_price);
            continueBtn = findViewById(R.id.purchase_dialog_continue);
            continueBtn.setOnClickListener(this);
            findViewById(R.id.purchase_dialog_close).setOnClickListener(this);
        } catch (Exception e) {
            Log.e("MYM_purchase_helper", "custom layout must have 3 view id: purchase_dialog_price, purchase_dialog_continue, purchase_dialog_close");
            dismiss();
        }
    }

    /**
     * Runs from the product callback; until then the price text is left as the layout defines it.
     */
    private void setProductInfos() {
        price.setText(mProduct.getPrice());
        continueBtn.setAlpha(1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.purchase_dialog_continue) {
            // Taps before the product has arrived are ignored; passing this routes the result to
            // onPurchaseFailure or onPurchaseSuccess below.
            if (mProduct != null)
                purchaseHelper.purchase(activity, tag, this);
        } else if (v.getId() == R.id.purchase_dialog_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initUI();
        // If the helper already cached the product this runs at once, otherwise it is stored and
        // runs when the product query completes.
        purchaseHelper.setOnProductListener(product -> {
            mProduct = product;
            setProductInfos();
        });
    }

    @Override
    public void onPurchaseFailure(int responseCode, @Nullable String debugMessage) {
        if (purchaseListener != null)
            purchaseListener.onPurchaseFailure(responseCode, debugMessage);
        // A null or empty message reports the failure without a toast.
        if (debugMessage != null && debugMessage.length() > 0)
            Toast.makeText(activity, debugMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPurchaseSuccess(@Nullable Purchase purchase) {
        Toast.makeText(activity, activity.getString(R.string.successfully_purchased), Toast.LENGTH_SHORT).show();
        if (purchaseListener != null)
            purchaseListener.onPurchaseSuccess(purchase);
        // Dismissed only after the caller's listener has been told, so it sees the purchase while
        // the dialog is still up.
        dismiss();
    }

    public PurchaseDialog setCustomLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /**
     * The counter is incremented and saved on every call, shown or not; with freq 3 and
     * showOnIndex 1, calls 1, 4, 7 show the dialog. showOnIndex should lie in 0..freq-1, and a
     * freq of zero throws ArithmeticException from the modulo.
     */
    public void showByFrequency(int showOnIndex, int freq) {
        SharedPreferences pref = activity.getSharedPreferences("PH_shared_pref", Context.MODE_PRIVATE);
        int count = pref.getInt("purchase_show_count", 0);
        count++;
        if (count % freq == showOnIndex)
            super.show();
        pref.edit().putInt("purchase_show_count", count).apply();
    }
}
