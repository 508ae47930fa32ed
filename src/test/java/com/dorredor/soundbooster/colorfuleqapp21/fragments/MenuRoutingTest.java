/*
 * Robolectric tests of how home menu buttons route either to MenuTutActivity or straight to the
 * tool. The route depends on the remote value menu_tut_a_b_test and on whether that tool's
 * tutorial is marked seen. BUTTONS drives the first test: it opens each row's menu, taps the
 * button, checks the started intent, then goes back before the next row. The second test walks A/B
 * values 0 to 4, with the seen flag off and then on, for one button per menu. The last test steps
 * through the two tutorial pages and the skip button, checking each page fragment's title, text
 * and image.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import static com.dorredor.soundbooster.colorfuleqapp21.AppStartTest.idle;
import static com.dorredor.soundbooster.colorfuleqapp21.AppStartTest.next;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.destination;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.home;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.started;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.remote;
import static com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.activities.EqualizerVolumeActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainScreenTest;
import com.dorredor.soundbooster.colorfuleqapp21.activities.MenuTutActivity;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.activities.DJPadActivity;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.activities.MeditationMusicCategoriesActivity;
import com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.activities.Mp3CutterActivity;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.SharedPrefUtils;
import com.dorredor.soundbooster.colorfuleqapp21.voicechange.RecordActivity;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.activities.VoiceRecorderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuRoutingTest {

    /** menu, button, menu_name, tool, showLayout (-1: none), whether the tutorial intent carries "ads" */
    private static final Object[][] BUTTONS = {
            {R.id.btnMusicTools, R.id.btnEqualizer, "equalizer", EqualizerVolumeActivity.class, 0, true},
            {R.id.btnMusicTools, R.id.btnVolumeBooster, "volume_booster", EqualizerVolumeActivity.class, 1, true},
            {R.id.btnMusicTools, R.id.btnMusicPLayer, "music_player", EqualizerVolumeActivity.class, 2, true},
            {R.id.btnMusicTools, R.id.btnVoiceChanger, "voice_changer", RecordActivity.class, -1, true},
            {R.id.btnCreateMusic, R.id.btnDJPad, "dj_pad", DJPadActivity.class, -1, false},
            {R.id.btnCreateMusic, R.id.btnMp3Cutter, "mp3_cutter", Mp3CutterActivity.class, -1, false},
            {R.id.btnCreateMusic, R.id.btnVoiceRecorder, "voice_recorde", VoiceRecorderActivity.class, -1, false},
            {R.id.btnCreateMusic, R.id.btnMeditationSounds, "meditation_sounds", MeditationMusicCategoriesActivity.class, -1, false},
    };

    @Before
    public void setUp() throws Exception {
        MainScreenTest.freshRateCounts();
    }

    @Test
    public void toolButtonsOpenTheirTutorialOrTheToolItself() {
        MainActivity main = home();
        // Value 0 routes every button to the tutorial and value 1 to the tool, whatever the seen
        // flag; the second test's "TT" and "DD" rows show this. So the flag needs no reset in this
        // loop.
        for (int ab = 0; ab <= 1; ab++) {
            remote("menu_tut_a_b_test", ab);
            for (Object[] b : BUTTONS) {
                tap(main, (int) b[0]);
                tap(main, (int) b[1]);
                Intent intent = started();
                if (ab == 0) {
                    assertEquals(MenuTutActivity.class.getName(), intent.getComponent().getClassName());
                    // The tutorial gets the tool to explain through menu_name. Only the music
                    // tools rows expect an "ads" extra on that intent.
                    assertEquals(b[2], intent.getStringExtra("menu_name"));
                    assertEquals(b[5], intent.hasExtra("ads"));
                } else {
                    assertEquals(((Class<?>) b[3]).getName(), intent.getComponent().getClassName());
                    // A missing showLayout extra reads as -1, so it passes only for rows that
                    // expect none.
                    assertEquals((int) b[4], intent.getIntExtra("showLayout", -1));
                }
                // Back and idle return to the home screen before the next row taps its menu
                // button.
                main.onBackPressed();
                idle();
            }
        }
        // Evolution is reached as a navigation destination in MainActivity rather than through a
        // started activity.
        tap(main, R.id.btnMusicTools);
        tap(main, R.id.btnEvolution);
        assertEquals(R.id.dest_evolution_fragment, destination(main));
    }

    @Test
    public void abTestValueAndTheSeenFlagChooseTutorialOrTool() {
        MainActivity main = home();
        // per menu_tut_a_b_test value: {not seen, seen}; T tutorial, D the tool, - nothing
        String[] expected = {"TT", "DD", "TD", "DT", "--"};
        // One button per menu. The menu is opened once and stays open for all ten taps of its
        // button (5 values × 2 flag states), then is closed with back.
        for (int[] menu : new int[][]{{R.id.btnMusicTools, R.id.btnEqualizer}, {R.id.btnCreateMusic, R.id.btnDJPad}}) {
            String name = menu[1] == R.id.btnEqualizer ? "equalizer" : "dj_pad";
            tap(main, menu[0]);
            for (int ab = 0; ab < expected.length; ab++) {
                // For value 2, "TD" means an unseen tool opens the tutorial and a seen one opens
                // the tool. Value 3 reverses that, and value 4 starts nothing either way.
                remote("menu_tut_a_b_test", ab);
                for (int seen = 0; seen < 2; seen++) {
                    // The flag is set for this tool only when seen, and cleared for all tools
                    // otherwise, so every tap starts from a known state.
                    if (seen == 1) SharedPrefUtils.setMenuTutShowed(main, name);
                    else SharedPrefUtils.setAllMenuTutShowedFalse(main);
                    tap(main, menu[1]);
                    Intent intent = started();
                    // A null intent means the tap started no activity, recorded as '-'.
                    char got = intent == null ? '-'
                            : intent.getComponent().getClassName().equals(MenuTutActivity.class.getName()) ? 'T' : 'D';
                    assertEquals(name + " ab " + ab + " seen " + seen, expected[ab].charAt(seen), got);
                }
            }
            main.onBackPressed();
            idle();
        }
    }

    /**
     * Finds a tutorial page by the tag "f" plus its position, as ViewPager2's FragmentStateAdapter
     * names its fragments. It then checks the page's title, description, and the drawable resource
     * its image was created from.
     */
    private static void assertPage(MenuTutActivity tut, int page, int title, int text, int image) {
        View view = tut.getSupportFragmentManager().findFragmentByTag("f" + page).requireView();
        assertEquals(tut.getString(title), ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(tut.getString(text), ((TextView) view.findViewById(R.id.tvDesc)).getText().toString());
        assertEquals(image, shadowOf(((ImageView) view.findViewById(R.id.ivTutorial)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tutorialShowsTwoPagesOpensTheToolAndIsThenSeen() {
        // Value 2 shows the tutorial while the tool is unseen and the tool once seen, which the
        // later tap in this test relies on.
        remote("menu_tut_a_b_test", 2);
        MainActivity main = home();
        tap(main, R.id.btnMusicTools);
        tap(main, R.id.btnVolumeBooster);
        MenuTutActivity tut = next(main, MenuTutActivity.class);
        TextView next = tut.findViewById(R.id.next);
        assertPage(tut, 0, R.string.volume_booster, R.string.vol_tut_1, R.drawable.tut_1_volume_booster);
        assertEquals(tut.getString(R.string.tutorial_btn_text_1), next.getText().toString());
        next.performClick();
        // Next hides itself after a click; the following idle brings it back together with the
        // second page.
        assertEquals("hidden for TUT_BTN_DELAY", View.INVISIBLE, next.getVisibility());
        idle();
        assertPage(tut, 1, R.string.volume_booster, R.string.vol_tut_2, R.drawable.tut_2_volume_booster);
        assertEquals(tut.getString(R.string.tutorial_btn_text_2), next.getText().toString());
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals("no Skip unless show_skip_in_menu_tut", View.INVISIBLE, tut.findViewById(R.id.skip).getVisibility());
        // Next on the last page finishes the tutorial and starts the tool with the volume booster
        // layout, showLayout 1.
        next.performClick();
        assertTrue(tut.isFinishing());
        Intent tool = shadowOf(tut).getNextStartedActivity();
        assertEquals(EqualizerVolumeActivity.class.getName(), tool.getComponent().getClassName());
        assertEquals(1, tool.getIntExtra("showLayout", -1));

        // The same button now goes straight to the tool, because under value 2 finishing the
        // tutorial left the volume booster marked seen.
        tap(main, R.id.btnVolumeBooster);
        assertEquals("seen: straight to the tool", EqualizerVolumeActivity.class.getName(),
                started().getComponent().getClassName());

        // Skip shows only when show_skip_in_menu_tut is true. The tutorial is built directly with
        // menu_name "dj_pad", bypassing the menu.
        remote("show_skip_in_menu_tut", true);
        MenuTutActivity skipping = Robolectric.buildActivity(MenuTutActivity.class,
                new Intent(main, MenuTutActivity.class).putExtra("menu_name", "dj_pad")).setup().get();
        idle();
        assertPage(skipping, 0, R.string.menu_dj_pad, R.string.dp_tut_1, R.drawable.tut_1_dj_pad);
        View skip = skipping.findViewById(R.id.skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Skip on the first page finishes the tutorial and starts DJPadActivity.
        skip.performClick();
        assertTrue(skipping.isFinishing());
        assertEquals(DJPadActivity.class.getName(), shadowOf(skipping).getNextStartedActivity().getComponent().getClassName());
    }
}
