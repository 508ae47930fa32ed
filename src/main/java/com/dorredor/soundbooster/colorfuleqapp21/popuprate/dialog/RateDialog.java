package com.dorredor.soundbooster.colorfuleqapp21.popuprate.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.RateApp;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.common.Prefs;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.listeners.AddRateListener;
import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Decides whether the rate dialog shows and reports back to the caller's listener once it is
 * closed, or at once when it is not shown.
 */
public class RateDialog implements AddRateListener {

    public interface RateDialogListener {
        void onClosed(float finalStars, String mail, String feedback);
    }

    private final Activity activity;
    private final RateDialogListener listener;
    private final Prefs prefs;
    private RateAppView rateAppView;
    private float rating;

    public RateDialog(Activity activity, RateDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.prefs = Prefs.with(activity);
    }

    /**
     * Shows the dialog while the user has not rated and the remote rate_enable is on, or always
     * when forced.
     */
    public void show(boolean force) {
        if (!force && !(prefs.getStatus() && RemoteConfigHelper.getConfigs().getBoolean("rate_enable"))) {
            listener.onClosed(rating, null, null);
            return;
        }
        rateAppView = new RateAppView(activity, this);
        rateAppView.setOnDismissListener(d -> listener.onClosed(rating, null, null));
        rateAppView.show();
    }

    /**
     * Counts the calls under the tag and shows on the first-th call, then on every interval-th
     * call after it.
     */
    public void showByTag(String tag, int first, int interval) {
        prefs.saveShowByTagNum(tag);
        int count = prefs.getShowByTagNum(tag);
        if (count == first || (count > first && (count - first) % interval == 0))
            show(false);
        else
            listener.onClosed(rating, null, null);
    }

    @Override
    public void onThanksClick() {
        rateAppView.dismiss();
    }

    /**
     * A rating at the store limit or above offers the store page; a lower one is kept as the
     * user's feedback and closes the dialog. Either way the dialog is not offered again.
     */
    @Override
    public void rateNowClick() {
        if (rating == 0) return;
        prefs.saveStatus(false);
        if (rating >= RateApp.minRateForStore()) {
            Application app = activity.getApplication();
            new GoToStoreDialog(activity, rating).show(app, rateAppView, new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(@NonNull Activity a) {
                    app.unregisterActivityLifecycleCallbacks(this);
                }

                @Override
                public void onActivityCreated(@NonNull Activity a, Bundle b) {
                }

                @Override
                public void onActivityStarted(@NonNull Activity a) {
                }

                @Override
                public void onActivityPaused(@NonNull Activity a) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity a) {
                }
            });
        } else {
            rateAppView.dismiss();
        }
    }

    @Override
    public void onRated(BaseRatingBar ratingBar, float rating, boolean fromUser, MaterialButton submitButton) {
        if (fromUser) this.rating = rating;
    }
}
