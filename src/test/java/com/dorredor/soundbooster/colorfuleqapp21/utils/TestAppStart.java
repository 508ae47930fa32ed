/*
 * Drives a Robolectric run from the main screen to a Create Music tool the way a user taps through
 * it. Each tap runs the main looper and closes a rate dialog if one is showing. The next started
 * intent is then run as the tutorial, and its next button is pressed until it finishes or starts
 * another activity. That activity is built and returned.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MenuTutActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The way a user reaches a Create Music tool: the main screen, Create Music, the tool's button
 * (the rate dialog closed when it shows), then the tool's tutorial pages.
 */
public final class TestAppStart {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private TestAppStart() {
    }

    /**
     * Returns the started tool activity, created and resumed.
     */
    public static <T extends Activity> T openCreateMusicTool(int buttonId, Class<T> tool) {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        tap(main, R.id.btnCreateMusic);
        tap(main, buttonId);

        // Taking the intent removes it from the started-activity queue, so the tool's intent is
        // the next one left.
        Intent tutorial = shadowOf(app).getNextStartedActivity();
        MenuTutActivity tut = Robolectric.buildActivity(MenuTutActivity.class, tutorial).setup().get();
        idle();
        // Peeking does not consume the intent, so the tool's intent stays queued for the call
        // after the loop.
        while (!tut.isFinishing() && shadowOf(app).peekNextStartedActivity() == null) {
            tut.findViewById(R.id.next).performClick();
            idle();
        }
        Intent intent = shadowOf(app).getNextStartedActivity();
        T activity = Robolectric.buildActivity(tool, intent).setup().get();
        idle();
        return activity;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // The latest dialog may be an old one that is already closed, so it is dismissed only
        // while it is still showing.
        Dialog rate = ShadowDialog.getLatestDialog();
        if (rate != null && rate.isShowing()) {
            rate.dismiss();
            idle();
        }
    }

    public static void idle() {
        // Moves the paused main looper's clock on by 100 ms, running every task due in that
        // window, including delayed posts that a plain idle would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
