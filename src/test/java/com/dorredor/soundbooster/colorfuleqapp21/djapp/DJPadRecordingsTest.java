/*
 * Tests the recordings list opened from the pad's load-track button, and what the pad does when a
 * recording from it is played. setUp fills DJPadFakeMediaStore with four rows, three of them in
 * Music/DJ_MUSIC/, and gives every MediaPlayer source a 4000 ms duration. It then opens the pad,
 * builds the list from the intent the pad started for a result, and grants the list's permission.
 * Because the list loads on a shared thread pool, each action that reloads goes through reloading.
 * Results are passed back by hand: the list's result goes to the pad, and the delete confirmation
 * arrives as onActivityResult.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp;

import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.answerAsked;
import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.field;
import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.installSounds;
import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.openPad;
import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaFormat;
import android.media.audiofx.AudioEffect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.activities.DJPadActivity;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ar.audio.player.DJPadAudioPlayer;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home.DJPadFragment_1;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadVisualizerView_Hor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class DJPadRecordingsTest {
    private DJPadFakeMediaStore media;
    private DJPadActivity pad;
    private Intent listIntent;
    private DJPadRecordingsActivity list;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        media = Robolectric.setupContentProvider(DJPadFakeMediaStore.class, "media");
        // The names are inserted out of order to test the sorting, and song.mp3 lies outside
        // DJ_MUSIC to test the filtering. The rows get ids 1 to 4 in this order.
        media.add("DJ_2024-01-01_10-00-00.m4a", "Music/DJ_MUSIC/");
        media.add("DJ_2024-03-01_10-00-00.m4a", "Music/DJ_MUSIC/");
        media.add("song.mp3", "Music/");
        media.add("DJ_2024-02-01_10-00-00.m4a", "Music/DJ_MUSIC/");
        installSounds(app);
        // Every data source reports a 4000 ms duration with no preparation delay, matching the 4 s
        // track decoded in the play test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));

        pad = openPad();
        pad.findViewById(R.id.btnLoadTrack).performClick();
        // The intent is kept both to build the list activity and later to route the list's result
        // back to the pad.
        listIntent = shadowOf(pad).getNextStartedActivityForResult().intent;
        list = Robolectric.buildActivity(DJPadRecordingsActivity.class, listIntent).setup().get();
        // The list asks for the audio permission and loads once it is granted.
        reloading(() -> assertEquals(List.of(Manifest.permission.READ_MEDIA_AUDIO), answerAsked(list, true)));
    }

    /** Runs the list's (re)load, which works on the pad's shared thread pool, to its end. */
    private void reloading(Runnable action) throws InterruptedException {
        ThreadPoolExecutor pool = DJPadFragment_1.Companion.getThreadPool();
        // The count is taken before the action, so the wait ends only after a task finishes that
        // was started later and no task is still running. The following 50 ms of main looper time
        // lets the updates the load posted take effect.
        long done = pool.getCompletedTaskCount();
        action.run();
        waitFor(() -> pool.getCompletedTaskCount() > done && pool.getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private List<String> titles() {
        RecyclerView rows = list.findViewById(R.id.audioRecyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.title);
            // A title may span several lines; only the first line, trimmed, is the recording's
            // name.
            titles.add(title.getText().toString().split("\n")[0].trim());
        }
        return titles;
    }

    private void menu(int row, int item) {
        RecyclerView rows = list.findViewById(R.id.audioRecyclerView);
        // Children of the RecyclerView are in display order, so row 0 is the top row. The chosen
        // item goes straight to the popup's click listener, just as tapping that item would.
        rows.getChildAt(row).findViewById(R.id.btnMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void listsOnlyDjMusicRecordingsNewestNameFirst() {
        // The DJ_ names sort by their timestamp, so newest first means descending name order;
        // song.mp3 is left out.
        assertEquals(List.of("DJ_2024-03-01_10-00-00.m4a", "DJ_2024-02-01_10-00-00.m4a",
                "DJ_2024-01-01_10-00-00.m4a"), titles());
    }

    @Test
    public void shareSendsTheRecordingAndDeleteRemovesItFromTheList() throws Exception {
        menu(0, R.id.action_share);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        // The share intent arrives wrapped in a chooser, and the SEND intent sits in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri first = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI resolves to the newest recording, which is the top row.
        assertEquals("DJ_2024-03-01_10-00-00.m4a", media.row(first).getAsString("_display_name"));

        menu(0, R.id.action_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        reloading(() -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // Confirming the dialog makes the list send the fake provider's PendingIntent as an
        // IntentSender request with request code 1.
        assertEquals(1, shadowOf(list).getLastIntentSenderRequest().requestCode);
        // The user confirms in the system's screen, which deletes the row and answers the list.
        media.delete(first, null, null);
        // Request code 1 with RESULT_OK tells the list that the deletion is done, so it reloads.
        reloading(() -> shadowOf(list).callOnActivityResult(1, Activity.RESULT_OK, null));
        assertEquals(List.of("DJ_2024-02-01_10-00-00.m4a", "DJ_2024-01-01_10-00-00.m4a"), titles());
    }

    @Test
    public void playReturnsTheRecordingToThePadWhichDrawsPlaysSeeksPausesAndOpensTheEqualizer() throws Exception {
        // The recording as MediaExtractor and a pass-through decoder give it: 4 s of a rising tone.
        ByteBuffer pcm = ByteBuffer.allocate(64000).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 32000; i++) pcm.putShort((short) (Math.sin(i / 4.0) * i));
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", 8000, 1);
        format.setLong(MediaFormat.KEY_DURATION, 4_000_000L);
        // Every file descriptor data source maps to the key "recording", so whatever descriptor
        // the app opens finds this track.
        DataSource.setFileDescriptorTransform((fd, offset) -> "recording");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("recording"), format, pcm.array());
        // The decoder copies its input to its output unchanged, so the app receives the PCM
        // written above.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(65536, 65536, (in, out) -> out.put(in)));

        menu(1, R.id.action_play);
        // Row 1 is the second-newest recording. Playing it finishes the list with a result, which
        // receiveResult then delivers to the pad.
        assertTrue(list.isFinishing());
        shadowOf(pad).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The pad hides its progress bar once the recording has been loaded.
        waitFor(() -> pad.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);

        DJPadAudioPlayer player = DJPadAudioPlayer.getInstance();
        assertTrue(player.isPlaying());
        assertEquals(4000, player.getDuration());
        assertEquals("DJ_2024-02-01_10-00-00.m4a", ((TextView) pad.findViewById(R.id.txtTrackName)).getText().toString());
        ImageView play = pad.findViewById(R.id.playImage);
        assertEquals(R.drawable.djpad_1_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        DJPadVisualizerView_Hor wave = pad.findViewById(R.id.myWave);
        int[] gains = DJPadTestSupport.pad(pad).getCreate().getFrameGains();
        int[] bars = field(wave, "waveformData");
        assertEquals(gains.length, bars.length);
        // There is one bar per frame gain, and a later bar is taller than an early one because the
        // tone grows louder.
        assertTrue(bars[bars.length - 1] > bars[1]);
        long now = SystemClock.uptimeMillis();
        wave.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wave.getWidth() * 0.75f, 1, 0));
        // A touch at 75% of the width sets progress to 75. After idling, the player has seeked to
        // 75% of 4000 ms, which is 3000.
        assertEquals(75f, wave.progress, 0.5f);
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer mediaPlayer = field(player, "mediaPlayer");
        assertEquals(3000, mediaPlayer.getCurrentPosition());

        View equalizer = pad.findViewById(R.id.btnEqu);
        equalizer.performClick();
        // With no activity resolving the effect panel intent, the pad shows a toast. Once a
        // ResolveInfo is added, the same click starts the panel for a result and passes the
        // player's audio session id, or -1 if the id is absent.
        assertEquals(pad.getString(R.string.mym_djpad_no_equalizer_found), ShadowToast.getTextOfLatestToast());
        ResolveInfo panel = new ResolveInfo();
        panel.activityInfo = new ActivityInfo();
        panel.activityInfo.packageName = "fx";
        panel.activityInfo.name = "fx.EffectPanel";
        shadowOf(pad.getPackageManager()).addResolveInfoForIntent(
                new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL), panel);
        equalizer.performClick();
        Intent opened = shadowOf(pad).getNextStartedActivityForResult().intent;
        assertEquals(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL, opened.getAction());
        assertEquals(player.getAudioSessionId(), opened.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, -1));

        play.performClick();
        assertFalse(player.isPlaying());
        // Pausing stops the player and switches the image to the play drawable.
        assertEquals(R.drawable.djpad_1_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
