/*
 * Tests the rate prompt on the main screen. It covers when showRateDialog shows the dialog and
 * when it just runs the follow-up action, how the star count changes the face and the button, and
 * how a rating at the store limit leads through GoToStoreDialog to the market page. It also covers
 * the remote store limit with its fallback, the first-then-interval rule of showByTag, and remote
 * disabling. setUp resets the rate counts so each test starts at the first call.
 */
package com.dorredor.soundbooster.colorfuleqapp21.popuprate;

import static com.dorredor.soundbooster.colorfuleqapp21.AppStartTest.idle;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.remote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.dialog.GoToStoreDialog;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.dialog.RateAppView;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.dialog.RateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /** The main screen of a premium user: no start dialogs in the way. */
    @Before
    public void setUp() throws Exception {
        // Without this reset, counts left by other tests would change which call shows the dialog.
        MainScreenTest.freshRateCounts();
        RemoteConfigHelper.setAdsEnabled(app, false);
        MainScreenTest.online(true);
        // Setup runs the full lifecycle, and idle lets any posted start work finish before a test
        // begins.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private RateAppView shownRateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is dismissed, or that is not a rate dialog, counts as not shown.
        return dialog instanceof RateAppView && dialog.isShowing() ? (RateAppView) dialog : null;
    }

    private void rate(RateAppView dialog, int stars) {
        ((ViewGroup) dialog.findViewById(R.id.rate_stars)).getChildAt(stars - 1).performClick();
    }

    private String button(RateAppView dialog) {
        return ((TextView) dialog.findViewById(R.id.rate_yes)).getText().toString();
    }

    private int face(RateAppView dialog) {
        // Compares faces by the drawable resource each was created from.
        return shadowOf(((ImageView) dialog.findViewById(R.id.rate_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void starsSetFaceAndButtonAndAHighRatingOffersTheStoreThenReportsBack() {
        int[] reported = {0};
        // The counter is an array so the lambdas can change it.
        main.showRateDialog(() -> reported[0]++);
        assertEquals("first home_rate call: not shown, the action goes on", 1, reported[0]);
        assertNull(shownRateDialog());

        // On the second call the dialog shows and the action waits: the count stays 1 until the
        // dialog closes.
        main.showRateDialog(() -> reported[0]++);
        RateAppView dialog = shownRateDialog();
        rate(dialog, 2);
        // 2 stars give face emoji_3 and the feedback button. 5 stars give emoji_6 and submit.
        assertEquals(R.drawable.design_rate_emoji_3, face(dialog));
        assertEquals(app.getString(R.string.mym_popup_rate_feedback), button(dialog));
        rate(dialog, 5);
        assertEquals(R.drawable.design_rate_emoji_6, face(dialog));
        assertEquals(app.getString(R.string.mym_popup_rate_submit), button(dialog));
        assertEquals(1, reported[0]);

        dialog.findViewById(R.id.rate_yes).performClick();
        idle();
        Dialog store = ShadowDialog.getLatestDialog();
        assertTrue(store instanceof GoToStoreDialog && store.isShowing());
        // Accepting opens the market page for this package, closes both dialogs and only then runs
        // the action.
        store.findViewById(R.id.rate_yes).performClick();
        idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), page.getDataString());
        assertFalse(store.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals(2, reported[0]);

        // Calls 3 to 8 each run the action at once: 2 + 6 = 8 runs, and no dialog shows.
        for (int call = 3; call <= 8; call++) main.showRateDialog(() -> reported[0]++);
        assertNull("rated: not asked again", shownRateDialog());
        assertEquals(8, reported[0]);
    }

    @Test
    public void storeLimitComesFromRemoteAndLowerRatingsCloseWithoutTheStore() {
        // 0 and 7 both fall back to 4, while 3 is used as given.
        remote("min_rate_limit_to_go_store", 0);
        assertEquals(4, RateApp.minRateForStore());
        remote("min_rate_limit_to_go_store", 7);
        assertEquals(4, RateApp.minRateForStore());
        remote("min_rate_limit_to_go_store", 3);
        assertEquals(3, RateApp.minRateForStore());

        List<Float> closedWith = new ArrayList<>();
        // show(true) opens the dialog directly, without the call counting of showRateDialog.
        new RateDialog(main, (stars, mail, feedback) -> closedWith.add(stars)).show(true);
        RateAppView dialog = shownRateDialog();
        // With the limit at 3, three stars already offer submit, and two stars fall below it.
        rate(dialog, 3);
        assertEquals(app.getString(R.string.mym_popup_rate_submit), button(dialog));
        rate(dialog, 2);
        assertEquals(app.getString(R.string.mym_popup_rate_feedback), button(dialog));
        // Closing below the limit opens no store dialog and no activity, and hands the listener
        // the 2 stars.
        dialog.findViewById(R.id.rate_yes).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof GoToStoreDialog);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(List.of(2f), closedWith);
    }

    @Test
    public void showByTagShowsOnTheFirstThenEveryIntervalCallWhileRemoteAllows() {
        List<Integer> shownAt = new ArrayList<>();
        for (int call = 1; call <= 14; call++) {
            // A new dialog is made on every call, yet the count carries over under tag "t". With
            // first 2 and interval 6 it shows on calls 2, 8 and 14.
            new RateDialog(main, (stars, mail, feedback) -> { }).showByTag("t", 2, 6);
            if (shownRateDialog() != null) {
                shownAt.add(call);
                shownRateDialog().dismiss();
            }
        }
        assertEquals(List.of(2, 8, 14), shownAt);

        // With rate_enable false, even tag "u" with first 1 shows nothing.
        remote("rate_enable", false);
        new RateDialog(main, (stars, mail, feedback) -> { }).showByTag("u", 1, 1);
        assertNull(shownRateDialog());
    }
}
