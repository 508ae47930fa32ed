/*
 * Tests the paywall around MainActivity. Starting the activity opens a SubscriptionDialog together
 * with the ad consent fragment, and closing unpaid answers false to a caller. Without a paid
 * store, buying fails and restoring finds nothing. After Purchases.sharedInstance is swapped for a
 * store whose restore returns a premium entitlement, ads turn off and settings show the premium
 * entry. The premium dialog spreads its menu over rows. paywall() returns the first shown
 * SubscriptionDialog that is still open, so tests close the start paywall before opening another.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.UIApplication;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostConsent;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.purchase.dialog_premium.PremiumMenu;
import com.dorredor.soundbooster.colorfuleqapp21.utils.subscription.SubscriptionUtils;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionDialogTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // The full lifecycle runs here, which opens the start paywall and the consent fragment
        // that the tests then work with.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void startPaywallShowsTheDesignAndTheUnpaidAnswerLeadsToConsent() {
        SubscriptionDialog paywall = paywall();
        assertEquals("Colorful Equalizer", text(paywall, R.id.subs_dialog_title));
        LinearLayout features = paywall.findViewById(R.id.subs_dialog_features);
        // Four feature rows, five comment pages and three products are what this design shows.
        assertEquals(4, features.getChildCount());
        assertEquals("Fantastic DJ pad", ((TextView) features.getChildAt(0)).getText().toString());
        ViewPager2 comments = paywall.findViewById(R.id.subs_dialog_comment_pager);
        assertEquals(5, comments.getAdapter().getItemCount());
        // The stand-in store offers the products of its offerings.json, the dearest preselected.
        RecyclerView products = paywall.findViewById(R.id.subs_dialog_products);
        assertEquals(3, products.getAdapter().getItemCount());
        // The annual product is the one selected, so price, period and price-per-period all
        // describe it.
        assertEquals("$29.99", text(paywall, R.id.subs_dialog_price));
        assertEquals("Annual", text(paywall, R.id.subs_dialog_period));
        assertEquals("$29.99 / year", text(paywall, R.id.subs_dialog_price_per_period));
        assertTrue(paywall.findViewById(R.id.subs_dialog_continue).isClickable());

        // The consent fragment is shown under this tag alongside the paywall.
        Fragment consent = activity.getSupportFragmentManager().findFragmentByTag("admost_consent_dialog");
        assertNotNull(consent);
        // Consent is null until the user answers. The button records FALSE.
        assertNull(AdMostConsent.getUserConsent(activity));
        consent.requireView().findViewById(R.id.consent_button).performClick();
        idle();
        assertEquals(Boolean.FALSE, AdMostConsent.getUserConsent(activity));

        // Closing the paywall also removes the consent fragment.
        paywall.findViewById(R.id.subs_dialog_close).performClick();
        idle();
        assertFalse(paywall.isShowing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("admost_consent_dialog"));
    }

    @Test
    public void closingUnpaidAnswersTheCallerAndTheToolbarPaywallRefusesBuyAndRestore() {
        // The start paywall is closed first, so paywall() below finds the one opened for the
        // caller.
        paywall().findViewById(R.id.subs_dialog_close).performClick();
        idle();
        List<Boolean> answers = new ArrayList<>();
        // The feature tag and callback go to showDialog. Closing unpaid answers false exactly
        // once.
        UIApplication.getInstance().getSubsHelper().showDialog(activity, "mp3_cutter", answers::add);
        idle();
        paywall().findViewById(R.id.subs_dialog_close).performClick();
        idle();
        assertEquals(Arrays.asList(false), answers);

        // The toolbar button opens a fresh paywall.
        activity.findViewById(R.id.toolbar_subscription).performClick();
        idle();
        SubscriptionDialog paywall = paywall();
        // Buying fails with a toast and leaves the user unsubscribed.
        paywall.findViewById(R.id.subs_dialog_continue).performClick();
        idle();
        assertEquals("Something went wrong, please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(SubscriptionUtils.INSTANCE.hasSubscribed());
        // A restore that finds nothing only shows a toast, and the paywall stays open.
        paywall.findViewById(R.id.subs_dialog_restore).performClick();
        idle();
        assertEquals("No subscription was found for this account.", ShadowToast.getTextOfLatestToast());
        assertTrue(paywall.isShowing());
        paywall.findViewById(R.id.subs_dialog_close).performClick();
        // Closing hides the dialog at once, with no idle needed.
        assertFalse(paywall.isShowing());
    }

    @Test
    public void restoringAPaidSubscriptionTurnsAdsOffAndShowsThePremiumEntry() {
        paywall().findViewById(R.id.subs_dialog_close).performClick();
        idle();
        // The store is swapped before the paywall opens, so its restore button reaches paidStore.
        Purchases.sharedInstance = paidStore();
        activity.findViewById(R.id.toolbar_subscription).performClick();
        idle();

        SubscriptionDialog paywall = paywall();
        paywall.findViewById(R.id.subs_dialog_restore).performClick();
        idle();
        // A successful restore shows the success toast, closes the paywall, marks the user
        // subscribed and disables ads.
        assertEquals("You can now use all premium features.", ShadowToast.getTextOfLatestToast());
        assertFalse(paywall.isShowing());
        assertTrue(SubscriptionUtils.INSTANCE.hasSubscribed());
        assertFalse(RemoteConfigHelper.areAdsEnabled());

        // Settings then show the management button, which opens the premium dialog with its
        // equalizer entry.
        activity.navigateTo(R.id.dest_settings_fragment);
        idle();
        View premium = activity.findViewById(R.id.btnSubsManagement);
        assertEquals(View.VISIBLE, premium.getVisibility());
        premium.performClick();
        idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.premium_equalizer));
    }

    @Test
    public void premiumDialogSpreadsItsMenuOverTwoRows() {
        List<String> opened = new ArrayList<>();
        // Three menu entries, each with an action that records its name.
        UIApplication.getInstance().getSubsHelper().showPremiumDialog(activity,
                new PremiumMenu(R.string.equalizer, () -> opened.add("equalizer")),
                new PremiumMenu(R.string.premium_dj_pad, () -> opened.add("dj_pad")),
                new PremiumMenu(R.string.premium_mp3_cutter, () -> opened.add("mp3_cutter")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Send", text(dialog, R.id.premium_dialog_send));
        LinearLayout menu = dialog.findViewById(R.id.premium_dialog_menu_wrapper);
        // Two rows, with the third entry alone in the second.
        assertEquals(2, menu.getChildCount());
        LinearLayout second = (LinearLayout) menu.getChildAt(1);
        assertEquals(1, second.getChildCount());
        // Tapping an entry closes the dialog and runs only that entry's action.
        second.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("mp3_cutter"), opened);
    }

    // The one paid state: set by the tests alone.
    private static Purchases paidStore() {
        // A Purchases subclass whose restore answers at once, on the calling thread, with a
        // premium entitlement.
        return new Purchases(new PurchasesConfiguration.Builder(UIApplication.getInstance(), "test").build()) {
            @Override
            public void restorePurchases(ReceiveCustomerInfoCallback callback) {
                callback.onReceived(new CustomerInfo(new EntitlementInfos(
                        Collections.singletonMap("premium", new EntitlementInfo(true)))));
            }
        };
    }

    private static SubscriptionDialog paywall() {
        // Goes through every dialog shown so far in order and stops at the first still open. It
        // fails the test when none is open.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof SubscriptionDialog && dialog.isShowing()) return (SubscriptionDialog) dialog;
        throw new AssertionError("no subscription dialog open");
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs the main-looper work that is due now, such as dialog and fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
