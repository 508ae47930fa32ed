/*
 * Drives the launcher notification through Robolectric. One test installs three of the four
 * default apps, starts the splash activity and reads the posted ongoing notification's slots. It
 * then clicks the three app-menu shortcuts and follows each started intent into the main screen.
 * The other test checks that the notification is posted or removed as the stored status, the
 * remote flag and the notification permission change. The notification is read back by
 * LNConstants.ID after each step, so each assertion sees whatever the last call posted or
 * cancelled.
 */
package com.dorredor.soundbooster.colorfuleqapp21.launchernotification;

import static com.dorredor.soundbooster.colorfuleqapp21.AppStartTest.idle;
import static com.dorredor.soundbooster.colorfuleqapp21.AppStartTest.startToHome;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.destination;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.events;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.remote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.NewStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationManager notifications;

    @Before
    public void setUp() {
        notifications = app.getSystemService(NotificationManager.class);
        // Granting the permission up front lets the start flow post; the second test revokes it
        // last to check that gate on its own.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Returns the notification held under LNConstants.ID, or null once it has been cancelled or
     * was never posted.
     */
    private Notification posted() {
        return shadowOf(notifications).getNotification(LNConstants.ID);
    }

    @Test
    public void startPostsTheShortcutsWhoseTapsLeadThroughTheSplashToTheirScreens() {
        // Phone, alarm and gallery apps are installed, a calendar is not: its default takes no slot.
        for (int installed : new int[]{0, 1, 3}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "app" + installed;
            info.activityInfo.name = "Main";
            // Registering a resolve entry for exactly the default item's intent is what makes the
            // package manager report that app as installed.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(LNConstants.DEFAULT_LAUNCH_ITEMS[installed].getIntent(), info);
        }
        Robolectric.buildActivity(NewStartActivity.class).setup();
        // Runs the tasks the splash start queued on the main looper, including the one that posts
        // the notification.
        idle();
        Notification notification = posted();
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Inflating the RemoteViews into a throwaway FrameLayout gives real views whose texts and
        // click handlers can be inspected.
        View slots = notification.contentView.apply(app, new FrameLayout(app));
        List<String> titles = new ArrayList<>();
        for (int id : LNConstants.NOTIFICATION_LAUNCHER_TITLES) titles.add(((TextView) slots.findViewById(id)).getText().toString());
        assertEquals(List.of(app.getString(R.string.ln_phone), app.getString(R.string.ln_alarm), app.getString(R.string.ln_gallery),
                app.getString(R.string.notif_menu_equalizer), app.getString(R.string.notif_menu_booster),
                app.getString(R.string.notif_menu_jokes)), titles);

        // Slots 3 to 5 follow the three installed apps; each tap should carry the matching
        // main-screen button id.
        int[] expected = {R.id.btnEqualizer, R.id.btnVolumeBooster, R.id.btnFunnySounds};
        List<Intent> targets = new ArrayList<>();
        for (int slot = 3; slot < 6; slot++) {
            slots.findViewById(LNConstants.NOTIFICATION_LAUNCHER_ITEMS[slot]).performClick();
            Intent target = shadowOf(app).getNextStartedActivity(); // the latest first
            // One click starts two activities: the target NewStartActivity with the menu id extra,
            // and LNPendingActivity.
            Intent logger = shadowOf(app).getNextStartedActivity();
            assertEquals(LNPendingActivity.class.getName(), logger.getComponent().getClassName());
            assertEquals(NewStartActivity.class.getName(), target.getComponent().getClassName());
            assertEquals(expected[slot - 3], target.getIntExtra(LNConstants.MENU_ID_KEY, 0));
            // LNPendingActivity, run with its own intent, must finish at once; the events asserted
            // after the loop must all be present once the three have run.
            Activity pending = Robolectric.buildActivity(LNPendingActivity.class, logger).setup().get();
            assertTrue(pending.isFinishing());
            targets.add(target);
        }
        assertTrue(events().containsAll(List.of("notif_launcher_equalizer", "notif_launcher_booster", "notif_launcher_jokes")));

        // Only the first target goes through the full splash-to-home start; the other two go
        // straight to MainActivity. Equalizer and booster each open a tutorial named by menu_name,
        // while jokes navigates to the funny sounds destination once the looper idles.
        MainActivity main = startToHome(targets.get(0));
        Intent tutorial = shadowOf(main).getNextStartedActivity();
        assertEquals("equalizer", tutorial.getStringExtra("menu_name"));
        main = Robolectric.buildActivity(MainActivity.class, targets.get(1)).setup().get();
        assertEquals("volume_booster", shadowOf(main).getNextStartedActivity().getStringExtra("menu_name"));
        main = Robolectric.buildActivity(MainActivity.class, targets.get(2)).setup().get();
        idle();
        assertEquals(R.id.dest_funny_sounds_fragment, destination(main));
    }

    @Test
    public void shownOnlyWhileTheStoredFlagTheRemoteFlagAndThePermissionAllow() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stored status is left as it is, the remote flag is not overridden and the permission
        // is granted, so checkAndDisplay posts.
        MymLauncherNotification.checkAndDisplay(app);
        assertNotNull(posted());

        remote("launcher_notif_enable", false);
        MymLauncherNotification.checkAndDisplay(app);
        assertNull(posted());
        // Reset here because the stored-flag steps below expect the notification to come back.
        remote();

        // setStatus stores the flag and applies it at once: false cancels and true posts again,
        // with no separate checkAndDisplay call.
        MymLauncherNotification.setStatus(activity, false, null);
        assertEquals(false, MymLauncherNotification.getStatus(app));
        assertNull(posted());
        MymLauncherNotification.setStatus(activity, true, null);
        assertEquals(true, MymLauncherNotification.getStatus(app));
        assertNotNull(posted());

        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MymLauncherNotification.checkAndDisplay(app);
        assertNull(posted());
    }
}
