package com.dorredor.soundbooster.colorfuleqapp21.djapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.activities.DJPadActivity;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.backend.DJPadSoundGenerator;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home.DJPadFragment_1;
import com.dorredor.soundbooster.colorfuleqapp21.utils.TestAppStart;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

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
