/*
 * Runs a three-page onboarding pager whose Next button steps from page 0 to 1 to 2, and on the
 * last page shows a tutorial interstitial that then opens MainActivity. The native and
 * interstitial ads load right away when a connection exists or offline use is allowed, and
 * otherwise only after the connection dialog's callback. The interstitial listener and setButton
 * share the navigationEnabled flag. Until the ad helper reports that all adapters have
 * initialized, page 2 shows the dots loader in place of a usable button.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import admost.sdk.base.AdMostRemoteConfig;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.adapter.StartPagerAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostNativeLoader;
import com.dorredor.soundbooster.colorfuleqapp21.alert.DialogHelper;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelperBuilder;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.Utils;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymScreenUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

/**
 * Field lookups in onCreate must run before initPager, because the page callback's setButton reads
 * btnNext, tvBtnNext, dotsLoader and adMessage.
 */
public class Start2Activity extends AppCompatActivity {
    private LinearLayout btnNext;
    private ViewPager2 viewPager;
    private TextView tvBtnNext;
    private TashieLoader dotsLoader;
    /**
     * Becomes true only in the interstitial's initializedAll callback, and nothing resets it, so
     * once set it stays true for the rest of this activity's life.
     */
    private boolean navigationEnabled;
    private AdHelper tutorialInters;
    private TextView adMessage;
    private AdMostNativeLoader tutorialNative;

    /**
     * Reads TUT_TIMEOUT as seconds from the AdMost remote config, falling back to
     * RemoteConfigHelper's value, and converts it to milliseconds; for example 5 becomes 5000 ms.
     */
    private int getTimeout() {
        return (int) (1000 * (AdMostRemoteConfig.getInstance().getLong("TUT_TIMEOUT", RemoteConfigHelper.getConfigs().getLong("TUT_TIMEOUT"))));
    }

    private void initAds() {
        initTutorialNative();
        initTutorialInters();
    }

    /**
     * Setting the off-screen limit to the item count keeps every tutorial page alive, so switching
     * between them does not recreate fragments.
     */
    private void initPager() {
        StartPagerAdapter pagerAdapter = new StartPagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setButton(position);
            }
        });
        // disable overscroll on the pager's inner RecyclerView
        View childAt = viewPager.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
    }

    private void initTutorialInters() {
        tutorialInters = new AdHelperBuilder(this)
                .add(new AdMostAdapter("ADMOST_TUT_INTERS_ENABLED").withRemoteConfigId("ADMOST_APP_ID", "ADMOST_INTERS_ZONE_ID").withTimeout(getTimeout()))
                .listener(new AdHelper.AAdapterListener() {
                    @Override
                    public void initializedAll(List<Boolean> loadStates) {
                        super.initializedAll(loadStates);
                        navigationEnabled = true;
                        if (viewPager.getCurrentItem() == 2) {
                            dotsLoader.setVisibility(View.GONE);
                            btnNext.setVisibility(View.VISIBLE);
                            btnNext.setEnabled(true);
                        }
                    }
                })
                .impressionListener((which, adFormat, networkName, cpm) -> Utils.sendIntersCpmEvent(this, cpm))
                .thenStart(MymUtils.intentTransfer(this, MainActivity.class))
                .build();
    }

    private void initTutorialNative() {
        // The native ad is created without an initial container and is moved into the tut_banner
        // view right after loading starts.
        tutorialNative = new AdMostNativeLoader(
                this,
                null,
                "ADMOST_TUT_NATIVE_ENABLED")
                .tag("native_tut")
                .withBackgroundColor(R.color.nativeBg)
                .size(AdMostNativeLoader.NativeType.NATIVE_LARGE)
                .withImpressionListener((networkName, cpm) -> Utils.sendNativeCpmEvent(this, cpm));

        tutorialNative.loadWithRemoteConfigId("ADMOST_APP_ID", "ADMOST_NATIVE_250_ZONE_ID");
        tutorialNative.changeContainer(this, findViewById(R.id.tut_banner));

    }

    /**
     * Page 2 depends on navigationEnabled: when false the button is disabled and INVISIBLE,
     * keeping its space, and the loader shows; when true the button shows and the loader is GONE.
     * Pages 0 and 1 always show an enabled button with no loader. The ad message appears only on
     * page 0.
     */
    private void setButton(int position) {
        btnNext.setEnabled(
                (position == 2) ? navigationEnabled : true
        );
        tvBtnNext.setText(
                (position == 2) ? getString(R.string.tutorial_btn_text_2) : getString(R.string.tutorial_btn_text_1)
        );
        btnNext.setVisibility(
                position == 2 ? (navigationEnabled ? View.VISIBLE : View.INVISIBLE) : View.VISIBLE
        );
        dotsLoader.setVisibility(
                position == 2 ? (navigationEnabled ? View.GONE : View.VISIBLE) : View.GONE
        );

        adMessage.setVisibility(
                position == 0 ?  View.VISIBLE :  View.INVISIBLE
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start2);
        // track tutorial start
        FirebaseAnalytics.getInstance(this).logEvent("tutorial_start", null);
        MymScreenUtils.setLightStatusBar(this);

        viewPager = findViewById(R.id.viewPager);
        btnNext = findViewById(R.id.btnNext);
        tvBtnNext = findViewById(R.id.tvBtnNext);
        dotsLoader = findViewById(R.id.dotsLoader);
        adMessage = findViewById(R.id.ad_message);

        initPager();

        // On page 2 the tutorial_finish event is logged before the interstitial shows, so it is
        // counted even if the ad fails. Without an ad helper, the activity opens MainActivity
        // itself and finishes.
        btnNext.setOnClickListener(v -> {
            if (viewPager.getCurrentItem() == 0) {
                viewPager.setCurrentItem(1);
            } else if (viewPager.getCurrentItem() == 1) {
                viewPager.setCurrentItem(2);
            } else if (viewPager.getCurrentItem() == 2) {
                FirebaseAnalytics.getInstance(this).logEvent("tutorial_finish", null);
                if (tutorialInters != null) {
                    tutorialInters.setTag("inters_tut").show();
                } else {
                    startActivity(MymUtils.intentTransfer(this, MainActivity.class));
                    finish();
                }
            }
        });

        if (DialogHelper.useWithoutInternet() || MymUtils.isConnected(this)) {
            initAds();
        } else {
            DialogHelper.showConnectionDialog(this, () -> {
                initAds();
            });
        }
    }
}
