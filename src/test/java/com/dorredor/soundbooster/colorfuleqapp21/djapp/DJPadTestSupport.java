package com.dorredor.soundbooster.colorfuleqapp21.djapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.activities.DJPadActivity;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.backend.DJPadSoundGenerator;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home.DJPadFragment_1;
import com.dorredor.soundbooster.colorfuleqapp21.utils.TestAppStart;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

final class DJPadTestSupport {

    private DJPadTestSupport() {
    }

    /** The 42 sounds in place, as a finished download leaves them. */
    static void installSounds(Application app) throws IOException {
        DJPadSoundGenerator.write(new File(app.getApplicationInfo().dataDir));
    }

    /** The pad as a user opens it: main screen, Create Music, DJ Pad (and its tutorial pages). */
    static DJPadActivity openPad() {
        DJPadActivity activity = TestAppStart.openCreateMusicTool(R.id.btnDJPad, DJPadActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    /** The user answers the permission request the screen made last; gives the permissions asked for. */
    static List<String> answerAsked(Activity activity, boolean allow) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // As Android delivers it, which also ends the pending request, so the screen may ask again.
        ReflectionHelpers.callInstanceMethod(activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, asked.requestCode),
                ClassParameter.from(Intent.class, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results)));
        shadowOf(Looper.getMainLooper()).idle();
        return Arrays.asList(asked.requestedPermissions);
    }

    static DJPadFragment_1 pad(DJPadActivity activity) {
        return (DJPadFragment_1) activity.getSupportFragmentManager().findFragmentById(R.id.root_container);
    }

    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        @SuppressWarnings("unchecked") T value = (T) f.get(owner);
        return value;
    }

    /** Runs the main looper while background threads (downloads, the list loader, the BPM timer) work. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
