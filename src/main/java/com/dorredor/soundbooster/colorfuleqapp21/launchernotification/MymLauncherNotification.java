/*
 * Shows or removes an ongoing notification whose custom layout offers up to six app shortcuts. A
 * Builder creates the single instance, which holds the channel, the small icon and the remote
 * config key. checkAndDisplay shows the notification only when the stored user status, that remote
 * flag and the post notification permission all allow it, and cancels it otherwise.
 * createNotification fills slots first with default shortcuts that resolve to an installed app,
 * then with custom items, and records them in a static list whose index matches the slot.
 * setStatus saves the user's choice after a permission check and applies it immediately.
 */
package com.dorredor.soundbooster.colorfuleqapp21.launchernotification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.BaseHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class MymLauncherNotification extends BaseHelper {

    private static final String LAUNCHER_NOTIF = "launcher_notif";
    private static final String PREF_FILE_NAME = "notif_helper_prefs";
    private static final String TAG = "MYM_LauncherNotif";
    // Set only through init from Builder.build; until then getInstance returns null and
    // checkAndDisplay does nothing.
    private static MymLauncherNotification INSTANCE;
    // Rebuilt on every createNotification call; afterwards index k holds the item wired to slot k,
    // which getLauncherItem relies on.
    private static List<LNItem> launcherItems;
    private static List<LNItem> customLauncherItems;
    // Static and assigned only while zero, so it keeps the custom item count from the first build.
    private static int appItemsCount;
    private final int iconSmall;
    private final String channelId;
    private final String channelName;
    private String enableKey;

    public MymLauncherNotification(Application application, String channelId, String channelName, int iconSmall,
                                   List<LNItem> customLauncherItems, String enableKey) {
        super(application);
        this.channelId = channelId;
        this.channelName = channelName;
        this.iconSmall = iconSmall;
        this.enableKey = enableKey;

        MymLauncherNotification.customLauncherItems = customLauncherItems;
    }

    @Keep
    public static void checkAndDisplay(Context context) {
        if (MymUtils.isContextInvalid(context))
            return;

        MymLauncherNotification helper = getInstance();

        // Returns early when Builder.build hasn't run yet.
        if (helper == null) return;

        // check ln enabled by local status
        boolean enabledByHelperStatus = MymLauncherNotification.getStatus(context);
        // check ln enabled by remote config
        // default remote key: launcher_notif_enable
        boolean enabledByRemoteConfig = RemoteConfigHelper.getConfigs().getBoolean(getInstance().enableKey);

        boolean isPostNotificationGranted = MymPermissionUtils.INSTANCE.checkPostNotificationPermission();

        // All three checks must pass; if the user turned it off, the remote flag is false or the
        // permission is missing, any existing notification is cancelled.
        if (enabledByHelperStatus && enabledByRemoteConfig && isPostNotificationGranted) {
            show(context, helper.channelId, helper.channelName, helper.iconSmall);
            Log.d(TAG, "launcher notif show");
        } else
            hide(context);
    }

    private static NotificationCompat.Builder createNotification(Context context, String channelId, String channelName,
                                                                 int iconSmall) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, and creating one again with the same id doesn't add a
        // duplicate; low importance makes no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);

            notificationManager.createNotificationChannel(mChannel);
        }

        RemoteViews mRemoteView = new RemoteViews(context.getPackageName(), R.layout.layout_launcher_notification);

        launcherItems = new ArrayList<>();

        // Custom items go in first; setItem then inserts each accepted default at index count,
        // which pushes the custom items behind the defaults.
        launcherItems.addAll(customLauncherItems);

        Log.d(TAG, launcherItems.size() + " items");

        // For example, with two custom items, 6 - 2 = 4 slots are left for defaults.
        if (appItemsCount == 0) {
            appItemsCount = launcherItems.size();
        }

        int count = 0;
        LNItem[] default_launch_items = LNConstants.DEFAULT_LAUNCH_ITEMS;
        for (LNItem lnItem : default_launch_items) {
            // A default whose intent resolves no activity doesn't consume a slot, so the next
            // default takes it.
            if (count < LNConstants.NOTIFICATION_LAUNCHER_ITEMS.length - appItemsCount) {
                if (setItem(context, mRemoteView, count, lnItem)) {
                    count++;
                }
            } else
                break;
        }

        // This view covers only the custom items, and removing through its iterator also removes
        // them from launcherItems.
        List<LNItem> launcherItems1 = launcherItems.subList(count, launcherItems.size());

        for (Iterator<LNItem> iterator = launcherItems1.iterator(); iterator.hasNext(); ) {
            LNItem lnItem = iterator.next();
            // A custom item takes a slot only if its intent carries a non-zero MENU_ID_KEY extra
            // and a slot is still free; otherwise it is dropped so list index matches slot index.
            if (count < LNConstants.NOTIFICATION_LAUNCHER_ITEMS.length
                    && lnItem.getIntent().getIntExtra(LNConstants.MENU_ID_KEY, 0) != 0) {
                mRemoteView.setTextViewText(LNConstants.NOTIFICATION_LAUNCHER_TITLES[count],
                        context.getString(lnItem.getTitle()));
                Log.d(TAG, context.getString(lnItem.getTitle()));
                mRemoteView.setImageViewResource(LNConstants.NOTIFICATION_LAUNCHER_IMAGES[count], lnItem.getImage());
                count++;
            } else {
                iterator.remove();
            }
        }

        // Slots left empty are hidden; with four items shown, slots five and six are hidden.
        for (int i = count; i < LNConstants.NOTIFICATION_LAUNCHER_ITEMS.length; i++) {
            mRemoteView.setViewVisibility(LNConstants.NOTIFICATION_LAUNCHER_ITEMS[i], View.GONE);
        }

        int i = 0;
        // Each remaining item is wired to the slot that matches its list index.
        for (LNItem lnItem : launcherItems) {

            Intent mIntent1 = new Intent(context, LNPendingActivity.class);
            mIntent1.putExtra(LNPendingActivity.FIREBASE_EVENT, context.getString(lnItem.getTitle()));

            // One tap starts both the tracking activity and the item's target, with the target
            // placed last in the array.
            Intent[] intents = {mIntent1, lnItem.getIntent()};

            // The pre-increment gives request codes 1, 2, 3 and so on, one per slot, so the system
            // keeps each slot's PendingIntent separate; i - 1 on the next line is the slot index.
            PendingIntent pendingIntent = PendingIntent.getActivities(context, ++i, intents, MymUtils.getFlagUpdateCurrent());

            mRemoteView.setOnClickPendingIntent(LNConstants.NOTIFICATION_LAUNCHER_ITEMS[i - 1], pendingIntent);
        }

        // The same remote layout serves both the collapsed and the expanded view.
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(iconSmall)
                .setCustomContentView(mRemoteView)
                .setCustomBigContentView(mRemoteView);

        // An ongoing notification can't be swiped away by the user; it is removed through hide.
        mNotifyBuilder.setOngoing(true);

        return mNotifyBuilder;
    }

    public static MymLauncherNotification getInstance() {
        if (INSTANCE == null) {
            Log.d(TAG, "You should initialize MymStaticLauncherNotification!");
        }

        return INSTANCE;
    }

    // launcherItems is assigned only in createNotification, so call this after a notification has
    // been built, with a position below the number of items shown.
    public static LNItem getLauncherItem(int position) {
        return launcherItems.get(position);
    }

    public static boolean getStatus(Context context) {
        if (MymUtils.isContextInvalid(context))
            return false;

        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);

        // A status that was never saved counts as enabled, but the result is still false without
        // the post notification permission.
        return prefs.getBoolean(LAUNCHER_NOTIF, true)
                && MymPermissionUtils.INSTANCE.checkPostNotificationPermission();
    }

    private static void hide(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(LNConstants.ID);
    }

    private static MymLauncherNotification init(MymLauncherNotification helper) {
        MymLauncherNotification.INSTANCE = helper;
        return helper;
    }

    // Writing the flag and then calling checkAndDisplay makes the notification appear or disappear
    // right away.
    private static void saveStatus(Context context, boolean status) {
        if (MymUtils.isContextInvalid(context))
            return;

        context.getApplicationContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(LAUNCHER_NOTIF, status).apply();

        checkAndDisplay(context);
    }

    // Adds the item to launcherItems at slot count, and fills that slot's label and icon, only
    // when the package manager finds an activity for its intent. The return value tells the caller
    // whether the slot was used.
    private static boolean setItem(Context context, RemoteViews mRemoteView, int count, LNItem lnItem) {
        List<ResolveInfo> mApps = context.getPackageManager().queryIntentActivities(lnItem.getIntent(), 0);
        boolean found = mApps != null && !mApps.isEmpty();

        if (found) {
            launcherItems.add(count, lnItem);
            mRemoteView.setTextViewText(LNConstants.NOTIFICATION_LAUNCHER_TITLES[count], context.getText(lnItem.getTitle()));
            Log.d(TAG, context.getString(lnItem.getTitle()));
            mRemoteView.setImageViewResource(LNConstants.NOTIFICATION_LAUNCHER_IMAGES[count], lnItem.getImage());
        }

        return found;
    }

    @SuppressLint("MissingPermission")
    private static void show(Context context, String channelId, String channelName, int iconSmall) {
        NotificationCompat.Builder notifyBuilder = createNotification(context, channelId, channelName, iconSmall);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A failure in notify is logged instead of thrown, so a rejected notification doesn't
        // crash the caller.
        try {
            notificationManager.notify(LNConstants.ID, notifyBuilder.build());
        } catch (Exception e) {
            Log.e(TAG, "show: ", e);
        }
    }

    // The callback decides what is stored: a denied permission always saves false whatever status
    // was asked for, and the listener then gets the grant result.
    public static void setStatus(Activity context, boolean status, MymPermissionUtils.MymPermissionListener listener) {
        if (MymUtils.isContextInvalid(context))
            return;
        MymPermissionUtils.INSTANCE.checkPostNotificationPermission(context, isGranted -> {
            if (isGranted) {
                saveStatus(context, status);
            } else {
                saveStatus(context, false);
            }

            if (listener != null) {
                listener.onPermissionResult(isGranted);
            }
        });
    }

    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    public static class Builder {
        // Holds the application context weakly; build and the resource-id channelName setter read
        // it back from this reference.
        private final WeakReference<Context> context;

        private String channelId = "easy_access";
        private String channelName = "Easy Access";

        private Intent intent;
        private String enableKey = "launcher_notif_enable";

        private int iconSmall;
        private int iconLarge;
        private List<LNItem> launcherItems;

        public Builder(@NonNull Application application) {
            context = new WeakReference<>(application.getApplicationContext());
        }

        // Resolves both string resources before delegating; the parameter order is name, then id.
        public Builder(@NonNull Application application, @StringRes int channelName, @StringRes int channelId) {
            this(application, application.getString(channelName), application.getString(channelId));
        }

        public Builder(@NonNull Application application, String channelName, String channelId) {
            context = new WeakReference<>(application.getApplicationContext());
            this.channelName = channelName;
            this.channelId = channelId;
        }

        private void setDefaultIcons() {
            // fall back to a system icon when no small icon was set
            if (iconSmall == 0)
                iconSmall = android.R.drawable.sym_action_chat;
        }

        // Each call creates a new helper and replaces the current instance, so the last build
        // wins.
        public void build() {
            Context context = this.context.get();

            setDefaultIcons();

            Application application = (Application) context.getApplicationContext();
            // The custom item list passed here becomes the static list that createNotification
            // starts from on every refresh.
            MymLauncherNotification.init(new MymLauncherNotification(application, channelId, channelName, iconSmall, launcherItems, enableKey));
        }

        // Unlike enableKey, the channel setters reject null with an IllegalArgumentException.
        public Builder channelId(String channelId) {
            if (channelId != null)
                this.channelId = channelId;
            else
                throw new IllegalArgumentException("null channelId is not allowed!");

            return this;
        }

        public Builder channelName(String channelName) {
            if (channelName != null)
                this.channelName = channelName;
            else
                throw new IllegalArgumentException("null channelName is not allowed!");

            return this;
        }

        @SuppressWarnings("CheckResult")
        public Builder channelName(@StringRes int channelName) {
            // If the context has been collected, the name stays unchanged and no error is raised.
            Context context = this.context.get();
            if (context != null) {
                this.channelName = context.getString(channelName);
            }
            return this;
        }

        public Builder enableKey(String enableKey) {
            this.enableKey = enableKey;
            return this;
        }

        public Builder iconSmall(@DrawableRes int iconSmall) {
            this.iconSmall = iconSmall;
            return this;
        }

        public Builder launcherItems(List<LNItem> launcherItems) {
            this.launcherItems = launcherItems;
            return this;
        }
    }
}
