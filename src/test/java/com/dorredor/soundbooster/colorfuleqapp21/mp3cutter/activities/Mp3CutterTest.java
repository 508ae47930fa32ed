/*
 * Walks the MP3 cutter from its entry gate to a saved cut. The gate checks that external storage
 * is mounted and write-settings access is granted before it starts the audio picker. The picker
 * lists rows of a fake media store rooted in a temporary folder, and a tap opens the editor on
 * one. The editor marks start and end, previews, and saves the cut frames or samples as a new
 * media row. Its after-save dialog can make the cut the default ringtone or give it to a picked
 * contact. setUp mounts storage and grants audio read access, so a test changes only the condition
 * it checks.
 */
package com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.R;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.utilities.TestAudio;
import com.dorredor.soundbooster.colorfuleqapp21.utils.TestAppStart;
import com.dorredor.soundbooster.colorfuleqapp21.utils.TestMediaStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Mp3CutterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Application app;
    private TestMediaStore store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a fresh fake media store in its own temporary folder, so saved rows start
        // from the rows a test adds.
        store = TestMediaStore.install(folder.getRoot());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    }

    @Test
    public void gateNeedsMountedStorageThenAsksForWriteSettingsAndExplainsARefusal() {
        // With storage unmounted the gate must stay open and start nothing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Mp3CutterActivity stuck = TestAppStart.openCreateMusicTool(R.id.btnMp3Cutter, Mp3CutterActivity.class);
        assertFalse(stuck.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Write-settings access is marked as refused, so the gate has to ask for it before going
        // on.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Mp3CutterActivity gate = TestAppStart.openCreateMusicTool(R.id.btnMp3Cutter, Mp3CutterActivity.class);

        ShadowActivity.IntentForResult settings = shadowOf(gate).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.intent.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.intent.getData());
        assertEquals(Mp3CutterActivity.REQUEST_CODE_WRITE_SETTINGS_ACTIVITY, settings.requestCode);
        // Cancelling the settings screen must bring up the refusal dialog instead of the picker.
        shadowOf(gate).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();

        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(gate.getString(R.string.mp3_cut_write_settings_not_granted_for_ringtone), shadowOf(refused).getMessage().toString());
        assertFalse(gate.isFinishing());
        // Only the dialog's positive button finishes the gate.
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(gate.isFinishing());
        // the settings screen is the last thing started: no picker opens
        assertEquals(settings.intent.getAction(), shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void selectListsTheDeviceAudioAndATapOpensTheEditor() throws IOException {
        store.addAudio("Music/", "song.mp3", TestAudio.mp3(10), 261);
        Uri tone = store.addAudio("Notifications/", "tone.wav", TestAudio.wav(8000, 8000), 1000);
        Mp3CutterSelectActivity select = openSelect();
        ListView list = select.findViewById(R.id.mp3CutAudioList);

        assertEquals(2, list.getAdapter().getCount());
        // The entry joins the title and the duration text, with two spaces between; 1000 ms gives
        // 00:01.
        assertEquals("tone  00:01", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(Mp3CutterEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(tone.getLastPathSegment(), edit.getData().getLastPathSegment());
        // The default is true, so this passes only if the extra is present and set to false.
        assertFalse(edit.getBooleanExtra("was_get_content_intent", true));
        assertTrue(edit.hasExtra("ads"));
    }

    @Test
    public void editorPreviewsAndSavesTheFramesBetweenTheMarksAsDefaultRingtone() throws IOException {
        // A 100-frame MP3 stored with a 2612 ms duration, shown in the editor as 00:02.
        byte[] mp3 = TestAudio.mp3(100);
        store.addAudio("Music/", "song.mp3", mp3, 2612);
        Mp3CutterEditActivity editor = openEditor(0);
        assertEquals("song.mp3", text(editor, R.id.mp3CutFileName));
        assertEquals("00:02", text(editor, R.id.mp3CutDuration));

        // Marks the span from 1000 to 2000 ms; the start label shows tenths, so 1000 ms reads
        // 00:01.0.
        mark(editor, 1000, 2000);
        assertEquals("00:01.0", text(editor, R.id.mp3CutStartText));
        // Gives the shadow player media info for the editor's URI, so the preview can prepare and
        // play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, editor.getIntent().getData()), new ShadowMediaPlayer.MediaInfo(2612, 0));
        editor.findViewById(R.id.mp3CutPlay).performClick();
        assertEquals(editor.getString(R.string.mp3_cut_stop), text(editor, R.id.mp3CutPlay));
        // 1100 ms of fake time passes, more than the 1000 ms span, so the preview must have
        // stopped and the label must be back to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(editor.getString(R.string.mp3_cut_play), text(editor, R.id.mp3CutPlay));

        editor.findViewById(R.id.mp3CutTypeRingtone).performClick();
        editor.findViewById(R.id.mp3CutSave).performClick();
        // The source song is row 1, so the saved cut must be the next row, 2.
        Uri saved = Uri.withAppendedPath(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), "2");
        ContentValues row = store.row(saved);
        assertEquals("song_cut.mp3", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Ringtones/", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(Integer.valueOf(1), row.getAsInteger(MediaStore.Audio.Media.IS_RINGTONE));
        // frames 39 (1018.8 ms) to 76 (1985.6 ms) start inside 1000..2000 ms
        byte[] cut = Files.readAllBytes(store.file(saved).toPath());
        // Frames 39 to 76 inclusive are 38 frames, which is why the copied range ends at the
        // exclusive index 77.
        assertEquals(38 * TestAudio.FRAME, cut.length);
        assertArrayEquals(Arrays.copyOfRange(mp3, 39 * TestAudio.FRAME, 77 * TestAudio.FRAME), cut);

        // Making it the default ringtone must point the system ringtone at the saved row and
        // finish the editor.
        afterSaveDialog().findViewById(R.id.button_make_default).performClick();
        idle();
        assertEquals(saved, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aWavCutIsTheSampleRangeUnderANewHeader() throws IOException {
        // The expected cut below takes data bytes 8000 to 24000 after the 44-byte header for the
        // 500 to 1500 ms marks, which is 16 bytes per millisecond and 16000 bytes in all.
        byte[] wav = TestAudio.wav(8000, 24000);
        store.addAudio("Music/", "talk.wav", wav, 3000);
        Mp3CutterEditActivity editor = openEditor(0);

        mark(editor, 500, 1500);
        editor.findViewById(R.id.mp3CutTypeAlarm).performClick();
        editor.findViewById(R.id.mp3CutSave).performClick();

        Uri saved = Uri.withAppendedPath(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), "2");
        assertEquals("Alarms/", store.row(saved).getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        byte[] cut = Files.readAllBytes(store.file(saved).toPath());
        assertEquals(44 + 16000, cut.length);
        // The expected header is the source header with only the size fields rewritten.
        byte[] header = Arrays.copyOf(wav, 44);
        // Bytes 4 and 5 are the RIFF size, little-endian: 36 header bytes after that field plus
        // 16000 data bytes.
        header[4] = (byte) (36 + 16000);
        header[5] = (byte) ((36 + 16000) >> 8);
        // Bytes 40 and 41 are the data chunk size; byte 42 is cleared because 16000 fits in two
        // bytes.
        header[40] = (byte) 16000;
        header[41] = (byte) (16000 >> 8);
        header[42] = 0;
        assertArrayEquals(header, Arrays.copyOf(cut, 44));
        assertArrayEquals(Arrays.copyOfRange(wav, 44 + 8000, 44 + 24000), Arrays.copyOfRange(cut, 44, cut.length));
        assertEquals(editor.getString(R.string.mp3_cut_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooseContactGivesThePickedContactTheCutAsRingtone() throws IOException {
        store.addAudio("Music/", "song.mp3", TestAudio.mp3(100), 2612);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Mp3CutterEditActivity editor = openEditor(0);
        editor.findViewById(R.id.mp3CutTypeRingtone).performClick();
        editor.findViewById(R.id.mp3CutSave).performClick();

        // Choosing a contact opens a contact picker for a result; the picked contact URI is
        // delivered by hand.
        afterSaveDialog().findViewById(R.id.button_choose_contact).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));

        // The first update statement on the content resolver must set the contact's custom
        // ringtone to the saved row's URI and target the picked contact.
        ContentValues update = shadowOf(app.getContentResolver()).getUpdateStatements().get(0).getContentValues();
        assertEquals(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/2",
                update.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        assertEquals(contact, shadowOf(app.getContentResolver()).getUpdateStatements().get(0).getUri());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aStartAfterTheEndIsRefused() throws IOException {
        store.addAudio("Music/", "song.mp3", TestAudio.mp3(100), 2612);
        Mp3CutterEditActivity editor = openEditor(0);

        // The marks are reversed, so saving must be refused with a toast.
        mark(editor, 2000, 1000);
        editor.findViewById(R.id.mp3CutSave).performClick();

        assertEquals(editor.getString(R.string.mp3_cut_start_after_end), ShadowToast.getTextOfLatestToast());
        // Only the source row remains, and the editor stays open.
        assertEquals(1, store.rows.size());
        assertFalse(editor.isFinishing());
    }

    private Mp3CutterSelectActivity openSelect() {
        Mp3CutterActivity gate = TestAppStart.openCreateMusicTool(R.id.btnMp3Cutter, Mp3CutterActivity.class);
        // With storage mounted and write access not refused, the gate finishes at once and starts
        // the Q picker.
        assertTrue(gate.isFinishing());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Mp3CutterSelectQActivity.class.getName(), intent.getComponent().getClassName());
        Mp3CutterSelectActivity select = Robolectric.buildActivity(Mp3CutterSelectQActivity.class, intent).setup().get();
        ListView list = select.findViewById(R.id.mp3CutAudioList);
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getCount() < store.rows.size() && System.currentTimeMillis() < end) idle();
        return select;
    }

    private Mp3CutterEditActivity openEditor(int position) {
        ListView list = openSelect().findViewById(R.id.mp3CutAudioList);
        // Taps the row at that position and builds the editor from the intent the tap started.
        shadowOf(list).performItemClick(position);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(Mp3CutterEditActivity.class, intent).setup().get();
    }

    /**
     * The seek bars' progress is in milliseconds: marking 1000 shows a start of 00:01.0.
     */
    private static void mark(Activity editor, int startMs, int endMs) {
        ((SeekBar) editor.findViewById(R.id.mp3CutStartSeek)).setProgress(startMs);
        ((SeekBar) editor.findViewById(R.id.mp3CutEndSeek)).setProgress(endMs);
    }

    /**
     * Fails unless the newest dialog is the after-save dialog, so the caller clicks its buttons
     * and not another dialog's.
     */
    private static Dialog afterSaveDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Mp3CutterAfterSaveActionDialog);
        return dialog;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Unlike a plain idle, each call advances the fake clock by 50 ms, so polling loops and
        // timed UI work move forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
