/*
 * Checks the pad's record toggle end to end against DJPadFakeMediaStore, registered as the "media"
 * provider. It covers the permission request and a refusal, a running recording with its timer
 * text, and the folder and name of the saved row. answerAsked from DJPadTestSupport answers the
 * pending permission request and returns the permissions that were asked for.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp;

import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.answerAsked;
import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.installSounds;
import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.openPad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.activities.DJPadActivity;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.recorder.DJPadAudioRecorder;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadToggleImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DJPadRecordTest {

    @Test
    public void theRecordToggleRecordsAnM4aIntoMusicDjMusicAndShowsItsTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The "media" authority is the one MediaStore URIs use, so the app's inserts and queries
        // reach the fake.
        DJPadFakeMediaStore media = Robolectric.setupContentProvider(DJPadFakeMediaStore.class, "media");
        installSounds(app);
        DJPadActivity activity = openPad();
        DJPadToggleImageButton rec = activity.findViewById(R.id.btnRec);
        TextView time = activity.findViewById(R.id.txtRecTime);

        // A fresh install: Rec asks first (a second tap while it asks cancels that request), a refusal
        // leaves the pad as it is, a grant starts the recording.
        rec.performClick();
        rec.performClick();
        // After the two taps a single request is answered; it asked for both microphone and
        // audio-reading permission, and it is refused.
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO), answerAsked(activity, false));
        assertFalse(DJPadAudioRecorder.getInstance().isRecording());
        // The refusal leaves the toggle unchecked and no recording running.
        assertFalse(rec.getChecked());
        rec.performClick();
        answerAsked(activity, true);
        assertTrue(DJPadAudioRecorder.getInstance().isRecording());
        assertTrue(rec.getChecked());
        assertEquals(View.VISIBLE, time.getVisibility());
        // After 1250 ms on the main looper clock the timer shows whole seconds as mm:ss, so it
        // reads "00:01".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
        assertEquals("00:01", time.getText().toString());

        rec.performClick();
        assertFalse(DJPadAudioRecorder.getInstance().isRecording());
        assertFalse(rec.getChecked());
        assertEquals(View.INVISIBLE, time.getVisibility());
        // Stopping the recording inserts exactly one row, placed in Music/DJ_MUSIC/ and named DJ_
        // followed by digits, underscores or dashes, with an .m4a extension.
        assertEquals(1, media.rows.size());
        ContentValues row = media.rows.get(0);
        assertEquals("Music/DJ_MUSIC/", row.getAsString("relative_path"));
        assertTrue(row.getAsString("_display_name").matches("DJ_[0-9_-]+\\.m4a"));
    }
}
