/*
 * Checks how the AdMost wrappers behave when Robolectric gives them no ad: native and banner
 * slots, a rewarded ad shown through AdHelper, the app-open ad on resume, and the GDPR consent
 * dialog. Ads are switched on through keys in the shared remote-config defaults map, which
 * tearDown resets so later tests start with them off. Tests idle the main looper so the loaders'
 * posted results are delivered before the assertions.
 */
package com.dorredor.soundbooster.colorfuleqapp21.admost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.UIApplication;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelperBuilder;
import com.dorredor.soundbooster.colorfuleqapp21.core.RewardedAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.RCUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdMostTest {

    /**
     * The remote-config key the loaders are given; tests put true under it to enable them.
     */
    private static final String ENABLED = "test_ad_enabled";
    /**
     * Fragment tag the consent dialog is added under.
     */
    private static final String TAG = "admost_consent_dialog";

    @After
    public void tearDown() {
        // RCUtils defaults outlive a test, so the enable key is removed and the on-resume flag is
        // set back to false.
        RCUtils.getDefaults().remove(ENABLED);
        RCUtils.getDefaults().put("on_resume_inters_enable", false);
    }

    @Test
    public void nativeAndBannerSlotsWaitForTheAdThenHideOnNoFill() {
        RCUtils.getDefaults().put(ENABLED, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout nativeSlot = new LinearLayout(activity);
        LinearLayout bannerSlot = new LinearLayout(activity);
        // The native loader gets a tag and remote-config key names for its app and zone ids; the
        // banner loader gets its key names and then loads.
        new AdMostNativeLoader(activity, nativeSlot, ENABLED).tag("native_main")
                .loadWithRemoteConfigId("ADMOST_APP_ID", "ADMOST_NATIVE_250_ZONE_ID");
        new AdMostBannerLoader(activity, bannerSlot, ENABLED).withRemoteConfigId("ADMOST_APP_ID", "ADMOST_INTERS_ZONE_ID").load();
        // Both slots stay visible while their loads are pending.
        assertEquals(View.VISIBLE, nativeSlot.getVisibility());
        assertEquals(View.VISIBLE, bannerSlot.getVisibility());
        idle();
        // Once the failed loads post back, both slots are hidden.
        assertEquals(View.GONE, nativeSlot.getVisibility());
        assertEquals(View.GONE, bannerSlot.getVisibility());
    }

    @Test
    public void rewardedWithoutAnAdGrantsNothingAndGoesOn() {
        RCUtils.getDefaults().put(ENABLED, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> rewards = new ArrayList<>();
        // The reward listener appends each granted amount, so an empty list means nothing was
        // granted.
        RewardedAdapter rewarded = new AdMostRewardAdapter(ENABLED).withRemoteConfigId("ADMOST_APP_ID", "zone")
                .tag("rewarded").setUserRewardedListener(rewards::add);
        AdHelper helper = new AdHelperBuilder(activity).add(rewarded).build();
        // Idling lets the rewarded load finish without an ad before showOne is called.
        idle();
        boolean[] wentOn = {false};
        // With no ad ready, showOne still runs the continuation right away.
        helper.showOne(() -> wentOn[0] = true);
        assertTrue(wentOn[0]);
        assertTrue(rewards.isEmpty());
    }

    @Test
    public void appOpenOnResumeWithoutAnAdLeavesTheScreenAsItIs() {
        // Turns on the on-resume ad flag before MainActivity starts.
        RCUtils.getDefaults().put("on_resume_inters_enable", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Acts as the app coming to the foreground; with no ad, the main screen must neither
        // finish nor start another activity.
        UIApplication.getInstance().appOpenHelper.onStart();
        idle();
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void consentIsAskedOnceUnlessForcedAndTheListenerAlwaysHearsBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An array holds the counter so the lambdas can increment it.
        int[] heard = {0};
        // The unforced call shows the dialog here and does not call the listener until the user
        // answers.
        AdMostConsent.showGDPRDialog(activity, false, () -> heard[0]++);
        idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        assertNotNull(dialog);
        assertEquals(0, heard[0]);
        ((CheckBox) dialog.requireView().findViewById(R.id.consent_checkbox)).setChecked(true);
        // Ticking the box and pressing the button stores consent TRUE, removes the dialog and
        // calls the listener once.
        dialog.requireView().findViewById(R.id.consent_button).performClick();
        idle();
        assertEquals(1, heard[0]);
        assertEquals(Boolean.TRUE, AdMostConsent.getUserConsent(activity));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TAG));

        // Consent is stored now, so a second unforced call shows nothing and calls the listener at
        // once.
        AdMostConsent.showGDPRDialog(activity, false, () -> heard[0]++);
        idle();
        assertEquals(2, heard[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TAG));

        // Forcing shows the dialog again even though consent is already stored.
        AdMostConsent.showGDPRDialog(activity, true, () -> heard[0]++);
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(TAG));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
