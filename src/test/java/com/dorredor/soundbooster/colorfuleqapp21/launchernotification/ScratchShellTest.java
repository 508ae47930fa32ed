package com.dorredor.soundbooster.colorfuleqapp21.launchernotification;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.AlarmManager;

import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest;
import com.dorredor.soundbooster.colorfuleqapp21.periodicnotification.PeriodicNotificationApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScratchShellTest {
    @Test
    public void scratch() {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        System.out.println("granted=" + MymPermissionUtils.INSTANCE.checkPostNotificationPermission());
        System.out.println("remote=" + RemoteConfigHelper.getConfigs().getBoolean("launcher_notif_enable"));
        System.out.println("status=" + MymLauncherNotification.getStatus(app));
        System.out.println("instance=" + MymLauncherNotification.getInstance());
        org.robolectric.Robolectric.buildActivity(com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity.class).setup();
        MymLauncherNotification.checkAndDisplay(app);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        System.out.println("active=" + shadowOf(nm).getActiveNotifications().length + " all=" + shadowOf(nm).getAllNotifications() + " byId=" + shadowOf(nm).getNotification(LNConstants.ID)+ " id=" + shadowOf(nm).getActiveNotifications()[0].getId());
        MainScreenTest.remote("notif_enable", true);
        PeriodicNotificationApp.schedule(app);
        System.out.println("alarms=" + shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        MainScreenTest.remote();
        PeriodicNotificationApp.schedule(app);
        System.out.println("alarms=" + shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }
}
