/*
 * Robolectric tests that drive the voice recorder and the records list through their views, then
 * check what the app did. setUp grants the audio permissions and installs a TestMediaStore over
 * the rule's temporary folder. Each test then either reads the rows the app inserted into that
 * store or seeds rows with addAudio. Dialogs are fetched with ShadowDialog.getLatestDialog, and
 * the private recorder and player fields are read by reflection so that their shadows' states can
 * be asserted. Timers move only when the main looper is idled for a set duration, so every
 * time-display check follows an idleFor of known length.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.utils.TestAppStart;
import com.dorredor.soundbooster.colorfuleqapp21.utils.TestMediaStore;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.R;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.utilities.VoiceRecorderSharedPrefUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so every test starts
     * with an empty backing directory for the store.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Application app;
    /**
     * Its rows list holds the ContentValues of each insert in order, so rows.get(0) is the first
     * file the app created in a test.
     */
    private TestMediaStore store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = TestMediaStore.install(folder.getRoot());
        // Granted before any activity opens, so the screens start with record and media-read
        // permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    @Test
    public void recordNamesTheFileRecordsAmrIntoVoiceRecorderAndCountsUp() throws Exception {
        VoiceRecorderActivity recorder = open();
        // Before any recording the counter reads 0, so the suggested name is Record_1.
        assertEquals("Record_1", text(recorder, R.id.textRecordName));

        recorder.findViewById(R.id.recordButton).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        assertEquals("Record_1", ((EditText) nameDialog.findViewById(R.id.editTextName)).getText().toString());
        // The name dialog's btnStart starts the recording; the recorder does not start on the
        // first button click alone.
        nameDialog.findViewById(R.id.btnStart).performClick();

        ContentValues row = store.rows.get(0);
        // The typed or suggested name gets ".3gpp" appended, which matches the THREE_GPP output
        // format asserted below.
        assertEquals("Record_1.3gpp", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Music/VoiceRecorder/", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("audio/3gpp", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // mRecorder is private, so it is read by reflection to reach the ShadowMediaRecorder and
        // its configured source, format, encoder and state.
        ShadowMediaRecorder mic = shadowOf((MediaRecorder) field(recorder, "mRecorder"));
        assertEquals(MediaRecorder.AudioSource.MIC, mic.getAudioSource());
        assertEquals(MediaRecorder.OutputFormat.THREE_GPP, mic.getOutputFormat());
        assertEquals(MediaRecorder.AudioEncoder.AMR_NB, mic.getAudioEncoder());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, mic.getState());
        assertEquals(recorder.getString(R.string.vr_recording), text(recorder, R.id.textDesc));
        assertEquals(R.drawable.bo_btn_stop_rec, image(recorder, R.id.recordButton));
        // Runs every main-looper task due in the next 3000 ms, so the once-per-second timer shows
        // 00:00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("00:00:03", text(recorder, R.id.textTime));

        // A second click on the same button stops recording and shows the success dialog, which
        // reuses the name dialog's layout with editTextName hidden.
        recorder.findViewById(R.id.recordButton).performClick();
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals(recorder.getString(R.string.vr_success_record), ((TextView) success.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, success.findViewById(R.id.editTextName).getVisibility());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, mic.getState());
        // One finished recording stores the counter as 1, so the next suggestion is Record_2, and
        // the timer and button are reset.
        assertEquals(1, VoiceRecorderSharedPrefUtils.getRecordFileNumber(app));
        assertEquals("Record_2", text(recorder, R.id.textRecordName));
        assertEquals("00:00:00", text(recorder, R.id.textTime));
        assertEquals(R.drawable.bo_btn_rec_passive, image(recorder, R.id.recordButton));
        // On the success dialog btnStart only closes it.
        success.findViewById(R.id.btnStart).performClick();
        assertFalse(success.isShowing());
    }

    @Test
    public void playPlaysTheLastRecordingWithItsTimeAndStopsIt() throws Exception {
        VoiceRecorderActivity recorder = open();
        record(recorder, null);
        // Builds the audio Uri ending in id 1 and treats it as the recording just inserted.
        // MediaInfo(5000, 0) gives that source a 5000 ms duration and no preparation delay, so the
        // shadow player can load it.
        Uri recording = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).buildUpon().appendPath("1").build();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, recording), new ShadowMediaPlayer.MediaInfo(5000, 0));

        recorder.findViewById(R.id.playButton).performClick();
        // Kept as a local so its shadow state can still be checked after the activity clears the
        // field.
        MediaPlayer player = field(recorder, "mPlayer");
        assertTrue(player.isPlaying());
        assertEquals(recorder.getString(R.string.vr_record_playing), text(recorder, R.id.textDesc));
        assertEquals(R.drawable.bo_btn_pause_rec, image(recorder, R.id.playButton));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // 2500 ms shows as 00:00:02, so the display drops partial seconds.
        assertEquals("00:00:02", text(recorder, R.id.textTime));

        recorder.findViewById(R.id.playButton).performClick();
        // Stopping releases the player, which is why the shadow reports END, and nulls the field.
        assertNull(field(recorder, "mPlayer"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(recorder.getString(R.string.vr_00_00_00), text(recorder, R.id.textTime));
        assertEquals(R.drawable.bo_btn_play_rec, image(recorder, R.id.playButton));
    }

    @Test
    public void recordsListsTheRecordingsWithDurationsAndATapPlaysOrStopsARow() throws Exception {
        // Both rows have empty content. Only the first gets media info, because it is the only row
        // the test plays.
        Uri first = store.addAudio("Music/VoiceRecorder/", "Record_1.3gpp", new byte[0], 5000);
        store.addAudio("Music/VoiceRecorder/", "Record_2.3gpp", new byte[0], 65000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, first), new ShadowMediaPlayer.MediaInfo(5000, 0));
        RecordsActivity records = openRecords();
        RecyclerView list = records.findViewById(R.id.rvRecords);
        assertEquals(Arrays.asList("Record_1", "Record_2"), texts(list, R.id.mlText));
        // Durations show as minutes and seconds: 5000 ms is 00:05 and 65000 ms, that is 65 s, is
        // 01:05.
        assertEquals(Arrays.asList("00:05", "01:05"), texts(list, R.id.mlTotalMsec));

        list.getChildAt(0).findViewById(R.id.mlLayout).performClick();
        // Lets the click's posted work run before the player state is read.
        idle();
        MediaPlayer player = field(records, "mediaPlayer");
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.bo_vr_track_placeholder_active, image(list.getChildAt(0), R.id.mlPlayImage));

        // Tapping the row that is playing again pauses the same player object rather than
        // replacing it.
        list.getChildAt(0).findViewById(R.id.mlLayout).performClick();
        idle();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.bo_vr_track_placeholder_passive, image(list.getChildAt(0), R.id.mlPlayImage));
    }

    @Test
    public void theCounterGivesTheDefaultNameAndAdvancesAlsoForATypedName() throws Exception {
        // With the counter at 4, the suggested name is 4 + 1, which gives Record_5.
        VoiceRecorderSharedPrefUtils.setRecordFileNumber(app, 4);
        VoiceRecorderActivity recorder = open();
        assertEquals("Record_5", text(recorder, R.id.textRecordName));

        record(recorder, "Interview");

        assertEquals("Interview.3gpp", store.rows.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // A typed name still advances the counter, from 4 to 5, so the next suggestion is
        // Record_6.
        assertEquals(5, VoiceRecorderSharedPrefUtils.getRecordFileNumber(app));
        assertEquals("Record_6", text(recorder, R.id.textRecordName));
    }

    @Test
    public void theRecordsListKeepsOnlyFilesUnderVoiceRecorder() throws Exception {
        store.addAudio("Music/", "song.mp3", new byte[0], 1000);
        store.addAudio("Music/VoiceRecorder/", "Record_1.3gpp", new byte[0], 2000);
        store.addAudio("Ringtones/", "ring.mp3", new byte[0], 3000);

        RecyclerView list = openRecords().findViewById(R.id.rvRecords);

        // Of the three rows seeded, only the one whose relative path is Music/VoiceRecorder/ is
        // listed, and it is shown without its extension.
        assertEquals(Arrays.asList("Record_1"), texts(list, R.id.mlText));
    }

    @Test
    public void playIsBlockedWhileRecording() throws Exception {
        VoiceRecorderActivity recorder = open();
        recorder.findViewById(R.id.recordButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnStart).performClick();

        recorder.findViewById(R.id.playButton).performClick();

        // The play click during recording creates no player and leaves the status text unchanged.
        assertNull(field(recorder, "mPlayer"));
        assertEquals(recorder.getString(R.string.vr_recording), text(recorder, R.id.textDesc));
    }

    @Test
    public void leavingTheScreenWhileRecordingFinishesTheRecording() throws Exception {
        ActivityController<VoiceRecorderActivity> controller = Robolectric.buildActivity(VoiceRecorderActivity.class).setup();
        VoiceRecorderActivity recorder = controller.get();
        recorder.findViewById(R.id.recordButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnStart).performClick();
        ShadowMediaRecorder mic = shadowOf((MediaRecorder) field(recorder, "mRecorder"));

        // pause then stop on the controller simulates leaving the screen mid-recording.
        controller.pause().stop();
        // After 3000 ms of looper time the display still reads 00:00:00, which shows the timer was
        // stopped rather than merely left running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertEquals(ShadowMediaRecorder.STATE_RELEASED, mic.getState());
        assertEquals(1, VoiceRecorderSharedPrefUtils.getRecordFileNumber(app));
        assertEquals("00:00:00", text(recorder, R.id.textTime));
        assertEquals(R.drawable.bo_btn_rec_passive, image(recorder, R.id.recordButton));
    }

    /**
     * Every test reaches the recorder through this one path, so they all open it the same way.
     */
    private VoiceRecorderActivity open() {
        return TestAppStart.openCreateMusicTool(R.id.btnVoiceRecorder, VoiceRecorderActivity.class);
    }

    private RecordsActivity openRecords() throws InterruptedException {
        // Clicks btnRecords on a newly opened recorder and starts RecordsActivity from the Intent
        // the shadow application recorded.
        open().findViewById(R.id.btnRecords).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class, intent).setup().get();
        View progress = records.findViewById(R.id.progressBar);
        // Loading can finish off the main thread, so each round sleeps real time and also idles
        // looper time. The loop ends once the progress bar is hidden or after 5 s, whichever comes
        // first.
        long end = System.currentTimeMillis() + 5000;
        while (progress.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        // A RecyclerView creates no child rows until it is measured and laid out; without this,
        // texts would return an empty list.
        records.findViewById(R.id.rvRecords).measure(1080, 1920);
        records.findViewById(R.id.rvRecords).layout(0, 0, 1080, 1920);
        return records;
    }

    /**
     * Records from the name dialog (with name typed in when given) and stops.
     */
    private static void record(VoiceRecorderActivity recorder, String name) {
        recorder.findViewById(R.id.recordButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (name != null) ((EditText) dialog.findViewById(R.id.editTextName)).setText(name);
        dialog.findViewById(R.id.btnStart).performClick();
        recorder.findViewById(R.id.recordButton).performClick();
        // The latest dialog is now the success dialog, and its btnStart closes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnStart).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at owner's own class, not its superclasses, and throws
        // NoSuchFieldException if the field is renamed.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        // The cast is unchecked here, so a wrong T fails with ClassCastException where the caller
        // assigns the result.
        return (T) f.get(owner);
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Covers only the rows currently laid out, in child order, which is enough for the two-row
        // and three-row lists used here.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int image(Activity activity, int id) {
        // Searches from the decor view so the image(View) overload can be shared with list rows.
        return image(activity.getWindow().getDecorView(), id);
    }

    private static int image(View root, int id) {
        // The shadow drawable records the resource it was inflated from, so the result can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void idle() {
        // 50 ms of looper time, enough for work posted by a click or a load callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
