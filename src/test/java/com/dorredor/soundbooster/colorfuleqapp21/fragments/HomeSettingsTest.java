/*
 * Robolectric tests of the home screen's settings page. Each test opens MainActivity, taps the
 * toolbar settings button, and checks what each settings row does: the dialog it shows, the intent
 * it starts, or the navigation destination it reaches. The first test keeps ads on, where the ad
 * privacy row shows and the premium row is hidden. The second turns ads off through
 * RemoteConfigHelper before building the activity, which swaps those two rows.
 * MainScreenTest.freshRateCounts runs before every test.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import static com.dorredor.soundbooster.colorfuleqapp21.AppStartTest.idle;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.destination;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.home;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.EqualizerVolumeActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest;
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostConsentDialogFragment;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.activities.DJPadActivity;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.activities.MeditationMusicCategoriesActivity;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.activities.Mp3CutterActivity;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.dialog.RateAppView;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        MainScreenTest.freshRateCounts();
    }

    @Test
    public void settingsRateShareAdPrivacyAndLicences() {
        MainActivity main = home();
        main.findViewById(R.id.toolbar_settings).performClick();
        idle();
        assertEquals(R.id.dest_settings_fragment, destination(main));
        // With ads on, the subscription row stays hidden; the premium test covers the opposite
        // case.
        assertEquals("ads on: no premium entry", View.GONE, main.findViewById(R.id.btnSubsManagement).getVisibility());

        main.findViewById(R.id.btnRate).performClick();
        // The rate row shows its dialog at once, so the latest shown dialog is read without
        // idling. It is dismissed before the next rows are tapped.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateAppView && rate.isShowing());
        rate.dismiss();

        main.findViewById(R.id.btnShare).performClick();
        // Share wraps its text in a chooser. The inner intent under EXTRA_INTENT carries the share
        // body and the app name joined by one space.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.shareBody) + " " + app.getString(R.string.app_name),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        View adPrivacy = main.findViewById(R.id.btnAdSettings);
        assertEquals(View.VISIBLE, adPrivacy.getVisibility());
        adPrivacy.performClick();
        // The consent dialog is added as a fragment, so the main looper must run before it can be
        // found by its tag.
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("admost_consent_dialog") instanceof AdMostConsentDialogFragment);

        main.findViewById(R.id.btnLicense).performClick();
        Intent licences = started();
        assertEquals(LibsActivity.class.getName(), licences.getComponent().getClassName());
        // Building LibsActivity from the captured intent checks that the licences screen can start
        // with exactly that intent.
        Robolectric.buildActivity(LibsActivity.class, licences).setup();
    }

    @Test
    public void premiumUsersGetTheAppsAndCanLeaveAComment() {
        // Ads are turned off before the activity is built here, instead of using home(), so this
        // activity starts with ads off.
        RemoteConfigHelper.setAdsEnabled(app, false);
        MainScreenTest.online(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.toolbar_settings).performClick();
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.btnAdSettings).getVisibility());
        View premium = main.findViewById(R.id.btnSubsManagement);
        assertEquals(View.VISIBLE, premium.getVisibility());

        // Each row holds the premium dialog button id, the activity it must start, and the
        // expected showLayout extra. The value -1 means no extra, since -1 is also the getIntExtra
        // default.
        Object[][] apps = {{R.id.premium_equalizer, EqualizerVolumeActivity.class, 0},
                {R.id.premium_volume_booster, EqualizerVolumeActivity.class, 1},
                {R.id.premium_mp3_cutter, Mp3CutterActivity.class, -1},
                {R.id.premium_meditation_sounds, MeditationMusicCategoriesActivity.class, -1},
                {R.id.premium_dj_pad, DJPadActivity.class, -1}};
        for (Object[] a : apps) {
            // The dialog closes after every choice, so the premium row is clicked again to reopen
            // it for each app.
            premium.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById((int) a[0]).performClick();
            assertFalse(dialog.isShowing());
            Intent intent = started();
            assertEquals(((Class<?>) a[1]).getName(), intent.getComponent().getClassName());
            assertEquals((int) a[2], intent.getIntExtra("showLayout", -1));
        }
        // The fart sounds choice navigates inside MainActivity instead of starting an activity;
        // back and idle leave the premium row tappable again.
        premium.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.premium_fart_sounds).performClick();
        idle();
        assertEquals(R.id.dest_fart_sounds_fragment, destination(main));
        main.onBackPressed();
        idle();

        premium.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView comment = dialog.findViewById(R.id.comment_edittext);
        // Sending an empty comment only shows a toast and keeps the dialog open.
        dialog.findViewById(R.id.send_textview).performClick();
        assertEquals(app.getString(R.string.comment_can_not_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        comment.setText("Louder than ever");
        dialog.findViewById(R.id.send_textview).performClick();
        assertFalse(dialog.isShowing());
        // The comment is checked through the first FirebaseDatabase log line, which must set a
        // path below /user-comments, keyed by word characters, to the comment text.
        assertTrue(ShadowLog.getLogsForTag("FirebaseDatabase").get(0).msg.matches("set /user-comments/\\w+ = Louder than ever"));

        // Reopened after sending, the dialog shows the saved comment and its send button reads the
        // change string.
        premium.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.change), ((TextView) dialog.findViewById(R.id.send_textview)).getText().toString());
        assertEquals("Louder than ever", ((TextView) dialog.findViewById(R.id.comment_edittext)).getText().toString());
    }
}
