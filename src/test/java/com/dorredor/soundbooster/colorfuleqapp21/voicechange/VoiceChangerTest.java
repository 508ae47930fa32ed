/*
 * Runs the voice changer end to end under Robolectric: recording, the effects list, saving to the
 * media store, and the play screen, plus direct checks of the effect math. A scripted microphone
 * delivers a fixed ramp of samples once, so every WAV written can be compared sample by sample.
 * TestMediaStore stands in for the media provider, and the media player reports a 2000 ms duration
 * for any source. Because recording and saving run on other threads, `waitFor` polls a condition
 * with a time limit while the main looper keeps running. The helpers open each screen by the same
 * taps a user makes.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicechange;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MenuTutActivity;
import com.dorredor.soundbooster.colorfuleqapp21.utils.TestMediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VoiceChangerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A tenth of a second of voice at 44.1 kHz: a ramp, so order, speed and level all show. */
    private static final short[] VOICE = new short[4410];

    static {
        // The samples run from -2000 up to 2409, all within short range, and each differs from the
        // next by one, so any change of speed, order or level shows.
        for (int i = 0; i < VOICE.length; i++) VOICE[i] = (short) (i - 2000);
    }

    private Application app;
    private TestMediaStore media;
    private Microphone microphone;
    private ActivityController<RecordActivity> recorder;

    /** Robolectric's microphone, speaking VOICE once and then silent (a blocking read that waits). */
    private static class Microphone implements ShadowAudioRecord.AudioRecordSource {
        /**
         * How many VOICE samples have been handed out; it is shared between the recording thread
         * and the test thread, hence the synchronized methods.
         */
        private int at;

        @Override
        public synchronized int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
            // Gives at most the samples left, so after the first 4410 every read returns 0.
            int count = Math.min(size, VOICE.length - at);
            System.arraycopy(VOICE, at, buffer, offset, count);
            at += count;
            if (count == 0) {
                try {
                    // Once the voice is used up, the 1 ms wait keeps a recorder that reads in a
                    // loop from spinning; `wait` also releases the lock, so `spoken` can still be
                    // checked meanwhile.
                    wait(1);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return count;
        }

        synchronized boolean spoken() {
            return at == VOICE.length;
        }
    }

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Permissions granted in advance keep the screens from stopping at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        media = TestMediaStore.install(folder.newFolder("storage"));
        microphone = new Microphone();
        ShadowAudioRecord.setSource(microphone);
        // Lottie then shows its frame without running an animator that moves the test clock
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // Every player source reports 2000 ms with no preparation delay, which is where the
        // "00:02" labels and the 2000 timeline maximum come from.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void tearDown() {
        // a recording left running would take the next test's voice
        if (recorder != null) recorder.destroy();
        // The source is static in Robolectric, so it is cleared for whatever runs next.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordButtonRecordsTheVoiceAsWavAndStopLeadsToPreviewDeleteAndNext() throws Exception {
        RecordActivity record = openRecorder();
        assertEquals("00:00", text(record, R.id.tv_record));

        click(record, R.id.btn_record);
        assertEquals(app.getString(R.string.vc_recording), text(record, R.id.tv_record1));
        assertEquals(View.VISIBLE, record.findViewById(R.id.stopbtn).getVisibility());
        // Moving the clock 2.1 s lets the timer tick twice, so the label reads 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("00:02", text(record, R.id.tv_record));
        // Stopping only after all 4410 samples are read is what lets the saved WAV equal VOICE
        // exactly.
        waitFor(microphone::spoken);

        click(record, R.id.stopbtn);
        assertEquals(View.GONE, record.findViewById(R.id.firstLayout).getVisibility());
        assertEquals(View.VISIBLE, record.findViewById(R.id.secondLayout).getVisibility());
        File wav = new File(app.getCacheDir(), "vc_record.wav");
        WavFile recorded = WavFile.read(wav);
        assertEquals(44100, recorded.sampleRate);
        assertArrayEquals(VOICE, recorded.samples);

        click(record, R.id.btn_play);
        assertEquals(R.drawable.vc_pause, image(record, R.id.imagePlay));
        click(record, R.id.btn_play);
        assertEquals(R.drawable.vc_play, image(record, R.id.imagePlay));

        click(record, R.id.btn_next);
        // Next starts the effects screen and passes the cached recording's path as the "path"
        // extra.
        Intent effects = shadowOf(record).getNextStartedActivity();
        assertEquals(EffectsActivity.class.getName(), effects.getComponent().getClassName());
        assertEquals(wav.getPath(), effects.getStringExtra("path"));

        click(record, R.id.deletebtn);
        // The delete confirmation dialog carries out the deletion only through its done button.
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        assertFalse(wav.exists());
        assertEquals(View.VISIBLE, record.findViewById(R.id.firstLayout).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.secondLayout).getVisibility());
        assertEquals("00:00", text(record, R.id.tv_record));
    }

    @Test
    public void effectListAppliesTheTappedEffectToTheRecordingAndPreviewsIt() throws Exception {
        EffectsActivity effects = openEffects();
        RecyclerView list = effects.findViewById(R.id.effect_list);
        // Five effects are listed, the first starts out marked as selected, and row 2 is Deep.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Deep", ((TextView) row(list, 2).findViewById(R.id.effectText)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.selected_image).getVisibility());

        File preview = new File(app.getCacheDir(), "vc_effect.wav");
        row(list, 2).performClick();
        // The effect is rendered off the main thread, so the test waits until the activity's
        // player actually plays the result.
        waitFor(() -> {
            MediaPlayer player = ReflectionHelpers.getField(effects, "player");
            return player != null && player.isPlaying();
        });
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.selected_image).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.selected_image).getVisibility());
        // slower by 0.7: longer by 1/0.7, and the ramp climbs at 0.7 a sample
        short[] deep = WavFile.read(preview).samples;
        // 4410 / 0.7 = 6300 samples.
        assertEquals(6300, deep.length);
        for (int k = 0; k < deep.length; k++) {
            // For example, at k = 100 the value must be within 1 of 70 - 2000 = -1930; the
            // tolerance absorbs rounding in the resampling.
            assertEquals(0.7 * k - 2000, deep[k], 1);
        }
    }

    @Test
    public void downloadAsksANameShowsProgressAndSavesTheWavIntoMusicVoiceChanger() throws Exception {
        EffectsActivity effects = openEffects();
        RecyclerView list = effects.findViewById(R.id.effect_list);
        // The checks below expect row 3 to produce the echo.
        row(list, 3).performClick();

        Intent play = save(effects, "hello");
        assertEquals(PlayToneActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("hello.wav", play.getStringExtra("name"));
        ContentValues row = media.row(play.getData());
        assertEquals("Music/VoiceChanger/", row.getAsString("relative_path"));
        assertEquals("hello.wav", row.getAsString("_display_name"));
        assertEquals("audio/x-wav", row.getAsString("mime_type"));
        // An is_pending of 0 means the row was released as finished after the file was written.
        assertEquals(0, (int) row.getAsInteger("is_pending"));
        // echo of a voice shorter than the delay: the voice, then each repeat 250 ms on at half level
        short[] echo = WavFile.read(media.file(play.getData())).samples;
        // A 250 ms delay at 44100 Hz is 11025 samples.
        int delay = 11025;
        // The voice plus three repeats: 4410 + 3 × 11025 = 37485 samples.
        assertEquals(VOICE.length + 3 * delay, echo.length);
        for (int i = 0; i < VOICE.length; i++) {
            assertEquals(VOICE[i], echo[i]);
            // Halving uses integer division, so VOICE[1] = -1999 becomes -999 in the first repeat.
            assertEquals(VOICE[i] / 2, echo[delay + i]);
            assertEquals(VOICE[i] / 2 / 2, echo[2 * delay + i]);
            // This covers the 4410 samples just before the first repeat, which must be silent
            // because the voice is shorter than the delay.
            assertEquals(0, echo[delay - VOICE.length + i]);
        }

        Intent skipped = save(effects, null);
        // Skipping the name gives "Voice_", eight digits, "_", six digits, then ".wav", and the
        // same name is stored as the media row's display name.
        assertTrue(skipped.getStringExtra("name").matches("Voice_\\d{8}_\\d{6}\\.wav"));
        assertEquals(skipped.getStringExtra("name"), media.row(skipped.getData()).getAsString("_display_name"));
    }

    @Test
    public void playScreenPlaysPausesSeeksSharesAndDeletes() throws Exception {
        Intent intent = save(openEffects(), null);
        // No effect was tapped, so the first, preselected effect saves the voice unchanged.
        assertArrayEquals(VOICE, WavFile.read(media.file(intent.getData())).samples);
        PlayToneActivity play = Robolectric.buildActivity(PlayToneActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("name"), text(play, R.id.text));
        assertEquals("00:02", text(play, R.id.all_time));
        assertEquals(R.drawable.vc_pause, image(play, R.id.pause));
        // After 1.1 s of playback the current-time label shows 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("00:01", text(play, R.id.all_time_current));

        click(play, R.id.pause);
        assertEquals(R.drawable.vc_play, image(play, R.id.pause));
        MediaPlayer player = ReflectionHelpers.getField(play, "player");
        assertFalse(player.isPlaying());
        SeekBar timeline = play.findViewById(R.id.all_song_timeline);
        assertEquals(2000, timeline.getMax());
        // The listener is called directly with fromUser true, so it behaves as a drag to 0 by the
        // user.
        shadowOf(timeline).getOnSeekBarChangeListener().onProgressChanged(timeline, 0, true);
        idle();
        assertEquals(0, player.getCurrentPosition());
        assertEquals("00:00", text(play, R.id.all_time_current));

        click(play, R.id.share);
        Intent chooser = shadowOf(play).getNextStartedActivity();
        // The share button starts a chooser that wraps the send intent, and the file's content URI
        // is passed as the stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(intent.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));

        click(play, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        // The shadow resolver records the delete call on the saved item's URI, and the screen then
        // finishes.
        assertTrue(shadowOf(app.getContentResolver()).getDeletedUris().contains(intent.getData()));
        assertTrue(play.isFinishing());
    }

    @Test
    public void speedEffectsChangeTheLengthByTheirFactor() {
        // Each speed effect's output length is fixed by its factor; DEEP gives 4410 / 0.7 = 6300.
        assertEquals(2756, VoiceEffect.CHIPMUNK.apply(VOICE, 44100).length);
        assertEquals(6300, VoiceEffect.DEEP.apply(VOICE, 44100).length);
        // A factor of 2 keeps indices 0, 2 and 4, giving 0, 20 and 40.
        assertArrayEquals(new short[]{0, 20, 40}, VoiceEffect.speed(new short[]{0, 10, 20, 30, 40, 50}, 2));
    }

    @Test
    public void echoRepeatsAfterTheDelayAtHalfLevelAndClipsWhereRepeatsMeetTheVoice() {
        short[] echo = VoiceEffect.echo(new short[]{1000, 0, 30000, 0, 30000}, 2);
        // Traced with a delay of 2, each output adds half of the output two samples earlier: index
        // 2 is 30000 + 1000/2 = 30500; index 4 is 30000 + 30500/2 = 45250, clipped to 32767; then
        // come 16383, 8191 and 4095; the length is 5 + 3 × 2 = 11.
        assertArrayEquals(new short[]{1000, 0, 30500, 0, Short.MAX_VALUE, 0, 16383, 0, 8191, 0, 4095}, echo);
        assertEquals(4410 + 3 * 11025, VoiceEffect.ECHO.apply(VOICE, 44100).length);
    }

    @Test
    public void reverseKeepsTheSamplesInTheOtherOrder() {
        assertArrayEquals(new short[]{3, -2, 1}, VoiceEffect.REVERSE.apply(new short[]{1, -2, 3}, 44100));
    }

    // --- the way in, as Music Tools opens it ---

    private RecordActivity openRecorder() {
        // Goes the Music Tools way to the voice changer, through the tutorial only when one is
        // started first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.btnMusicTools);
        click(main, R.id.btnVoiceChanger);
        Intent next = shadowOf(main).getNextStartedActivity();
        if (MenuTutActivity.class.getName().equals(next.getComponent().getClassName())) {
            MenuTutActivity tutorial = Robolectric.buildActivity(MenuTutActivity.class, next).setup().get();
            // Presses next on at most three pages, stopping as soon as the tutorial starts an
            // activity.
            for (int page = 0; page < 3 && (next = shadowOf(tutorial).getNextStartedActivity()) == null; page++) {
                click(tutorial, R.id.next);
            }
        }
        assertEquals(RecordActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getSerializableExtra("onResumeClass"));
        // The controller is kept so that tearDown can destroy the recorder and stop any running
        // recording.
        recorder = Robolectric.buildActivity(RecordActivity.class, next).setup();
        return recorder.get();
    }

    private EffectsActivity openEffects() throws InterruptedException {
        // Records the whole voice, stops, and follows next into the effects screen with the
        // recording's path.
        RecordActivity record = openRecorder();
        click(record, R.id.btn_record);
        waitFor(microphone::spoken);
        click(record, R.id.stopbtn);
        click(record, R.id.btn_next);
        return Robolectric.buildActivity(EffectsActivity.class, shadowOf(record).getNextStartedActivity()).setup().get();
    }

    /** Saves under name (null: skips the name) and returns the play screen's intent. */
    private Intent save(EffectsActivity effects, String name) throws InterruptedException {
        // The download button opens the name dialog; then either OK with a typed name or skip
        // starts the save behind a progress dialog.
        click(effects, R.id.downloadBtn);
        Dialog ask = ShadowDialog.getLatestDialog();
        if (name != null) {
            ((EditText) ask.findViewById(R.id.edtName)).setText(name);
            ask.findViewById(R.id.btnOk).performClick();
        } else {
            ask.findViewById(R.id.btnSkip).performClick();
        }
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress.findViewById(R.id.progressBar1));
        assertTrue(progress.isShowing());
        // A one-element array carries the intent out of the lambda, since a captured local must be
        // effectively final.
        Intent[] play = new Intent[1];
        waitFor(() -> (play[0] = shadowOf(effects).getNextStartedActivity()) != null);
        // The progress dialog must be gone once the play screen has been started.
        assertFalse(progress.isShowing());
        return play[0];
    }

    private static View row(RecyclerView list, int position) {
        // The RecyclerView creates view holders only after it is measured and laid out, which here
        // uses a fixed 1080 × 1920 area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        if (activity instanceof MainActivity) {
            // a rate dialog on the way runs the next step when it closes
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) dialog.dismiss();
            }
            idle();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int image(Activity activity, int id) {
        // Reads back the drawable resource id the image was created from, so icons can be compared
        // by R.drawable id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void idle() {
        // Runs every task due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the recording and disk threads work. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The time limit uses the wall clock, because the worker threads run in real time rather
        // than on the looper's paused clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // The sleep gives the worker threads time to run, and the idle then handles whatever
            // they posted to the main thread.
            Thread.sleep(5);
            idle();
        }
    }
}

