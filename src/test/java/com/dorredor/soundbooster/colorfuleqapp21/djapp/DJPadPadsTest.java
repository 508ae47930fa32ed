/*
 * Drives the drum pad screen through touches and clicks and checks which sounds are played and
 * what tempo is set. setUp installs the sounds so the pad opens without a download, then reads the
 * pad fragment's private drumPadPlayer field. ShadowSoundPool records which sample paths the
 * player plays. Playback runs on the player's timer, so those checks wait in real time with
 * waitFor and Thread.sleep, while the BPM buttons' repeats run on the paused main looper, which
 * idleFor advances.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp;

import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.field;
import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.installSounds;
import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.openPad;
import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.pad;
import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.activities.DJPadActivity;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer.DJPadDrumPadView;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadDownloadFiles;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadDrumPadPlayer;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadToggleImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DJPadPadsTest {
    private DJPadActivity activity;
    private DJPadDrumPadPlayer player;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installSounds(app);
        activity = openPad();
        player = field(pad(activity), "drumPadPlayer");
    }

    private static void touch(View view, int action, float x, float y) {
        // The event uses the same timestamp for its down time and event time, and a meta state of
        // 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void hold(View button, long millis) {
        touch(button, MotionEvent.ACTION_DOWN, 1, 1);
        // idleFor moves the paused main looper's clock forward, so delayed repeat callbacks fire
        // as if the button were held that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        touch(button, MotionEvent.ACTION_UP, 1, 1);
    }

    @Test
    public void aTouchedPadPlaysItsRowsSoundOnTheBeatAndTheBassDrumKeepsTime() throws Exception {
        ShadowSoundPool pool = shadowOf(player.getSoundPool());
        DJPadDrumPadView grid = activity.findViewById(R.id.drumPadView);
        // The grid is treated as 10 columns by 4 rows. A point at 1.5 cells and 2.5 rows is the
        // middle of column 1, row 2, counting from 0.
        float cellWidth = grid.getWidth() / 10f;
        float rowHeight = grid.getHeight() / 4f;
        assertTrue(cellWidth > 0);

        // Row 2 (strings), column 1: the second string note, played once on the next tick.
        touch(grid, MotionEvent.ACTION_DOWN, cellWidth * 1.5f, rowHeight * 2.5f);
        touch(grid, MotionEvent.ACTION_UP, cellWidth * 1.5f, rowHeight * 2.5f);
        String note = DJPadDownloadFiles.SOUND_FOLDER + "vec72_b3.wav";
        waitFor(() -> pool.wasPathPlayed(note));
        // After three more timer periods the note must still have played exactly once, so a
        // touched pad plays once and does not repeat on every tick.
        Thread.sleep(3 * player.getPeriod());
        assertEquals(1, pool.getPathPlaybacks(note).size());

        DJPadToggleImageButton bassDrum = activity.findViewById(R.id.btnBassDrumEnable);
        assertFalse(bassDrum.getChecked());
        // The click goes to the surrounding layout, not to the toggle itself, and it still checks
        // the toggle and enables the player's bass drum.
        activity.findViewById(R.id.layoutEnableBassDrum).performClick();
        assertTrue(bassDrum.getChecked());
        assertTrue(player.getBassDrumEnable());
        waitFor(() -> pool.wasPathPlayed(DJPadDownloadFiles.SOUND_FOLDER + "bassdrum.wav"));
    }

    @Test
    public void bpmButtonsStepTheTempoAndTheTimerPeriodFollows() {
        TextView bpm = activity.findViewById(R.id.txtBpm);
        View inc = activity.findViewById(R.id.btnBpmInc);
        View dec = activity.findViewById(R.id.btnBpmDec);
        assertEquals("128", bpm.getText().toString());
        // The timer period in milliseconds is 30000 divided by the BPM using integer division, so
        // 128 gives 234.
        assertEquals(30000 / 128, player.getPeriod());

        inc.performClick();
        assertEquals("129", bpm.getText().toString());
        assertEquals(30000 / 129, player.getPeriod());

        // Held: repeats after 100 ms and then every 200 ms, one step larger each time (+2, +3).
        hold(dec, 350);
        // Trace from 129: the step at 100 ms gives 127 and the step at 300 ms gives 124. The next
        // step would fall after 350 ms, and the release adds no single step of 1.
        assertEquals("124", bpm.getText().toString());
        assertEquals(30000 / 124, player.getPeriod());

        // Releasing ends the long click, so the next hold starts again at +2.
        hold(inc, 150);
        // Trace from 124: held for 150 ms, only the 100 ms repeat fires, adding 2 and giving 126.
        assertEquals("126", bpm.getText().toString());
    }
}
