/*
 * Holds a package type and price, and nests the same price under product, mirroring the shape of a
 * RevenueCat package.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase

import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Price

class TestPackage(val packageType: PackageType, private val mPrice: Price) {

    val product = TestProduct(mPrice)

    inner class TestProduct(val mPrice:Price)
}
