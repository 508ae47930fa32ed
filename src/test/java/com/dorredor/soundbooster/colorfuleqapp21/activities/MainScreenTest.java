/*
 * Tests MainActivity's home screen: its navigation graph, the home menus, the toolbar, leaving and
 * the offline dialog. Each test starts with home(), which runs the full start from AppStartTest
 * and closes the start dialogs, after setUp has cleared the rate dialog's counters and registered
 * every raw sound with ShadowMediaPlayer. The home_rate calls count up within a test, so the order
 * of taps decides when a rate dialog comes up; tap() answers it with "not now" so the tapped
 * action goes on. remote() is also used by AppStartTest to change remote settings.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import static com.dorredor.soundbooster.colorfuleqapp21.AppStartTest.idle;
import static com.dorredor.soundbooster.colorfuleqapp21.AppStartTest.next;
import static com.dorredor.soundbooster.colorfuleqapp21.AppStartTest.startToHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigApp;
import com.dorredor.soundbooster.colorfuleqapp21.core.dialogs.ExitDialog;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.common.Prefs;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.dialog.RateAppView;
import com.dorredor.soundbooster.colorfuleqapp21.purchase.SubscriptionDialog;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.RCUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The sound boards' players need their media known. */
    @Before
    public void setUp() throws Exception {
        freshRateCounts();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Every field of R.raw is a sound resource id; each is registered under its
        // android.resource URI with a 400 ms length so a player set to it can prepare.
        for (Field f : R.raw.class.getFields())
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + f.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    /** The rate dialog's counters live in a process-wide Prefs: each test starts them afresh. */
    public static void freshRateCounts() throws Exception {
        // Clearing the static instance makes the next Prefs use start from nothing; Robolectric
        // gives each test a new application, but a static field would otherwise keep the last
        // test's object.
        Field instance = Prefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** From the launcher to the home menus, the start dialogs (subscription, then consent) closed. */
    public static MainActivity home() {
        online(true);
        MainActivity main = startToHome(new Intent(RuntimeEnvironment.getApplication(), NewStartActivity.class));
        // Two rounds because the second start dialog appears only after the first closes, so one
        // pass would miss it.
        for (int round = 0; round < 2; round++) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
            idle();
        }
        while (shadowOf(main).getNextStartedActivity() != null) ; // the start's own requests
        return main;
    }

    /** Robolectric's default network lacks the internet capability the app checks for. */
    public static void online(boolean connected) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setDefaultNetworkActive(connected);
        // Only when connecting is the internet capability added, to the network that is now
        // active.
        if (connected) shadowOf(cm.getNetworkCapabilities(cm.getActiveNetwork())).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Taps the view; a rate dialog that comes up is closed ("not now"), which lets the action go on. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // Only the latest dialog is checked, and only a showing RateAppView is answered; other
        // dialogs are left for the caller.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof RateAppView && dialog.isShowing()) {
            dialog.findViewById(com.dorredor.soundbooster.colorfuleqapp21.popuprate.R.id.rate_no).performClick();
            idle();
        }
    }

    /**
     * The next activity that the app started, as Android would open it.
     */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static int destination(MainActivity main) {
        // The id of the navigation destination now shown, read from the NavHostFragment's
        // controller.
        return NavHostFragment.findNavController(navHost(main)).getCurrentDestination().getId();
    }

    private static Fragment navHost(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    public static List<String> events() {
        // Each message logged under tag FA, in log order, with "event " removed, e.g. "event
        // home_menu_music_tools" becomes "home_menu_music_tools".
        return ShadowLog.getLogsForTag("FA").stream().map(l -> l.msg.replace("event ", "")).collect(Collectors.toList());
    }

    /** Remote settings as the app would receive them: the defaults with these changes (on a copy: the defaults map is shared). */
    public static void remote(Object... keyValues) {
        HashMap<String, Object> map = new HashMap<>(RCUtils.getDefaults());
        // keyValues alternate key and value, e.g. remote("tutorial_page_count", 2L) puts one pair;
        // an odd count throws on the missing value and a non-String key fails the cast.
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        new RemoteConfigApp.Builder(map).build();
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void everyDestinationOfTheGraphOpensItsFragment() {
        MainActivity main = home();
        NavHostFragment host = (NavHostFragment) navHost(main);
        int count = 0;
        // Each destination of the graph in turn: navigate there, check that the primary fragment
        // is the destination's class and has a view, and come back.
        for (NavDestination destination : host.getNavController().getGraph()) {
            main.navigateTo(destination.getId());
            idle();
            assertEquals(destination.getId(), destination(main));
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            assertEquals(((FragmentNavigator.Destination) destination).getClassName(), shown.getClass().getName());
            assertNotNull(shown.getView());
            main.navigateBack();
            idle();
            count++;
        }
        // The graph holds 13 destinations; adding or removing one must update this count.
        assertEquals(13, count);
    }

    @Test
    public void homeMenusLogRateAndOpenTheirScreensFunnySoundsAfterItsTutorial() {
        MainActivity main = home();
        // The first home_rate call goes straight to its screen.
        tap(main, R.id.btnMusicTools);
        assertEquals(R.id.dest_music_tools_fragment, destination(main));
        main.onBackPressed();
        idle();

        // The second home_rate call brings the rate dialog; the screen opens once it closes.
        main.findViewById(R.id.btnCreateMusic).performClick();
        idle();
        // Until the rate dialog closes the app stays on home; after rate_no it opens Create Music.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateAppView && rate.isShowing());
        assertEquals(R.id.dest_home_fragment, destination(main));
        rate.findViewById(com.dorredor.soundbooster.colorfuleqapp21.popuprate.R.id.rate_no).performClick();
        idle();
        assertEquals(R.id.dest_create_music_fragment, destination(main));
        main.onBackPressed();
        idle();

        tap(main, R.id.btnFunnySounds);
        // Funny Sounds goes through MenuTutActivity started for a result, with the menu name and
        // an ads extra on the intent.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("funny_sounds", forResult.intent.getStringExtra("menu_name"));
        assertTrue(forResult.intent.hasExtra("ads"));
        // next() takes the same intent from the plain started queue and opens the tutorial; home
        // stays current until the result arrives.
        MenuTutActivity tutorial = next(main, MenuTutActivity.class);
        assertEquals(R.id.dest_home_fragment, destination(main));
        // Two clicks on next finish this tutorial.
        tutorial.findViewById(R.id.next).performClick();
        idle();
        tutorial.findViewById(R.id.next).performClick();
        idle();
        assertTrue(tutorial.isFinishing());
        // Robolectric does not pass the finished tutorial's result back by itself, so it is handed
        // to MainActivity with the tutorial's result code.
        shadowOf(main).receiveResult(forResult.intent, shadowOf(tutorial).getResultCode(), null);
        idle();
        assertEquals(R.id.dest_funny_sounds_fragment, destination(main));
        // One event per menu, in tap order, whether a rate dialog or a tutorial came between.
        assertEquals(List.of("home_menu_music_tools", "home_menu_create_music", "home_menu_funny_sounds"),
                events().stream().filter(e -> e.startsWith("home_menu")).collect(Collectors.toList()));

        // Seen once, the tutorial no longer comes between.
        main.onBackPressed();
        idle();
        tap(main, R.id.btnFunnySounds);
        // No activity is started this time: the screen opens directly.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(R.id.dest_funny_sounds_fragment, destination(main));
    }

    @Test
    public void toolbarFollowsTheDestinationAndLeadsToSettingsAndSubscription() {
        MainActivity main = home();
        View back = main.findViewById(R.id.btnBack);
        View settings = main.findViewById(R.id.toolbar_settings);
        // At home the back button is hidden, settings shown and the title is the app name.
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.VISIBLE, settings.getVisibility());
        assertEquals(main.getString(R.string.app_name), title(main));

        Map<Integer, Integer> titles = Map.of(R.id.dest_music_tools_fragment, R.string.menu_music_tools,
                R.id.dest_funny_sounds_fragment, R.string.menu_funny_sounds,
                R.id.dest_create_music_fragment, R.string.menu_create_music,
                R.id.dest_fart_sounds_fragment, R.string.menu_fart_sounds,
                R.id.dest_jolly_sounds_fragment, R.string.menu_jolly_sounds,
                R.id.dest_fart_sounds_dj_fragment, R.string.menu_dj_fart,
                R.id.dest_evolution_fragment, R.string.menu_music_player_evo);
        // For each menu destination the title changes to its name, back replaces settings, and
        // back returns home.
        for (Map.Entry<Integer, Integer> entry : titles.entrySet()) {
            main.navigateTo(entry.getKey());
            idle();
            assertEquals(main.getString(entry.getValue()), title(main));
            assertEquals(View.VISIBLE, back.getVisibility());
            assertEquals(View.GONE, settings.getVisibility());
            back.performClick();
            idle();
            assertEquals(R.id.dest_home_fragment, destination(main));
        }

        settings.performClick(); // first home_rate call: straight on
        idle();
        assertEquals(R.id.dest_settings_fragment, destination(main));
        assertEquals(main.getString(R.string.tab4), title(main));
        // On settings the ad area is gone.
        assertEquals(View.GONE, main.findViewById(R.id.ad_wrapper).getVisibility());
        back.performClick();
        idle();
        settings.performClick(); // second: the rate dialog first
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateAppView);
        assertEquals(R.id.dest_home_fragment, destination(main));
        // Dismissing the rate dialog, not only answering rate_no, lets settings open.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(R.id.dest_settings_fragment, destination(main));

        // The subscription button opens SubscriptionDialog over settings.
        main.findViewById(R.id.toolbar_subscription).performClick();
        idle();
        Dialog subscription = ShadowDialog.getLatestDialog();
        assertTrue(subscription instanceof SubscriptionDialog && subscription.isShowing());
    }

    @Test
    public void backAtHomeAsksBeforeLeaving() {
        MainActivity main = home();
        // Back at home does not finish at once: it shows ExitDialog, where cancel keeps the
        // activity and yes finishes it.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        exit.findViewById(com.dorredor.soundbooster.colorfuleqapp21.base.R.id.dialog_exit_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.dorredor.soundbooster.colorfuleqapp21.base.R.id.dialog_exit_yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineScreenAsksToRetryUntilConnectedOrLeave() {
        MainActivity main = home();
        online(false);
        // Offline, a menu tap shows the alert ExitDialog instead of the screen and counts one
        // popup shown.
        tap(main, R.id.btnMusicTools);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline instanceof com.dorredor.soundbooster.colorfuleqapp21.alert.ExitDialog && offline.isShowing());
        assertEquals(1, SharedPrefUtils.getPopupShowedCount(main));

        // Yes retries: while still offline the dialog stays, and once online it closes with the
        // activity kept.
        offline.findViewById(R.id.exit_dialog_yes).performClick();
        assertTrue("still offline: the dialog stays", offline.isShowing());
        online(true);
        offline.findViewById(R.id.exit_dialog_yes).performClick();
        assertFalse(offline.isShowing());
        assertFalse(main.isFinishing());

        online(false);
        // Offline again, back at home brings a dialog whose no button finishes the activity.
        main.onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_dialog_no).performClick();
        assertTrue(main.isFinishing());
    }
}
