/*
 * Checks that starting the main screen opens the subscription paywall only while ads are enabled,
 * and that a subscription both turns ads off and stops the toolbar's subscription button from
 * opening anything. The test switches the ads flag through RemoteConfigHelper, builds a new
 * MainActivity for each check, and looks for a showing SubscriptionDialog among the dialogs
 * Robolectric has recorded.
 */
package com.dorredor.soundbooster.colorfuleqapp21.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.purchase.SubscriptionDialog;
import com.dorredor.soundbooster.colorfuleqapp21.utils.subscription.SubscriptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void thePaywallGateFollowsTheAdsFlagAndTheSubscription() {
        SubscriptionUtils.INSTANCE.setListener(null);
        // With no subscription set, ads start out enabled.
        assertTrue(RemoteConfigHelper.areAdsEnabled());

        RemoteConfigHelper.setAdsEnabled(app, false);
        assertFalse(startShowsPaywall());
        RemoteConfigHelper.setAdsEnabled(app, true);
        assertTrue(startShowsPaywall());

        // After this, areAdsEnabled reports false even though the flag was last set to true, so
        // the subscription overrides the flag.
        SubscriptionUtils.INSTANCE.setSubscriptionStatus(true);
        assertFalse(RemoteConfigHelper.areAdsEnabled());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog count is taken before the click, so the assertion proves only that the click
        // adds no dialog, whatever the earlier startups left in the list.
        int shown = ShadowDialog.getShownDialogs().size();
        main.findViewById(R.id.toolbar_subscription).performClick();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Starts the main screen and closes the paywall it opened, if any.
     */
    private static boolean startShowsPaywall() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // setup() runs create, start and resume; idling the main looper then runs posted work, so
        // a paywall posted during startup is showing before the scan.
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SubscriptionDialog && dialog.isShowing()) {
                // ShadowDialog keeps earlier dialogs in its list, so the paywall found is
                // dismissed to keep it from counting again in the next call.
                dialog.dismiss();
                return true;
            }
        }
        return false;
    }
}
