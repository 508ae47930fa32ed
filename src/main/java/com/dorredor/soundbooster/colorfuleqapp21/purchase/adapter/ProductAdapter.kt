/*
 * Shows subscription offers as selectable rows, filled from store packages or, when those are
 * empty, from test packages. Callers pass lists through addPackages or addTestPackages, and each
 * call replaces that list and rebinds every row. onBindViewHolder styles each row from the
 * optional design on SubscriptionHelper, fills in the period and price text, and highlights the
 * row whose item equals the helper's current selection. Tapping a row writes that item back to the
 * helper and rebinds all rows, so the helper holds the selection state shared with the rest of the
 * purchase flow.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorredor.soundbooster.colorfuleqapp21.purchase.ProductPeriod
import com.dorredor.soundbooster.colorfuleqapp21.purchase.R
import com.dorredor.soundbooster.colorfuleqapp21.purchase.SubscriptionHelper
import com.dorredor.soundbooster.colorfuleqapp21.purchase.TestPackage
import com.revenuecat.purchases.Package
import kotlin.math.max

class ProductAdapter(private val context: Context, private val helper: SubscriptionHelper) :
    RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    /**
     * Store packages. When this list is non-empty, every row is bound from it rather than from
     * testPackages.
     */
    private var packages: List<Package> = emptyList()
    private var testPackages: List<TestPackage> = emptyList()
    private var listener: ProductClickListener? = null

    /**
     * Resource id 0 is treated as "no color" and returns 0 without a resource lookup.
     */
    private fun getColor(@ColorRes color: Int): Int {
        return if (color == 0) 0 else ResourcesCompat.getColor(context.resources, color, null)
    }

    private fun getDrawable(resId: Int): Drawable? {
        return ResourcesCompat.getDrawable(context.resources, resId, null)
    }

    /**
     * Despite its name, this replaces the current list instead of appending to it. The full rebind
     * also refreshes which row looks selected.
     */
    fun addPackages(packages: List<Package>) {
        this.packages = packages
        notifyDataSetChanged()
    }

    fun addTestPackages(packages: List<TestPackage>) {
        this.testPackages = packages
        notifyDataSetChanged()
    }

    /**
     * The row count follows the longer list. For example, 3 packages and no test packages give 3
     * rows.
     */
    override fun getItemCount(): Int {
        return max(packages.size, testPackages.size)
    }

    fun setClickListener(listener: ProductClickListener) {
        this.listener = listener
    }

    /**
     * Each row is styled first from helper.design, then filled from packages if any exist,
     * otherwise from testPackages. With both lists empty, only the styling is applied.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val periodTextView = holder.itemView.findViewById<TextView>(R.id.subs_dialog_period)
        val periodDescriptionTextView =
            holder.itemView.findViewById<TextView>(R.id.subs_dialog_period_description)
        val priceTextView = holder.itemView.findViewById<TextView>(R.id.subs_dialog_price)
        // A null design or null field leaves the layout's own style in place. Sizes and fonts are
        // applied only when above 0, so 0 keeps the default.
        helper.design?.periodTextColor?.let { periodTextView.setTextColor(it) }
        helper.design?.periodSizeInDp?.let {
            if (it > 0) {
                periodTextView.textSize = it.toFloat()
            }
        }
        helper.design?.periodFont?.let {
            if (it > 0) {
                periodTextView.typeface = ResourcesCompat.getFont(context, it)
            }
        }
        helper.design?.priceTextColor?.let { priceTextView.setTextColor(it) }
        helper.design?.priceSizeInDp?.let {
            if (it > 0) {
                priceTextView.textSize = it.toFloat()
            }
        }
        helper.design?.priceFont?.let {
            if (it > 0) {
                priceTextView.typeface = ResourcesCompat.getFont(context, it)
            }
        }
        if (packages.isNotEmpty()) {
            // The period label, description text and description background, color, size and font
            // all come from ProductPeriod based on the package type. A null color, size or font
            // keeps the current value.
            periodTextView?.text = ProductPeriod.getPackageTypeString(
                periodTextView.context,
                packages[position]?.packageType
            )
            periodDescriptionTextView?.text = ProductPeriod.getPeriodDescriptionString(
                periodTextView.context,
                packages[position]?.packageType
            )
            periodDescriptionTextView?.background = ProductPeriod.getPeriodDescriptionBackground(
                context,
                packages[position]?.packageType,
                helper.design
            )
            ProductPeriod.getPeriodDescriptionTextColor(
                context,
                packages[position]?.packageType,
                helper.design
            )?.let { color ->
                periodDescriptionTextView?.setTextColor(color)
            }

            ProductPeriod.getPeriodDescriptionSizeInDp(
                context,
                packages[position]?.packageType,
                helper.design
            )?.let { size ->
                periodDescriptionTextView?.textSize = size.toFloat()
            }

            ProductPeriod.getPeriodDescriptionFont(
                context,
                packages[position]?.packageType,
                helper.design
            )?.let { font ->
                periodDescriptionTextView?.typeface = font
            }
            // The price shows the store's already formatted price string for the product.
            priceTextView?.text = packages[position]?.product?.price?.formatted
            // Selecting a row stores its package on the helper and rebinds all rows, so the
            // previously selected row loses its highlight.
            holder.itemView.setOnClickListener {
                packages[position]?.let {
                    helper.selectedPackage = it
                    notifyDataSetChanged()
                }
            }
            // The selection is matched by equality with the helper's package. A design background,
            // when set, takes precedence over the bundled selected or unselected drawable.
            if (helper.selectedPackage == packages[position]) {
                if (helper.design?.selectedProductBgRes != null) {
                    holder.itemView.background = helper.design!!.selectedProductBgRes
                } else {
                    holder.itemView.background =
                        getDrawable(R.drawable.subs_bg_product_item_selected)
                }
            } else {
                if (helper.design?.unselectedProductBgRes != null) {
                    holder.itemView.background = helper.design!!.unselectedProductBgRes
                } else {
                    holder.itemView.background = getDrawable(R.drawable.subs_bg_product_item)
                }
            }
        } else if (testPackages.isNotEmpty()) {
            // Fallback used when only test packages are loaded
            periodTextView?.text = ProductPeriod.getPackageTypeString(
                periodTextView.context,
                testPackages[position]?.packageType
            )
            // Test rows take description text, background and color from ProductPeriod, but not
            // its size or font.
            periodDescriptionTextView?.text = ProductPeriod.getPeriodDescriptionString(
                periodTextView.context,
                testPackages[position]?.packageType
            )
            periodDescriptionTextView?.background = ProductPeriod.getPeriodDescriptionBackground(
                context,
                testPackages[position]?.packageType,
                helper.design
            )
            ProductPeriod.getPeriodDescriptionTextColor(
                context,
                testPackages[position]?.packageType,
                helper.design
            )?.let { color ->
                periodDescriptionTextView?.setTextColor(color)
            }

            // For test products, the price is read from mPrice.formatted.
            priceTextView?.text = testPackages[position]?.product?.mPrice?.formatted
            // The test selection is kept in helper.selectedTestPackage, separate from
            // selectedPackage, and is compared the same way below.
            holder.itemView.setOnClickListener {
                testPackages[position]?.let {
                    helper.selectedTestPackage = it
                    notifyDataSetChanged()
                }
            }
            if (helper.selectedTestPackage == testPackages[position]) {
                if (helper.design?.selectedProductBgRes != null) {
                    holder.itemView.background = helper.design!!.selectedProductBgRes
                } else {
                    holder.itemView.background =
                        getDrawable(R.drawable.subs_bg_product_item_selected)
                }
            } else {
                if (helper.design?.unselectedProductBgRes != null) {
                    holder.itemView.background = helper.design!!.unselectedProductBgRes
                } else {
                    holder.itemView.background = getDrawable(R.drawable.subs_bg_product_item)
                }
            }
        }
    }

    fun getContext(): Context {
        return context
    }

    /**
     * The row is inflated with attachToRoot set to false because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.subs_layout_subscription_product, parent, false)
        return ProductViewHolder(view)
    }

    /**
     * Callback for product taps that receives a possibly null package. setClickListener stores the
     * instance in listener.
     */
    interface ProductClickListener {
        fun onProductClick(pkg: Package?)
    }

    /**
     * The holder caches no views, so onBindViewHolder looks up the three TextViews on every bind.
     */
    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
