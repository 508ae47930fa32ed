/*
 * Checks how ProductPeriod turns RevenueCat package types into a period word, a display label and
 * a description. Types without one get an empty period or a null label or description.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.revenuecat.purchases.PackageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductPeriodTest {

    private final ProductPeriod period = ProductPeriod.INSTANCE;

    @Test
    public void periodsNamesAndLabelsFollowThePackageType() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("year", period.getPeriodString(c, PackageType.ANNUAL));
        assertEquals("week", period.getPeriodString(c, PackageType.WEEKLY));
        // Lifetime has no period and gets an empty string, not null.
        assertEquals("", period.getPeriodString(c, PackageType.LIFETIME));
        assertEquals("6 Months", period.getPackageTypeString(c, PackageType.SIX_MONTH));
        assertEquals("Lifetime", period.getPackageTypeString(c, PackageType.LIFETIME));
        // A null package type gives a null label rather than an exception.
        assertNull(period.getPackageTypeString(c, null));
        assertEquals("Best price", period.getPeriodDescriptionString(c, PackageType.ANNUAL));
        assertEquals("Most popular", period.getPeriodDescriptionString(c, PackageType.MONTHLY));
        // Only some types get a description: annual and monthly do, weekly gets null.
        assertNull(period.getPeriodDescriptionString(c, PackageType.WEEKLY));
    }
}
