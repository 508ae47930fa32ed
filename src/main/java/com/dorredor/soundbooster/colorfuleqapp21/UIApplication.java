/*
 * Application subclass that, in onCreate, stores itself as a process-wide instance and builds each
 * feature module in turn. These modules are remote config, a launcher notification with three
 * shortcuts, periodic notifications, a rating popup, an MP3 cutter, a DJ pad, a voice recorder and
 * meditation music. It then initialises OneSignal, then Adjust, which reads the OneSignal device
 * state, and finally the app-open ad helper. The subscription helper is built lazily on the first
 * getSubsHelper call, together with its paywall design.
 */
package com.dorredor.soundbooster.colorfuleqapp21;

import android.content.Intent;

import androidx.multidex.MultiDexApplication;

import com.dorredor.soundbooster.colorfuleqapp21.activities.NewStartActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.NewTutorialActivity;
import com.dorredor.soundbooster.colorfuleqapp21.adjust.MymAdjust;
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdmostAppOpenHelper;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigApp;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadApp;
import com.dorredor.soundbooster.colorfuleqapp21.launchernotification.LNItem;
import com.dorredor.soundbooster.colorfuleqapp21.launchernotification.MymLauncherNotification;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.MeditationMusicsApp;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.Mp3CutterApp;
import com.dorredor.soundbooster.colorfuleqapp21.periodicnotification.PeriodicNotificationApp;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.RateApp;
import com.dorredor.soundbooster.colorfuleqapp21.purchase.SubscriptionDesignConfiguration;
import com.dorredor.soundbooster.colorfuleqapp21.purchase.SubscriptionHelper;
import com.dorredor.soundbooster.colorfuleqapp21.purchase.comment_page.StoreComment;
import com.dorredor.soundbooster.colorfuleqapp21.purchase.comment_page.StoreCommentDate;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.RCUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymPermissionChecker;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.VoiceRecorderApp;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

