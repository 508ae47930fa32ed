/*
 * Creates an AdHelper for the given activity up front and collects its settings through chained
 * calls. Adapters, time cap, pause check and the follow-up intent go into the helper at once. The
 * three listeners are only stored here and reach the helper when build is called.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.app.Activity;
import android.content.Intent;

public class AdHelperBuilder {

    private AdHelper adHelper;
    private Intent intent;
    private AdHelper.Listener listener;
    private AdHelper.ClickListener clickListener;
    private AdHelper.ImpressionListener impressionListener;

    public AdHelperBuilder(Activity activity) {
        this.adHelper = new AdHelper(activity);
    }

    public AdHelperBuilder add(Adapter adapter) {
        this.adHelper.add(adapter);
        return this;
    }

    public AdHelper build() {
        // Listeners set after this call never reach the returned helper, because they are only
        // passed here.
        return adHelper.build(listener, clickListener, impressionListener);
    }

    public AdHelperBuilder clickListener(AdHelper.ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public AdHelperBuilder disablePauseCheck() {
        // Writes the helper's field directly, so it takes effect even before build.
        adHelper.pauseCheck = false;
        return this;
    }

    public Intent getIntent() {
        return intent;
    }

    public AdHelperBuilder impressionListener(AdHelper.ImpressionListener impressionListener) {
        this.impressionListener = impressionListener;
        return this;
    }

    public AdHelperBuilder listener(AdHelper.Listener listener) {
        this.listener = listener;
        return this;
    }

    public AdHelperBuilder thenStart(Intent intent) {
        this.intent = intent;
        // Also kept here so getIntent can return it.
        this.adHelper.setIntent(intent);
        return this;
    }

    public AdHelperBuilder thenStart(Class cls) {
        // Makes an explicit intent for the class from the helper's activity.
        return thenStart(new Intent(adHelper.getActivity(), cls));
    }

    public AdHelperBuilder timecap(int timeCap) {
        adHelper.setTimeCap(timeCap);
        return this;
    }
}
