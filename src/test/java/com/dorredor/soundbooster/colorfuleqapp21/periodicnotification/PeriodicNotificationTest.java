/*
 * Checks the periodic notification driven by remote settings. Opening the splash schedules an
 * alarm notif_days ahead. Firing it posts a notification with the remote title, text and ticker
 * and schedules the next one. Tapping it reopens the splash, which logs a click event. With
 * notif_enable unset, no alarm is set, and nextTime counts whole days with a minimum of one.
 * remote, events and idle are helpers shared from other test classes.
 */
package com.dorredor.soundbooster.colorfuleqapp21.periodicnotification;

import static com.dorredor.soundbooster.colorfuleqapp21.AppStartTest.idle;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.events;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.remote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.dorredor.soundbooster.colorfuleqapp21.activities.NewStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class PeriodicNotificationTest {
    /**
     * 86,400,000 ms.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    @Test
    public void remoteSettingsScheduleItAndItsTapIsLoggedByTheSplash() {
        // The permission is granted so that posting the notification is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        remote("notif_enable", true, "notif_days", 3, "notif_title", "Louder?", "notif_ticker", "Try it", "notif_content", "Boost now");
        // The trigger time must fall between three days after before and three days after the
        // check, whatever time setup took.
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(NewStartActivity.class).setup();
        idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.getTriggerAtMs() >= before + 3 * DAY && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 3 * DAY);

        alarms.fireAlarm(alarm);
        idle();
        // 589243 is the id the posted notification is looked up by.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(589243);
        assertEquals("Louder?", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Boost now", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Try it", notification.tickerText.toString());
        assertNotNull("the next one is scheduled", alarms.peekNextScheduledAlarm());

        // The intent stored inside the notification's content PendingIntent is what a tap would
        // launch.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NewStartActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(NewStartActivity.class, tap).setup();
        assertTrue(events().contains("periodic_notification_clicked"));
    }

    @Test
    public void offRemotelyNothingIsScheduledAndTheNextTimeCountsWholeDays() {
        remote("notif_enable", true);
        PeriodicNotificationApp.schedule(app);
        assertNotNull(alarms.peekNextScheduledAlarm());
        // With no remote values, notif_enable is unset, so schedule sets no alarm and the alarm
        // set just before is gone too.
        remote();
        PeriodicNotificationApp.schedule(app);
        assertNull(alarms.peekNextScheduledAlarm());

        remote("notif_days", 0);
        // 0 days still gives one day: 1000 + 86,400,000 = 86,401,000.
        assertEquals(1000 + DAY, PeriodicNotificationApp.nextTime(1000));
        remote("notif_days", 2);
        // 2 days from 1000 gives 172,801,000.
        assertEquals(1000 + 2 * DAY, PeriodicNotificationApp.nextTime(1000));
    }
}
