/*
 * Hosts the app's navigation graph under a custom toolbar (title, back, settings and subscription
 * buttons) and a native ad strip, and decides when interstitial ads are set up. onCreate wires the
 * views, registers itself for destination changes and checks for a notification extra. A normal
 * launch builds ads right away when remote config allows them. A notification launch opens the
 * requested screen first and sets skippedInitAds, so ad setup waits for a later return to home or
 * a later onResume. Menu actions reach the interstitial through showModuleAd, which runs the
 * pending action itself whenever mainInters has not been built.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import admost.sdk.base.AdMostRemoteConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.dorredor.soundbooster.colorfuleqapp21.AdConfig;
import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.UIApplication;
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostConsent;
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostNativeLoader;
import com.dorredor.soundbooster.colorfuleqapp21.alert.DialogHelper;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelperBuilder;
import com.dorredor.soundbooster.colorfuleqapp21.core.Adapter;
import com.dorredor.soundbooster.colorfuleqapp21.core.ModuleAdConfig;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.core.OnResumeClass;
import com.dorredor.soundbooster.colorfuleqapp21.core.ShareUtils;
import com.dorredor.soundbooster.colorfuleqapp21.core.dialogs.ExitDialog;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.dialog.RateDialog;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.SharedPrefUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.Utils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.FirebaseUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymScreenUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Listens for its own destination changes (registered in onCreate) and implements the module-ad
 * callbacks that screens use to place native ads and trigger interstitials.
 */
public class MainActivity extends BaseActivity implements NavController.OnDestinationChangedListener, ModuleAdConfig.Listener {

    private NavController navController;
    private LinearLayout adContainer;
    private LinearLayout adWrapper;
    private TextView tvTitle;
    private ImageView btnBack, btnSettings;

    /**
     * Stays null until initAds runs with ads enabled; until then showModuleAd runs the dismiss
     * action without showing an ad.
     */
    private AdHelper mainInters;

    public AdConfig getAds() {
        return ads;
    }

    /**
     * Moves the top native loader's view into the caller's container; does nothing while top is
     * null.
     */
    @Override
    public void loadTop(Activity activity, LinearLayout container) {
        if (top != null) top.changeContainer(activity, container);
    }

    @Override
    public void loadBottom(Activity activity, LinearLayout container) {
        if (mainNative != null) mainNative.changeContainer(activity, container);
    }

    /**
     * Hides the whole ad strip, not just the inner container; the next destination change makes it
     * visible again.
     */
    public void hideNativeAd() {
        adWrapper.setVisibility(View.GONE);
    }

    public void showNativeAd() {
        adWrapper.setVisibility(View.VISIBLE);
    }

    AdMostNativeLoader top, mainNative;

    /**
     * Set when the activity was opened from a notification, so ad setup is deferred; cleared only
     * after a deferred initAds has run while ads are enabled.
     */
    public boolean skippedInitAds;

    public OnResumeClass onResumeClass = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FirebaseAnalytics.getInstance(this).logEvent("main_start", null);

        MymScreenUtils.setLightStatusBar(this);

        tvTitle = findViewById(R.id.tvTitle);
        btnBack = findViewById(R.id.btnBack);
        btnSettings = findViewById(R.id.toolbar_settings);
        adContainer = findViewById(R.id.adContainer);
        adWrapper = findViewById(R.id.ad_wrapper);
        ImageView iwSub = findViewById(R.id.toolbar_subscription);

