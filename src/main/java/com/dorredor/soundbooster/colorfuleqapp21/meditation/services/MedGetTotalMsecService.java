/*
 * A started foreground service that works out the total time of tracks whose time is still missing
 * and reports the results to the activity. Each onStartCommand reads a track list and a music type
 * from the Intent, sets the notification to its "getting" state, and runs the runnable on a
 * background thread. The runnable stores each computed time in totalMsecsHashMap, keyed by file
 * path, and broadcasts the whole map after every new entry. runningPasses counts passes that have
 * not yet finished, so the service leaves the foreground and stops only when the last pass ends.
 * state picks the notification text: 0 before any start, 1 while working, 2 when done.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.MeditationMusicsApp;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.R;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.activities.MeditationMusicsActivity;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.models.MedMusic;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedConstants;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedMediaUtils;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedThreadUtils;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MedGetTotalMsecService extends Service {

    /**
     * Maps file path to total-time text. The map is never cleared, so later broadcasts also carry
     * results from earlier passes.
     */
    private final HashMap<String, String> totalMsecsHashMap = new HashMap<>();
    private ArrayList<MedMusic> musicArrayList = new ArrayList<>();
    private MedConstants.MUSIC_TYPE musicType;
    /**
     * 0, 1 and 2 choose the "will get", "getting" and "done" notification texts in
     * showNotification.
     */
    private int state = 0;

    /**
     * Set in onDestroy; a running pass checks it before each track and stops early.
     */
    private volatile boolean destroyed = false;

    /**
     * Passes started but not yet finished, and the id of the most recent start.
     */
    private final AtomicInteger runningPasses = new AtomicInteger();
    private volatile int lastStartId;

    public MedGetTotalMsecService() {
    }

    /**
     * Computes times one track at a time and broadcasts after each one, so the activity can fill
     * in rows as results arrive instead of waiting for the whole list.
     */
    private final Runnable runnable = () -> {
        if (musicArrayList != null && !destroyed) {
            for (int i = 0; i < musicArrayList.size() && !destroyed; ++i) {
                MedMusic music = musicArrayList.get(i);

                // Skips null tracks, tracks without a path, and tracks that already have a time,
                // so a list where every time is filled sends no broadcast at all.
                if (music != null && !TextUtils.isEmpty(music.getFilePath()) && TextUtils.isEmpty(music.getTotalMsec())) {
                    String filePath = music.getFilePath();
                    String totalMsec = MedMediaUtils.findTotalMsec(filePath);
                    totalMsecsHashMap.put(filePath, totalMsec);

                    sendDataToActivity();
                }
            }
        }

        // Shows "done" before trying to stop, so the last notification the user sees is the
        // finished state.
        state = 2;
        showNotification();

        stopForegroundService();
    };

    /**
     * The receiver matches on the action string. The HashMap goes in as a Serializable extra, so
     * each broadcast carries a copy of every path-to-time entry found so far.
     */
    private void sendDataToActivity() {
        Intent intent = new Intent();
        intent.setAction("action_get_total_msec");
        intent.putExtra("total_msec_hashmap", totalMsecsHashMap);
        sendBroadcast(intent);
    }

    private void showNotification() {
        Intent notificationIntent = new Intent(this, MeditationMusicsActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The flags come from MymUtils; with request code 0 every call reuses the same
        // PendingIntent slot.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, MymUtils.getFlagUpdateCurrent());

        final RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.med_msec_notification);
        final RemoteViews remoteViewsBig = new RemoteViews(getPackageName(), R.layout.med_msec_notification_expanded);

        MeditationMusicsApp app = MeditationMusicsApp.getInstance();

        // Falls back to the bundled logo when the app instance is missing or its logoIcon is unset
        // (0).
        if (app == null || app.logoIcon == 0) {
            remoteViews.setImageViewResource(R.id.notImageLogo, R.mipmap.med_logo);
            remoteViewsBig.setImageViewResource(R.id.notImageLogo, R.mipmap.med_logo);
        } else {
            remoteViews.setImageViewResource(R.id.notImageLogo, MeditationMusicsApp.getInstance().logoIcon);
            remoteViewsBig.setImageViewResource(R.id.notImageLogo, MeditationMusicsApp.getInstance().logoIcon);
        }

        String text = "";
        if (state == 0) {
            text = this.getString(R.string.mym_med_playing_time_will_get);
        } else if (state == 1) {
            if (musicType != null) {
                text = this.getString(R.string.mym_med_playing_time_getting_for_sounds, MedUtils.getMusicName(this, musicType));
            } else {
                text = this.getString(R.string.mym_med_playing_time_getting);
            }
        } else if (state == 2) {
            text = this.getString(R.string.mym_med_playing_time_get);
        }

        remoteViews.setTextViewText(R.id.notInfo, text);
        remoteViewsBig.setTextViewText(R.id.notInfo, text);

        // This channel id must match the one created below on Android O and later, or the
        // notification has no channel there.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "not_mp_service");

        if (app == null || app.smallIcon == 0) {
            builder.setSmallIcon(R.drawable.med_small_icon);
        } else {
            builder.setSmallIcon(MeditationMusicsApp.getInstance().smallIcon);
        }

        builder.setTicker(this.getString(R.string.mym_med_meditation_musics));
        builder.setContentTitle(this.getString(R.string.mym_med_meditation_musics));
        builder.setCustomContentView(remoteViews);
        builder.setCustomBigContentView(remoteViewsBig);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        builder.setContentIntent(pendingIntent);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android O onward; calling createNotificationChannel
        // again with an existing id does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "Channel human readable title";
            NotificationChannel notificationChannel = new NotificationChannel("not_mp_service", channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // Each call reuses notification id 2, so the text is updated in place instead of a new
        // notification being posted.
        startForeground(2, builder.build());
    }

    private void stopForegroundService() {
        // Only the pass that brings the count to 0 stops the service. For example, with starts 1
        // and 2 the count goes 1→2, the first pass to finish takes it to 1 and nothing happens,
        // and the second takes it to 0 and calls stopSelf(2). stopSelf with an id stops the
        // service only if that id is the latest start.
        if (runningPasses.decrementAndGet() == 0) {
            stopForeground(true);
            stopSelf(lastStartId);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started use only; binding throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Goes to the foreground at once with the "will get" text, before any onStartCommand
        // arrives.
        state = 0;
        showNotification();
    }

    @Override
    public void onDestroy() {
        // The flag is set before teardown so that a background pass stops at its next check.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The music type is only used for the "getting" text; a null type falls back to the
        // generic wording.
        this.musicType = (MedConstants.MUSIC_TYPE) intent.getSerializableExtra("music_type");
        // Replaces the list field that the runnable reads through on each iteration.
        this.musicArrayList = intent.getParcelableArrayListExtra("total_msec_list");
        state = 1;

        showNotification();

        lastStartId = startId;
        // The count is raised before the pass is scheduled, so a pass that finishes quickly cannot
        // bring it to 0 while this start is still pending.
        runningPasses.incrementAndGet();
        MedThreadUtils.performOnBackgroundThread(runnable);

        // START_NOT_STICKY: if the system kills the service it is not restarted, so onStartCommand
        // is only ever called with a real Intent.
        return START_NOT_STICKY;
    }
}
