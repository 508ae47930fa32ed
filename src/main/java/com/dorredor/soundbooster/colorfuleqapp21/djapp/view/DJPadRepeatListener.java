/*
 * Turns a press on a view into auto-repeating long clicks on the main thread. On touch down a
 * runnable is scheduled after initialInterval; each run calls performLongClick and reposts itself
 * every normalInterval. Releasing before the first run counts as one click, while releasing after
 * it calls longClickEnded instead. Both up and cancel unschedule the runnable and drop the stored
 * view, so repeats stop when the touch ends. With immediateClick set, the click fires at touch
 * down and the release then reports longClickEnded.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.view;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class DJPadRepeatListener implements View.OnTouchListener {

    private Handler handler = new Handler(Looper.getMainLooper());
    private View downView;
    private boolean haveClicked;
    private final boolean immediateClick;
    private final int initialInterval;
    private final int normalInterval;

    /**
     * Reposts itself before firing, so it keeps repeating until onTouch removes it on up or
     * cancel.
     */
    private Runnable handlerRunnable = new Runnable() {
        @Override
        public void run() {
            // Marks that a long click has happened, so the coming release ends the long click
            // rather than performing a click.
            haveClicked = true;
            handler.postDelayed(this, normalInterval);
            downView.performLongClick();
        }
    };

    /**
     * Constructor
     */
    public DJPadRepeatListener() {
        this.immediateClick = false;
        // The default waits the system long-press timeout both before the first repeat and between
        // repeats, and never clicks on touch down.
        int longInterval = ViewConfiguration.getLongPressTimeout();
        this.initialInterval = longInterval;
        this.normalInterval = longInterval;
    }

    /**
     * Constructor
     */
    public DJPadRepeatListener(boolean immediateClick,
                               int initialInterval,
                               int normalInterval) {
        // Zero is allowed; a zero interval still runs the runnable on a later message loop turn,
        // never inside onTouch.
        if (initialInterval < 0 || normalInterval < 0) {
            throw new IllegalArgumentException("negative interval");
        }
        this.immediateClick = immediateClick;
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                // Removing first ensures only one repeat chain is pending, even if a new down
                // arrives without a preceding up.
                handler.removeCallbacks(handlerRunnable);
                handler.postDelayed(handlerRunnable, initialInterval);
                // The runnable reads downView, and it runs only after onTouch returns, so the view
                // is always set by then.
                downView = v;
                if (immediateClick) {
                    v.performClick();
                }
                // With immediateClick, the press already counts as clicked, so the release goes to
                // longClickEnded.
                haveClicked = immediateClick;
                return true;

            case MotionEvent.ACTION_UP:

                v.setPressed(false);
                // A release before the first repeat is a click; after repeats it ends the long click.
                if (!haveClicked) {
                    if (downView != null) {
                        downView.performClick();
                    }
                } else {
                    longClickEnded();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                // Stops any pending repeat and clears the view, so a stale runnable cannot fire a
                // long click after the touch ends.
                handler.removeCallbacks(handlerRunnable);
                downView = null;
                return true;
        }
        return false;
    }

    public abstract void longClickEnded();

}
