/*
 * Acts as the splash screen. It initializes AdMost, then in doRest picks the next screen.
 * Subscribed users get ads disabled and reach MainActivity after a fixed 4 s delay. Everyone else
 * goes through checkNextActivity, which either uses the same delay or shows an app-open ad that
 * then starts nextActivity. nextActivity is Start2Activity unless the tut_a_b_test remote value
 * sends the user straight to MainActivity. Five vertical seek bars also swap the window background
 * when all five sit at 0 or all at 100.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.base.AdMostRemoteConfig;
import admost.sdk.listener.AdMostInitListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.UIApplication;
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostConsent;
import com.dorredor.soundbooster.colorfuleqapp21.alert.DialogHelper;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelperBuilder;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.launchernotification.MymLauncherNotification;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.SharedPrefUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.Utils;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.VerticalSeekBar;

public class StartActivity extends AppCompatActivity {
    private VerticalSeekBar[] seekBars;
    /**
     * checkTutorial may replace this default with MainActivity, and checkNextActivity and
     * initSplashInters read the result. checkTutorial must therefore run before either of them.
     */
    private Class nextActivity = Start2Activity.class;
    /**
     * Set after doRest returns, so doRest's guard only stops later init callbacks from running the
     * flow a second time.
     */
    private boolean adMostInitialized = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance is kept so that onDestroy can remove exactly the delayed
     * navigation posted by gotoMainActivityHandler.
     */
    private final Runnable goToMainRunnable = this::goToMainActivity;

    private void checkNextActivity() {
        if (nextActivity == MainActivity.class) {
            gotoMainActivityHandler();
        } else {
            initSplashInters();
        }
    }

    /**
     * isMax survives only if all five bars read 100, and isZero only if all read 0, so at most one
     * background change applies per check.
     */
    private void checkSeekbars() {
        boolean isMax = true;
        boolean isZero = true;
        for (short i = 0; i < 5; i = (short) (i + 1)) {
            if (seekBars[i].getProgress() != 100) {
                isMax = false;
            }
            if (seekBars[i].getProgress() != 0) {
                isZero = false;
            }
        }
        if (getWindow() != null) {
            if (isZero) {
                getWindow().setBackgroundDrawableResource(R.drawable.bg_splash2);
            }
            if (isMax) {
                getWindow().setBackgroundDrawableResource(R.drawable.bg_splash3);
            }
        }
    }

    /**
     * Outcomes by value: 1 skips the tutorial for everyone, 2 only for users who are not opening
     * for the first time, and 3 only for first-time users. Any other value keeps Start2Activity.
     */
    private void checkTutorial() {
        long value = AdMostRemoteConfig.getInstance().getLong("tut_a_b_test", RemoteConfigHelper.getConfigs().getLong("tut_a_b_test"));
        if (value != 0) { // when value is zero dont make any change
            if (value == 1) {
                // no any tutorial for all
                nextActivity = MainActivity.class;
            } else if (value == 2) {
                // no any tutorial for old users
                if (!SharedPrefUtils.isFirstOpen(this)) {
                    nextActivity = MainActivity.class;
                }
            } else if (value == 3) {
                // no any tutorial for new users
                if (SharedPrefUtils.isFirstOpen(this)) {
                    nextActivity = MainActivity.class;
                }
            }
        }
    }

    /**
     * Runs from both AdMost init outcomes, so the splash continues even when initialization fails.
     */
    private void doRest() {
        if (adMostInitialized) return;
        setSeekbarListeners();
        checkTutorial();
        initNotifications();
        // check not purchased users
        UIApplication.getInstance().getSubsHelper().checkSubscription(isSubscribed -> {
            // Boolean.TRUE.equals treats a null result the same as false.
            if (Boolean.TRUE.equals(isSubscribed)) {
                RemoteConfigHelper.setAdsEnabled(StartActivity.this, false);
                gotoMainActivityHandler();
            } else {
                // No active subscription, or a failed query, falls back to the normal flow with ads.
                checkNextActivity();
            }
        });
    }

    private void goToMainActivity() {
        startActivity(MymUtils.intentTransfer(this, MainActivity.class));
        finish();
    }

    /**
     * The 4000 ms delay keeps the splash visible, and the loading layout is hidden at once because
     * no ad will load on this path.
     */
    private void gotoMainActivityHandler() {
        mainHandler.postDelayed(goToMainRunnable, 4000);
        findViewById(R.id.layoutLoading).setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        RemoteConfigHelper.init(this);
        // send daily retention event
        Utils.sendDailyRetention(this);
        // reset showed all tutorials in menu
        SharedPrefUtils.setAllMenuTutShowedFalse(this);

        //AdMost Init
        if (DialogHelper.useWithoutInternet() || MymUtils.isConnected(this)) {
            initAdmost();
        } else {
            DialogHelper.showConnectionDialog(this, () -> {
                initAdmost();
            });
        }

    }


    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops a destroyed splash from starting MainActivity later.
        mainHandler.removeCallbacks(goToMainRunnable);
        super.onDestroy();
    }

    private void initAdmost() {
        String uId = RemoteConfigHelper.getConfigs().getString("ADMOST_APP_ID");
// TEST ID's
        if (RemoteConfigHelper.useTestIds()) {
            uId = "YOUR_ADMOST_TEST_APP_ID";
        }

        // Consent is passed to the builder only when a stored choice exists; when it is null, the
        // builder is left without a consent value.
        AdMostConfiguration.Builder builder = new AdMostConfiguration.Builder(StartActivity.this, uId);
        Boolean userConsent = AdMostConsent.getUserConsent(StartActivity.this);
        if (userConsent != null) {
            builder.setUserConsent(userConsent);
        }
        AdMost.getInstance().init(builder.build(), new AdMostInitListener() {
            @Override
            public void onInitCompleted() {
                doRest();
                adMostInitialized = true;
            }

            @Override
            public void onInitFailed(int errorCode) {
                doRest();
                adMostInitialized = true;
            }
        });
    }

    private void initNotifications() {
        // The launcher notification reads its own remote enable key.
        MymLauncherNotification.checkAndDisplay(this);
    }

    /**
     * The app-open ad gets a fixed 30000 ms timeout rather than a remote value. It is shown as
     * soon as the helper is built, and afterwards starts nextActivity, either the tutorial or
     * MainActivity.
     */
    private void initSplashInters() {
        new AdHelperBuilder(this)
                .add(new AdMostAdapter("ADMOST_APP_OPEN_START_ENABLED").withRemoteConfigId("ADMOST_APP_ID", "ADMOST_APP_OPEN_START_ZONE_ID").withTimeout(30000))
                .impressionListener((which, adFormat, networkName, cpm) -> Utils.sendAppOpenCpmEvent(this, cpm))
                .thenStart(MymUtils.intentTransfer(this, nextActivity))
                .build()
                .setTag("app_open_ad_start")
                .show();
    }


    private void setSeekbarListeners() {
        seekBars = new VerticalSeekBar[5];
        seekBars[0] = findViewById(R.id.sbSplash1);
        seekBars[1] = findViewById(R.id.sbSplash2);
        seekBars[2] = findViewById(R.id.sbSplash3);
        seekBars[3] = findViewById(R.id.sbSplash4);
        seekBars[4] = findViewById(R.id.sbSplash5);

        for (short i = 0; i < 5; i = (short) (i + 1)) {
            // Starting every bar at 50 means neither the all-zero nor the all-max background
            // applies until the user drags them.
            seekBars[i].setProgress(50);
            seekBars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The check runs 300 ms after a drag ends rather than on every progress
                    // change.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> StartActivity.this.checkSeekbars(), 300);
                }
            });
        }
    }
}
