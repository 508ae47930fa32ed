/*
 * Schedules a recurring local reminder with AlarmManager and posts it when the alarm fires.
 * Builder.build has to run first to set the shared INSTANCE; until then schedule and the Receiver
 * return without doing anything. Each time the Receiver fires, it posts the notification when
 * notification permission is granted and then calls schedule again. This keeps one alarm pending
 * at a time until the remote enable switch turns off, which cancels it. The day count, title,
 * ticker and text are read from remote config on each schedule or show.
 */
package com.dorredor.soundbooster.colorfuleqapp21.periodicnotification;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.Consts;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils;

/**
 * A local notification that comes back every notif_days days while the remote notif_enable is
 * on; a tap opens the onClick intent marked as a periodic notification click.
 */
public class PeriodicNotificationApp {
    /**
     * Used as the channel id on Android 8 and later, where notifications are posted to a channel.
     */
    private static final String CHANNEL_ID = "periodic";
    /**
     * A fixed id, so a new reminder replaces one still showing rather than stacking.
     */
    private static final int NOTIFICATION_ID = 589243;
    /**
     * 24 × 60 × 60 × 1000 = 86400000 ms.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    /**
     * Set only by Builder.build. It is static, so it lasts for the process, and a later build
     * replaces it.
     */
    private static PeriodicNotificationApp INSTANCE;

    private final int iconSmall;
    private final int iconLarge;
    private final Intent onClick;

    private PeriodicNotificationApp(int iconSmall, int iconLarge, Intent onClick) {
        this.iconSmall = iconSmall;
        this.iconLarge = iconLarge;
        this.onClick = onClick;
    }

    public static PeriodicNotificationApp getInstance() {
        return INSTANCE;
    }

    /**
     * The time of the next notification: notif_days days from now (at least one).
     */
    static long nextTime(long now) {
        // A remote value of 3 gives now + 259200000 ms, and 0 or a negative value is raised to 1,
        // giving now + 86400000 ms.
        return now + Math.max(1, RemoteConfigHelper.getConfigs().getLong(Consts.PeriodicNotification.DEFAULT_DAYS_KEY)) * DAY_MS;
    }

    private static PendingIntent alarmIntent(Context context) {
        // The same request code and the same explicit intent each time, so set and cancel address
        // one PendingIntent. A new set replaces the pending alarm instead of adding a second one.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, Receiver.class), MymUtils.getFlagUpdateCurrent());
    }

    /**
     * Schedules the next notification when the remote switch is on, else cancels it.
     */
    public static void schedule(Context context) {
        // Before Builder.build, nothing is scheduled or cancelled.
        if (INSTANCE == null) return;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (RemoteConfigHelper.getConfigs().getBoolean(Consts.PeriodicNotification.DEFAULT_ENABLE_KEY)) {
            // RTC_WAKEUP wakes the device at a wall-clock time. set is inexact, so delivery can
            // come later than the computed time.
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime(System.currentTimeMillis()), alarmIntent(context));
        } else {
            alarmManager.cancel(alarmIntent(context));
        }
    }

    void show(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps the user's settings for it, so this can
            // run on every show.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Copies onClick so the extras added here leave the stored intent unchanged. NEW_TASK is
        // required because the activity is started from a notification rather than from an
        // activity.
        Intent intent = new Intent(onClick)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Consts.IntentClickParam.NOTIFICATION_CLICKED, true)
                .putExtra(Consts.IntentClickParam.NOTIFICATION_TYPE, Consts.NotificationType.PERIODIC);
        RemoteConfigHelper.Configs configs = RemoteConfigHelper.getConfigs();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconSmall)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconLarge))
                .setContentTitle(configs.getString(Consts.PeriodicNotification.DEFAULT_TITLE_KEY))
                .setTicker(configs.getString(Consts.PeriodicNotification.DEFAULT_TICKER_KEY))
                .setContentText(configs.getString(Consts.PeriodicNotification.DEFAULT_CONTENT_KEY))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, MymUtils.getFlagUpdateCurrent()));
        // setAutoCancel removes the notification once it is tapped.
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (INSTANCE == null) return;
            // Posting depends on the permission but rescheduling does not, so a denied permission
            // still keeps the alarm chain running.
            if (MymPermissionUtils.INSTANCE.checkPostNotificationPermission()) INSTANCE.show(context);
            schedule(context);
        }
    }

    public static class Builder {
        private final Application application;
        private int iconSmall;
        private int iconLarge;
        private Intent onClick;

        public Builder(@NonNull Application application) {
            this.application = application;
        }

        public Builder iconSmall(@DrawableRes int iconSmall) {
            this.iconSmall = iconSmall;
            return this;
        }

        public Builder iconLarge(@DrawableRes int iconLarge) {
            this.iconLarge = iconLarge;
            return this;
        }

        public Builder onClick(Intent onClick) {
            this.onClick = onClick;
            return this;
        }

        public void build() {
            // Without an onClick intent, falls back to the package's launch intent, which Android
            // returns as null for an app with no launcher activity.
            INSTANCE = new PeriodicNotificationApp(iconSmall, iconLarge,
                    onClick != null ? onClick : application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        }
    }
}
