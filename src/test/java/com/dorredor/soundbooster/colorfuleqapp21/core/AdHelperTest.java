/*
 * Exercises AdHelper in Robolectric with no real ad available. One test checks that a menu action
 * placed behind an interstitial still runs. The other checks that a remote-config frequency key
 * decides on which calls the DummyAdapter is reported as shown. Both tests idle the main looper
 * after each step, so posted callbacks have run before the assertions.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MenuTutActivity;
import com.dorredor.soundbooster.colorfuleqapp21.purchase.SubscriptionDialog;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.RCUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    @Test
    public void menuInterstitialWithoutAnAdStillRunsTheMenuAction() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Any paywall the main screen opened is dismissed so it does not sit over the navigation
        // that follows.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof SubscriptionDialog) dialog.dismiss();
        main.navigateTo(R.id.action_home_to_create_music);
        idle();
        main.findViewById(R.id.btnMp3Cutter).performClick();
        idle();
        // The rate dialog may come first (it counts calls): the action runs when it closes.
        Dialog rate = ShadowDialog.getLatestDialog();
        if (rate != null && rate.isShowing()) rate.dismiss();
        idle();
        // The next started activity must be MenuTutActivity, which shows that the MP3 cutter's
        // action ran even though no ad was shown.
        assertEquals(MenuTutActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFrequencyKeyShowsFromTheInitialCallEveryNthCallAndTheFlowAlwaysGoesOn() {
        // The defaults map supplies 3 for this key while the test runs; the finally block removes
        // it so other tests see the defaults unchanged.
        RCUtils.getDefaults().put("test_frequency", 3);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            List<Boolean> shown = new ArrayList<>();
            AdHelper helper = new AdHelperBuilder(activity)
                    .add(new DummyAdapter())
                    .listener(new AdHelper.AAdapterListener() {
                        @Override
                        public void finished(Activity a, int index, Class<? extends Adapter> adapterClass, boolean s, boolean net) {
                            // Each call ends in exactly one finished callback, so this list holds
                            // one shown flag per call, in order.
                            shown.add(s);
                        }
                    })
                    .build();
            idle();
            int[] ran = {0};
            for (int i = 0; i < 5; i++) {
                // With initial 1 and frequency 3, the expected flags report a show on the second
                // and fifth calls only: after the first show, every third call shows.
                helper.showOneByInitial(1, "test_frequency", () -> ran[0]++);
                idle();
            }
            // resetCounter restarts the count, so the sixth call is reported as not shown, just
            // like the first call.
            helper.resetCounter(1, "test_frequency");
            helper.showOneByInitial(1, "test_frequency", () -> ran[0]++);
            idle();
            // The continuation ran on all six calls, shown or not, so the flow goes on even when
            // no ad is displayed.
            assertEquals(6, ran[0]);
            assertEquals(Arrays.asList(false, true, false, false, true, false), shown);
        } finally {
            RCUtils.getDefaults().remove("test_frequency");
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
