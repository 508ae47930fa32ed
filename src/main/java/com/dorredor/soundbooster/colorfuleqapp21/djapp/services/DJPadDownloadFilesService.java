/*
 * Runs as a foreground service that fetches the files listed in DJPadDownloadFiles.WAV_FILES into
 * the app's data directory and reports progress by broadcast. onCreate and every onStartCommand
 * post the same notification through showNotification. onStartCommand also launches the download
 * runnable on a background thread unless the downloading flag shows one has already begun. The
 * runnable skips files already on disk, streams the rest from the back end, and broadcasts a
 * percentage after each file. It then sends -1 on any failure or 100 on success, and both paths
 * end in stopService.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dorredor.soundbooster.colorfuleqapp21.core.BackEnd;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadApp;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.R;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.activities.DJPadActivity;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadDownloadFiles;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DJPadDownloadFilesService extends Service {

    private boolean destroyed = false;

    /**
     * Set before the runnable is handed off, so further start commands while it is true only
     * refresh the notification instead of starting a second download.
     */
    private volatile boolean downloading = false;



    public DJPadDownloadFilesService() {

    }
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showNotification();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start as well as in onCreate, so the service re-enters the foreground
        // with the same notification each time it is started.
        showNotification();
        if (!downloading) {
            downloading = true;
            DJPadThreadUtils.performOnBackgroundThread(runnable);
        }
        // If the system kills the service it is not recreated on its own; a later start rescans
        // the list and skips files that already exist.
        return START_NOT_STICKY;
    }

    /**
     * Progress values sent are 0 to 99 during the run, 100 when all files are done and -1 on
     * failure, all under the progress_name extra.
     */
    private void sendDataToActivity(int progress) {
        Intent intent = new Intent();
        intent.setAction("action_download_file");
        // The pad's receiver is not exported: from Android 14 only a broadcast aimed at this app reaches it.
        intent.setPackage(getPackageName());
        intent.putExtra("progress_name", progress);
        sendBroadcast(intent);
    }

    private final Runnable runnable = () -> {

        try {
            // Files go directly into the app's private data directory, named as their WAV_FILES
            // entry.
            String rootPath = getApplicationInfo().dataDir + File.separator;
            for (int i = 0; i < DJPadDownloadFiles.WAV_FILES.length; i++) {
                String file = rootPath+ DJPadDownloadFiles.WAV_FILES[i];
                File audioFile = new File(file);
                // Presence alone counts as done, which is why a failed copy deletes its file
                // below.
                if (!audioFile.exists()) {
                    URL url = new URL(BackEnd.url(getApplicationContext()) + "storage/stream/dj/" + DJPadDownloadFiles.WAV_FILES[i]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    connection.getContentLength();
                    try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                         OutputStream output = new FileOutputStream(file)) {
                        Log.i("WAW",DJPadDownloadFiles.WAV_FILES[i]);
                        byte[] data = new byte[1024];
                        int count;
                        // Copies in chunks of up to 1024 bytes until read returns -1 at end of
                        // stream.
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }

                        output.flush();
                    } catch (Exception e) {
                        // Removes the partial file so the existence check does not treat it as
                        // complete next time, then rethrows so the outer catch ends the whole run.
                        audioFile.delete();
                        throw e;
                    }
                    // Integer division of the file index: with 4 files the broadcasts are 0, 25,
                    // 50 and 75, and the final 100 comes after the loop; with 3 files they are 0,
                    // 33 and 66.
                    sendDataToActivity((i * 100) / (DJPadDownloadFiles.WAV_FILES.length));
                }else {
                    sendDataToActivity((i * 100) / (DJPadDownloadFiles.WAV_FILES.length));
                }
            }
        } catch (Exception e) {
            // Any exception, from building the URL through writing the file, stops the loop at
            // that file, so the remaining files are not attempted in this run.
            sendDataToActivity(-1);
            stopService();
            return;
        }
        sendDataToActivity(100);
        stopService();
    };

    /**
     * Shows the foreground notification for the download service
     */
    private void showNotification() {
        //create notification start
        Intent notificationIntent = new Intent(this, DJPadActivity.class);
        // Tapping the notification opens DJPadActivity, reusing an existing instance at the top of
        // the task instead of stacking a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, MymUtils.getFlagUpdateCurrent());

        // create custom layout
        RemoteViews notLayout = new RemoteViews(getPackageName(), R.layout.djpad_notification);
        // Both the collapsed and expanded views use the same layout and text.
        RemoteViews notLayoutExpanded = new RemoteViews(getPackageName(), R.layout.djpad_notification);


        String title = "Downloading musical notes...";
        notLayout.setTextViewText(R.id.notInfo, title);
        notLayoutExpanded.setTextViewText(R.id.notInfo, title);

        // This channel id must match the channel created below, since on Android 8 and later a
        // notification on an unknown channel is not shown.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "channel_id");

        DJPadApp configApp = DJPadApp.getInstance();

        // The library icon is the default; a non-zero resource id from the app instance replaces
        // it, since 0 is never a valid resource id.
        mBuilder.setSmallIcon(R.drawable.djpad_small_icon);
        if (configApp != null){
            if (configApp.smallIcon != 0){
                mBuilder.setSmallIcon(configApp.smallIcon);
            }
            if (configApp.logoIcon != 0) {
                notLayout.setImageViewResource(R.id.notImageLogo, configApp.logoIcon);
                notLayoutExpanded.setImageViewResource(R.id.notImageLogo, configApp.logoIcon);
            }
        }

        mBuilder.setTicker(getString(R.string.mym_djpad));
        mBuilder.setContentTitle(getString(R.string.mym_djpad));
        // custom layouts
        mBuilder.setCustomContentView(notLayout);
        mBuilder.setCustomBigContentView(notLayoutExpanded);

        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel that already exists changes no user settings, so repeating this on
        // every start is harmless; the channel is made silent, without lights or vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel_id", "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            if (notificationManager != null){
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // start in foreground
        startForeground(2, mBuilder.build());
    }


    private void stopService() {
        // stopForeground(true) removes the notification before stopSelf ends the service, which
        // then runs onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        stopSelf();
    }
}