        // If the nav host is missing, navController stays null and navigateTo and navigateBack
        // quietly do nothing.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
            navController.addOnDestinationChangedListener(this);
        }

        btnBack.setOnClickListener(view -> onBackPressed());
        // The settings button passes a non-null action and no ad, so the rate dialog takes its
        // tagged path and navigation to settings happens in the dialog's callback.
        btnSettings.setOnClickListener(v -> showRateDialog(() -> navigateTo(R.id.dest_settings_fragment),false));

        iwSub.setOnClickListener(v -> UIApplication.getInstance().getSubsHelper().showDialog(this, "toolbar", null));

        // The notification check runs first because it may navigate or start another activity, and
        // ads are not set up in that launch.
        if (!checkNotificationIntent()) {
            if (RemoteConfigHelper.areAdsEnabled()) {
                initAds();

            } else {
                hideNativeAd();
            }
        } else {
            hideNativeAd();
            skippedInitAds = true;
        }

        Log.d("MAIN_", "onCreate skippedInitAds=" + skippedInitAds);
    }

    /**
     * A missing "menu_id" extra reads as 0, which means a normal launch; any non-zero id is routed
     * and reported as a notification launch.
     */
    private boolean checkNotificationIntent() {
        if (getIntent() == null) return false;
        int menuNotificationId = getIntent().getIntExtra("menu_id", 0);

        if (menuNotificationId != 0) navigateFromNotification(menuNotificationId);

        return menuNotificationId != 0;
    }

    // Sets up the interstitial shown when the app comes back to the foreground
    private void initAppOpenResume() {
        // The resume adapter is switched on by the remote key on_resume_inters_enable, and its app
        // and zone ids come from remote config; the unbuilt builder is handed to the app-open
        // helper under "app_open_ad_resume".
        AdHelperBuilder builder = new AdHelperBuilder(this)
                .add(new AdMostAdapter("on_resume_inters_enable")
                        .withRemoteConfigId("ADMOST_APP_ID", "on_resume_inters_zone_id"))
                .impressionListener((index, adapterClass, network, revenue) -> Utils.sendAppOpenCpmEvent(this, revenue))
                .listener(new AdHelper.AAdapterListener() {
                    @Override
                    public void finished(Activity activity, int index, Class<? extends Adapter> adapterClass, boolean shown, boolean other) {
                        super.finished(activity, index, adapterClass, shown, other);
                        // This listener is registered only from initAds after mainInters has been
                        // built, so mainInters is set here; resetting its counter restarts the
                        // menu interstitial frequency after a resume ad.
                        if (shown && RemoteConfigHelper.getConfigs().getBoolean("reset_main_after_on_resume")) {
                            MainActivity.this.mainInters.resetCounter(0, "inters_frequency_key");
                        }
                    }
                });
        UIApplication.getInstance().appOpenHelper.setAd(builder, "app_open_ad_resume");
    }

    /**
     * Can run more than once (onCreate, a later home arrival, a later resume); each run rebuilds
     * mainInters and re-registers the resume ad. After the "start" subscription dialog, the GDPR
     * consent dialog is shown only to users who are not subscribed.
     */
    public void initAds() {
        if (RemoteConfigHelper.areAdsEnabled()) {
            // The menu interstitial has no enable key of its own; inters_frequency_key paces it.
            mainInters = new AdHelperBuilder(this)
                    .add(new AdMostAdapter(null).withRemoteConfigId("ADMOST_APP_ID", "ADMOST_INTERS_ZONE_ID"))
                    .impressionListener((index, adapterClass, network, revenue) -> Utils.sendIntersCpmEvent(this, revenue))
                    .build();
            initAppOpenResume();
            UIApplication.getInstance().getSubsHelper().showDialog(this, "start", isSubs -> {
                if (!isSubs) {
                    AdMostConsent.showGDPRDialog(this, false);
                }
            });
        }
    }

    /**
     * The first home destination event comes with the initial launch, so only later returns to
     * home retry deferred ad setup.
     */
    private boolean isFirstHomeFragment = true;

    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
        // Checked on every destination change, so an offline user sees the connection dialog each
        // time they move between screens.
        if (!MymUtils.isConnected(this)) {
            DialogHelper.showConnectionDialog(this, null);
        }

        // Reset on every change so a screen that hid the strip does not leave it hidden; the
        // settings branch below hides it again.
        adWrapper.setVisibility(View.VISIBLE);

        int id = destination.getId();
        if (id == R.id.dest_home_fragment) {
            if (isFirstHomeFragment) isFirstHomeFragment = false;
            else {
                if (skippedInitAds) {
                    if (RemoteConfigHelper.areAdsEnabled()) {
                        initAds();
                        skippedInitAds = false;
                    }
                }
            }
            setTitle(getString(R.string.app_name));

        } else if (id == R.id.dest_music_tools_fragment) {
            setTitle(getString(R.string.menu_music_tools));
        } else if (id == R.id.dest_funny_sounds_fragment) {
            setTitle(getString(R.string.menu_funny_sounds));
            showNativeAd();
        } else if (id == R.id.dest_create_music_fragment) {
            setTitle(getString(R.string.menu_create_music));
        } else if (id == R.id.dest_fart_sounds_fragment) {
            setTitle(getString(R.string.menu_fart_sounds));
        } else if (id == R.id.dest_jolly_sounds_fragment) {
            setTitle(getString(R.string.menu_jolly_sounds));
        } else if (id == R.id.dest_fart_sounds_dj_fragment) {
            setTitle(getString(R.string.menu_dj_fart));
        } else if (id == R.id.dest_evolution_fragment) {
            setTitle(getString(R.string.menu_music_player_evo));
        } else if (id == R.id.dest_settings_fragment) {
            adWrapper.setVisibility(View.GONE);
            setTitle(getString(R.string.tab4));
        }

        // The back button shows everywhere except home, and the settings button only on home.
        btnBack.setVisibility(id == R.id.dest_home_fragment ? View.GONE : View.VISIBLE);
        btnSettings.setVisibility(id != R.id.dest_home_fragment ? View.GONE : View.VISIBLE);
    }

    /**
     * Writes to the toolbar label; a null title leaves the previous text in place.
     */
    public void setTitle(String title) {
        if (tvTitle == null) return;
        if (title != null) tvTitle.setText(title);
    }

    public void navigateTo(int id) {
        if (navController != null) navController.navigate(id);
    }

    public void navigateBack() {
        if (navController != null) navController.popBackStack();
    }

    /**
     * On home the exit dialog replaces the default close; elsewhere back pops the nav stack.
     */
    @Override
    public void onBackPressed() {
        if (isCurrent(R.id.dest_home_fragment)) {
            new ExitDialog(MainActivity.this, R.color.common_button_color1, R.color.common_button_color2).show();
        } else {
            navigateBack();
        }
    }

    private boolean isCurrent(int id) {
        return navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == id;
    }

    /**
     * The first onResume follows onCreate, which has already made the ad decision, so only later
     * resumes retry deferred setup.
     */
    private boolean isFirstHomeActivity = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstHomeActivity) {
            isFirstHomeActivity = false;
        } else {
            if (skippedInitAds) {
                if (RemoteConfigHelper.areAdsEnabled()) {
                    initAds();
                    skippedInitAds = false;
                }
            }
        }
        // Reattaches the bottom native ad to adContainer on every resume, when ads is set.
        if (ads != null) ads.loadBottom(this, adContainer);
        Log.d("MAIN_", "onResume=" + skippedInitAds);
    }

    /**
     * The A/B value is read from AdMost remote config, with the app's own remote config value as
     * the default. 0 always opens the tutorial, 1 always opens the tool, 2 opens the tutorial
     * until it has been shown and then the tool, and 3 is the reverse. Any other value does
     * nothing. Example: with ab == 2 and the equalizer tutorial not yet shown, MenuTutActivity
     * starts with menu_name "equalizer".
     */
    private void navigateFromNotification(int menuId) {
        if (menuId == R.id.btnEqualizer) {
            long ab = AdMostRemoteConfig.getInstance().getLong("menu_tut_a_b_test",
                    RemoteConfigHelper.getConfigs().getLong("menu_tut_a_b_test"));
            if (ab == 0) {
                startActivity(new Intent(this, MenuTutActivity.class)
                        .putExtra("menu_name", "equalizer"));
            } else if (ab == 1) {
                // The equalizer branch passes 0 as the first argument, and the volume booster
                // branch below passes 1.
                EqualizerVolumeActivity.start(this, 0, 0, null);
            } else if (ab == 2) {
                if (!SharedPrefUtils.isMenuTutShowed(this, "equalizer")) {
                    startActivity(new Intent(this, MenuTutActivity.class)
                            .putExtra("menu_name", "equalizer"));
                } else {
                    EqualizerVolumeActivity.start(this, 0, 0, null);
                }
            } else if (ab == 3) {
                if (!SharedPrefUtils.isMenuTutShowed(this, "equalizer")) {
                    EqualizerVolumeActivity.start(this, 0, 0, null);
                } else {
                    startActivity(new Intent(this, MenuTutActivity.class)
                            .putExtra("menu_name", "equalizer"));
                }
            }
        } else if (menuId == R.id.btnVolumeBooster) {
            long ab = AdMostRemoteConfig.getInstance().getLong("menu_tut_a_b_test",
                    RemoteConfigHelper.getConfigs().getLong("menu_tut_a_b_test"));
            if (ab == 0) {
                startActivity(new Intent(this, MenuTutActivity.class)
                        .putExtra("menu_name", "volume_booster"));
            } else if (ab == 1) {
                EqualizerVolumeActivity.start(this, 1, 0, null);
            } else if (ab == 2) {
                if (!SharedPrefUtils.isMenuTutShowed(this, "volume_booster")) {
                    startActivity(new Intent(this, MenuTutActivity.class)
                            .putExtra("menu_name", "volume_booster"));
                } else {
                    EqualizerVolumeActivity.start(this, 1, 0, null);
                }
            } else if (ab == 3) {
                if (!SharedPrefUtils.isMenuTutShowed(this, "volume_booster")) {
                    EqualizerVolumeActivity.start(this, 1, 0, null);
                } else {
                    startActivity(new Intent(this, MenuTutActivity.class)
                            .putExtra("menu_name", "volume_booster"));
                }
            }
        } else if (menuId == R.id.btnFunnySounds) {
            navigateTo(R.id.dest_funny_sounds_fragment);
        }
    }

    public void shareApp() {
        ShareUtils.shareApp(this, getString(R.string.shareBody) + " " + getString(R.string.app_name));
    }

    /**
     * When ads is null the runnable runs at once, so it must not be null on that path.
     */
    public void showInters(final Runnable runnable) {
        if (ads != null) {
            showModuleAd(null, runnable, "inters_main");
        } else {
            runnable.run();
        }
    }

    public void showRateDialog() {
        showRateDialog(null, false);
    }

    /**
     * With no action the dialog is shown through show(true); with an action it goes through the
     * "home_rate" tag. When withAd is true, the callback goes through showModuleAd, which also
     * copes with a null action.
     */
    public void showRateDialog(Runnable action, boolean withAd) {
        RateDialog popupRate = new RateDialog(this, (finalStars, mail, feedback) -> {
            if (withAd)
                showModuleAd(null, action, "inters_main");
            else if (action != null)
                action.run();
        });
        if (action == null)
            popupRate.show(true);
        else
            popupRate.showByTag("home_rate", 2, 6);
    }

    /**
     * The callback calls dismissAction without a null check, so callers must pass a non-null
     * action.
     */
    public void showRateDialog(Runnable dismissAction) {
        RateDialog popupRate = new RateDialog(this, (finalStars, mail, feedback) -> dismissAction.run());
        popupRate.showByTag("home_rate", 2, 6);
    }

    @Override
    public void showModuleAd(String placement, Runnable dismissAction, String ruleName) {
        sendAnalytics("total_menu_click");
        if (mainInters != null) {
            mainInters.setTag(ruleName).showOneByInitial(0, dismissAction);
        } else if (dismissAction != null) dismissAction.run();
    }

    /**
     * Sends a named event through the app's Firebase helper, passing this activity as context.
     */
    public void sendAnalytics(String name) {
        FirebaseUtils.sendEvent(this, name);
    }
}
