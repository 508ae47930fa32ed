/*
 * Shows an app-open ad each time the whole process comes back to the foreground, driven by the
 * ProcessLifecycleOwner ON_START event rather than by single activity switches. Activity lifecycle
 * callbacks keep the latest started or resumed activity and a showable flag that pausing an ad
 * activity clears. onStart applies a chain of guards before it asks the ad helper to show. setAd
 * must run before a foreground start can show anything. withInitial and withCustomFrequency are
 * chainable setters for the arguments passed to showOneByTag.
 */
package com.dorredor.soundbooster.colorfuleqapp21.admost;

import admost.sdk.base.AdMost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelperBuilder;

import java.util.List;

public class AdmostAppOpenHelper implements LifecycleObserver {

    private String tag;
    private AdHelper openApp;
    private boolean showable = true;

    /**
     * Passed as the first argument of showOneByTag. It stays 0 unless withInitial is called.
     */
    private int initial;
    private final String TAG = "MYM_AAOH_";
    private Activity currentActivity;
    /**
     * Matched by exact class, so a subclass of a listed activity still gets the ad.
     */
    private final List<Class<?>> activitiesWithNoAd;

    /**
     * A class counts as an ad activity when its fully qualified name contains the segment ".ads."
     * or the text "bytedance". For example, a.b.ads.C matches.
     */
    private boolean isAdActivity(Activity activity){
        String className = activity.getClass().getName();
        if(className.contains(".ads."))
            return true;
        return className.contains("bytedance");
    }
    private void writeLog(String message){
        Log.d(TAG,message);
    }
    private final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = activity;
            // Every resume sets the flag again, so the block set on pause lasts only until some
            // activity resumes.
            showable = true;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            // Start comes before resume. If no activity resumes in between, the next process
            // ON_START still sees false and skips the ad.
            if(isAdActivity(activity))
                showable = false;
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {

        }
    };

    public AdmostAppOpenHelper(Application application, List<Class<?>> activitiesWithNoAd){
        this.activitiesWithNoAd = activitiesWithNoAd;
        application.registerActivityLifecycleCallbacks(CALLBACKS);
        // The process observer makes onStart fire once per return to the foreground, not on every
        // activity change inside the app.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        writeLog(": onStart");

        // Null until CALLBACKS has seen the first activity start.
        if(currentActivity == null) {
            writeLog(": skipped - null currentActivity");
            return;
        }
        if(!showable) {
            writeLog(": skipped - on inters !showable");
            return;
        }
        if(isAdActivity(currentActivity)) {
            writeLog(": skipped - ads activity");
            return;
        }
        if(activitiesWithNoAd.contains(currentActivity.getClass())) {
            writeLog(": skipped - withoutAd activity");
            return;
        }
        // Stays null until setAd is called, so any foreground start before that shows nothing.
        if(openApp==null){
            writeLog(": null ad");
            return;
        }

        writeLog("can show Open Ad");

        AdMost.getInstance().setLauncherActivity(currentActivity);
        openApp.setTag(tag).showOneByTag(initial,frequencyKey);
    }

    public void setAd(AdHelperBuilder ad, String tag){
        this.tag = tag;
        // Each call replaces both the tag and the built helper. Every helper built here has the
        // pause check disabled.
        this.openApp = ad.disablePauseCheck().build();
    }

    /**
     * Remote config key for show frequency. It defaults to the interstitial frequency key unless
     * withCustomFrequency overrides it.
     */
    private String frequencyKey = "inters_frequency_key";
    public AdmostAppOpenHelper withCustomFrequency(String keyOfFrequencyOnRemoteConfig){
        frequencyKey = keyOfFrequencyOnRemoteConfig;
        return this;
    }

    public AdmostAppOpenHelper withInitial(int initial){
        this.initial=initial;
        return this;
    }
}
