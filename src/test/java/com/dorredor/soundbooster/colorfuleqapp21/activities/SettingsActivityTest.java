/*
 * Opens SettingsActivity under Robolectric and checks its theme list, the ad-privacy button and
 * the back button in one pass. A tapped theme must be stored in Prefs, move the tick mark to its
 * row and recolour the page title.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import static com.dorredor.soundbooster.colorfuleqapp21.AppStartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostConsentDialogFragment;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Visibility of a row's tick mark: VISIBLE for the chosen theme, INVISIBLE for the others.
     */
    private static int tick(RecyclerView themes, int position) {
        return themes.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_mark).getVisibility();
    }

    @Test
    public void tappedThemeIsStoredTickedAndColoursTheTitle() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView themes = settings.findViewById(R.id.themesRv);
        // Twelve themes, with index 0 ticked at the start.
        assertEquals(12, themes.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tick(themes, 0));

        // Tapping row 5 should store theme 5 and move the tick to that row.
        themes.findViewHolderForAdapterPosition(5).itemView.performClick();
        idle();
        assertEquals(5, Prefs.with(settings).getTheme());
        assertEquals(View.VISIBLE, tick(themes, 5));
        assertEquals(View.INVISIBLE, tick(themes, 0));
        // Theme 5 sets the page title to colour mColor5a.
        assertEquals(ResourcesCompat.getColor(settings.getResources(), R.color.mColor5a, null),
                ((TextView) settings.findViewById(R.id.txtWhichPage)).getCurrentTextColor());
        // Puts the stored theme back to 0, the start state the first check expected.
        Prefs.with(settings).setTheme(0);

        View adPrivacy = settings.findViewById(R.id.btn_adSettings);
        assertEquals(View.VISIBLE, adPrivacy.getVisibility());
        // The button adds the consent dialog fragment, found once posted work has run.
        adPrivacy.performClick();
        idle();
        assertTrue(settings.getSupportFragmentManager().getFragments().get(0) instanceof AdMostConsentDialogFragment);

        // Back finishes the screen.
        settings.findViewById(R.id.btn_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