public class UIApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate, so getInstance returns null before that point.
     */
    private static UIApplication INSTANCE;
    /**
     * Created and cached by getSubsHelper and never reassigned afterwards.
     */
    private SubscriptionHelper subsHelper;
    /**
     * Public field that is assigned only in initAppOpenResume, and stays null until onCreate
     * reaches that step.
     */
    public AdmostAppOpenHelper appOpenHelper;

    /**
     * Builds three entries that all open NewStartActivity and differ only in label, icon and the
     * menu_id extra. The extra is set to the id of the equalizer, booster or funny sounds button.
     */
    private List<LNItem> createLauncherItems() {
        List<LNItem> items = new ArrayList<>();

        Intent intent1 = new Intent(getApplicationContext(), NewStartActivity.class);
        intent1.putExtra("menu_id", R.id.btnEqualizer);
        items.add(new LNItem(R.string.notif_menu_equalizer, R.drawable.ic_notif_equalizer, intent1));

        Intent intent2 = new Intent(getApplicationContext(), NewStartActivity.class);
        intent2.putExtra("menu_id", R.id.btnVolumeBooster);
        items.add(new LNItem(R.string.notif_menu_booster, R.drawable.ic_notif_booster, intent2));

        Intent intent3 = new Intent(getApplicationContext(), NewStartActivity.class);
        intent3.putExtra("menu_id", R.id.btnFunnySounds);
        items.add(new LNItem(R.string.notif_menu_jokes, R.drawable.ic_notif_jokes, intent3));

        return items;
    }

    public static UIApplication getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the paywall appearance from colour and drawable resources, five fixed store comments,
     * and four feature text resources. Each setter returns the configuration, so the calls chain.
     */
    private SubscriptionDesignConfiguration getSubscriptionDialogDesign() {
        return new SubscriptionDesignConfiguration(this)
                .setBackgroundDrawableRes(R.color.white)
                .setImageRes(R.drawable.bg_image)
                .setCheckIconRes(R.drawable.ic_tick_blue)
                .setCommentCardBgColorRes(R.color.nativeBg)
                .setStoreComments(
                        new StoreComment("Alex R.",
                                new StoreCommentDate(14, 10, 2023, 20, 30),
                                R.string.comment1, 5),
                        new StoreComment("Jamie L.",
                                new StoreCommentDate(28, 11, 2023, 12, 50),
                                R.string.comment2, 5),
                        new StoreComment("Morgan K.",
                                new StoreCommentDate(3, 11, 2023, 15, 12),
                                R.string.comment3, 4),
                        new StoreComment("Taylor B.",
                                new StoreCommentDate(22, 10, 2023, 10, 29),
                                R.string.comment4, 5),
                        new StoreComment("Riley S.",
                                new StoreCommentDate(2, 10, 2023, 10, 48),
                                R.string.comment5, 5))
                .setFeatureTexts(R.string.fantastic_dj_pad,
                        R.string.easy_to_use_music_cutter,
                        R.string.funny_dj_tools,
                        R.string.subs_no_ads)
                .setFeatureTextColorRes(R.color.white)
                .setCloseIconRes(R.drawable.sub_close)
                .setAutoRenewableTextColorRes(R.color.black)
                .setRestoreTextColorRes(R.color.white)
                .setButtonColorRes(R.color.black)
                .setButtonTextColorRes(android.R.color.white)
                ;
    }

    /**
     * Passes the Adjust token, the secret resource, four info resources and the OneSignal user id
     * to MymAdjust.init, with null as the last argument.
     */
    private void initAdjust() {
        // getDeviceState() may return null, in which case null is passed in place of the user id.
        final OSDeviceState userData = OneSignal.getDeviceState();
        MymAdjust.init(
                this,
                R.string.adjust_app_token,
                R.string.adjust_secret_id,
                R.string.adjust_info_1,
                R.string.adjust_info_2,
                R.string.adjust_info_3,
                R.string.adjust_info_4,
                userData == null ? null : userData.getUserId(),
                null);
    }

    private void initAppOpenResume() {
        // Activities in this list are handed to AdmostAppOpenHelper as its filtered set. The
        // frequency setting is read under the named key.
        List<Class<?>> filteredActivities = new ArrayList<>();
        filteredActivities.add(NewStartActivity.class);
        filteredActivities.add(NewTutorialActivity.class);
        appOpenHelper = new AdmostAppOpenHelper(this, filteredActivities)
                .withCustomFrequency("on_resume_app_open_frequency");
    }

    private void initOneSignal() {
        // initWithContext receives the context before setAppId receives the app id.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.onesignal_app_id));
    }

    public SubscriptionHelper getSubsHelper() {
        // The first call builds the helper from the revenue_cat_sdk_key resource and the paywall
        // design. Later calls return that same cached object.
        if (this.subsHelper == null)
            this.subsHelper = new SubscriptionHelper(this,
                            R.string.revenue_cat_sdk_key)
                    .setDialogDesign(getSubscriptionDialogDesign());
        return this.subsHelper;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // From here on getInstance returns this object.
        INSTANCE = this;
        MymPermissionChecker.INSTANCE.register(this);

        // None of the built module objects are stored here, so each build() call is made for its
        // effect. Remote config is built first, using RCUtils defaults.
        new RemoteConfigApp.Builder(RCUtils.getDefaults()).build();
        new MymLauncherNotification.Builder(this)
                .iconSmall(R.drawable.small_icon)
                .launcherItems(createLauncherItems())
                .build();
        // Tapping the periodic notification opens NewStartActivity.
        new PeriodicNotificationApp.Builder(this)
                .iconSmall(R.drawable.small_icon)
                .iconLarge(R.drawable.icon3_rounded)
                .onClick(new Intent(this, NewStartActivity.class))
                .build();
        // The submit button background takes two colour resources.
        new RateApp.Builder(this)
                .setSubmitBgColor(R.color.common_button_color1, R.color.common_button_color2)
                .build();
        new Mp3CutterApp.Builder(this)
                .build();
        new DJPadApp.Builder(this)
                .build();
        new VoiceRecorderApp.Builder(this)
                .build();
        new MeditationMusicsApp.Builder(this).build();

        // OneSignal is initialised before initAdjust, which reads user data through OneSignal.getDeviceState().
        initOneSignal();
        initAdjust();
        // appOpenHelper is assigned in this final step, so it is null for anything that runs
        // earlier in onCreate.
        initAppOpenResume();
    }
}
