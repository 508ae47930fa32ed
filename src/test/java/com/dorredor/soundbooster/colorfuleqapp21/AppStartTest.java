/*
 * Drives the app under Robolectric from its launcher activity through the splash and the tutorial
 * into MainActivity, checking what each step starts. Robolectric does not open a started activity
 * by itself, so next() takes the intent an activity queued, checks its target and builds that
 * activity with it, and extras travel on as they would on a device. idle() advances the paused
 * main looper so posted and delayed work runs between steps. startToHome(), next() and idle() are
 * shared with the other screen tests. The remaining tests check how remote settings steer the
 * start and that intentTransfer keeps extras.
 */
package com.dorredor.soundbooster.colorfuleqapp21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.RuntimeEnvironment;

import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest;
import com.dorredor.soundbooster.colorfuleqapp21.activities.NewStartActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.NewTutorialActivity;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigApp;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.RCUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Starts the app as Android does, from the launcher activity, and follows the screens it opens.
 * Run alone with -Dtest.quiet=false, it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs the main looper's queued tasks and those due within the next five simulated seconds;
     * without it, posted or delayed work would not have run before the next assertion.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /**
     * Collects, depth first, the non-empty text of every visible TextView under the view; a view
     * that is not VISIBLE ends the walk there, so nothing inside a GONE or INVISIBLE group is
     * listed.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /**
     * Prints the activity's visible texts on one line joined by " | ", then the latest dialog's
     * texts only when that dialog is showing and belongs to this activity, so a dialog left from
     * an earlier screen is not printed under this one.
     */
    static void print(Activity activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] "
                + String.join(" | ", texts(activity.getWindow().getDecorView())));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity)
            System.out.println("  [dialog " + dialog.getClass().getSimpleName() + "] "
                    + String.join(" | ", texts(dialog.getWindow().getDecorView())));
    }

    /**
     * Follows the intent that the activity started into a new activity, as Android would.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the activity's queue, so each started
        // screen can be followed only once; an empty queue gives null and fails the assertion
        // below with the starting activity's name.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the very intent that
        // was started, so the new screen sees the extras the previous one put in.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        print(activity);
        return activity;
    }

    public static MainActivity startToHome(Intent launch) {
        // The splash is built with the caller's launch intent so extras such as menu_id reach it;
        // idling afterwards lets its onward step run.
        ActivityController<NewStartActivity> splash = Robolectric.buildActivity(NewStartActivity.class, launch).setup();
        print(splash.get());
        idle();
        NewTutorialActivity tutorial = next(splash.get(), NewTutorialActivity.class);
        View button = tutorial.findViewById(com.dorredor.soundbooster.colorfuleqapp21.base.R.id.tutorial_button);
        // Three taps of the single tutorial button page through and leave the tutorial; this
        // relies on three pages, a count that the remote tutorial_page_count can lower.
        for (int page = 0; page < 3; page++) {
            button.performClick();
            idle();
        }
        return next(tutorial, MainActivity.class);
    }

    @Test
    public void launcherLeadsThroughTheTutorialToTheHomeMenus() {
        // An explicit launcher intent, ACTION_MAIN with CATEGORY_LAUNCHER aimed at
        // NewStartActivity, as the home screen sends it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), NewStartActivity.class.getName());
        MainActivity main = startToHome(launch);
        // isShown() needs the button and all its ancestors visible, so each of the three home
        // menus must really be on screen.
        for (int id : new int[]{R.id.btnMusicTools, R.id.btnFunnySounds, R.id.btnCreateMusic})
            assertTrue(main.findViewById(id).isShown());
    }

    @Test
    public void notificationMenuIdReachesTheMainScreen() {
        // menu_id set on the splash must still be on MainActivity's intent after the splash and
        // the tutorial have each passed their intents on.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), NewStartActivity.class)
                .putExtra("menu_id", R.id.btnFunnySounds);
        MainActivity main = startToHome(launch);
        assertEquals(R.id.btnFunnySounds, main.getIntent().getIntExtra("menu_id", 0));
    }

    @Test
    public void remoteDefaultsKeepTheirTypesAndUnknownKeysReadEmpty() {
        // The same key read as a long and as a double gives 4 and 4.0, and a key with no default
        // reads as false, the empty string and 0.
        RemoteConfigHelper.Configs configs = RemoteConfigHelper.getConfigs();
        assertEquals(4, configs.getLong("min_rate_limit_to_go_store"));
        assertEquals(4.0, configs.getDouble("min_rate_limit_to_go_store"), 0);
        assertTrue(configs.getBoolean("ADMOST_APP_OPEN_START_ENABLED"));
        assertFalse(configs.getBoolean("no_such_key"));
        assertEquals("", configs.getString("no_such_key"));
        assertEquals(0, configs.getLong("no_such_key"));
    }

    @Test
    public void tutorialFrequencyDecidesWhetherTheTutorialShows() {
        // A copy, since the map from RCUtils.getDefaults() is shared and a change to it would
        // carry over to later tests; building RemoteConfigApp with the copy hands the app the
        // changed settings, as remote() does.
        HashMap<String, Object> defaults = new HashMap<>(RCUtils.getDefaults());
        defaults.put("tutorial_frequency", "none");
        new RemoteConfigApp.Builder(defaults).build();
        ActivityController<NewStartActivity> splash = Robolectric.buildActivity(NewStartActivity.class).setup();
        idle();
        // With "none" the splash goes straight to MainActivity with no tutorial between.
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());

        defaults.put("tutorial_frequency", "once");
        new RemoteConfigApp.Builder(defaults).build();
        // With "once" the first start runs through the tutorial; the second splash, built in the
        // same test, must skip it.
        MainActivity main = startToHome(new Intent(RuntimeEnvironment.getApplication(), NewStartActivity.class));
        assertNotNull(main);
        splash = Robolectric.buildActivity(NewStartActivity.class).setup();
        idle();
        assertEquals("once: the finished tutorial does not come back", MainActivity.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRemotePageCountShortensTheTutorial() {
        // With two pages the pager's adapter must hold two items instead of the three that
        // startToHome pages through.
        MainScreenTest.remote("tutorial_page_count", 2L);
        ActivityController<NewStartActivity> splash = Robolectric.buildActivity(NewStartActivity.class).setup();
        idle();
        NewTutorialActivity tutorial = next(splash.get(), NewTutorialActivity.class);
        ViewPager2 pager = tutorial.findViewById(com.dorredor.soundbooster.colorfuleqapp21.base.R.id.tutorial_page_view_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
    }

    @Test
    public void intentTransferKeepsTheExtras() {
        Intent intent = new Intent().putExtra("menu_id", 7).putExtra("notification_type", "periodic");
        // Built but not set up, so only its constructed state and intent exist; the intent that
        // intentTransfer returns must carry both extras and point at MainActivity.
        Activity activity = Robolectric.buildActivity(Activity.class, intent).get();
        Intent transferred = MymUtils.intentTransfer(activity, MainActivity.class);
        assertEquals(7, transferred.getIntExtra("menu_id", 0));
        assertEquals("periodic", transferred.getStringExtra("notification_type"));
        assertEquals(MainActivity.class.getName(), transferred.getComponent().getClassName());
    }
}
