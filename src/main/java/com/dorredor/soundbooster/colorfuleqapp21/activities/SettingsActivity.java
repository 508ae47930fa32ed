/*
 * Shows a settings screen listing colour themes and a page title tinted by the stored theme.
 * onCreate fills a ThemeAdapter from ThemeUtil.getAllThemes and tints the title with the stored
 * theme's colorA. A tap stores the tapped position in Prefs, retints the title and rebinds the
 * list so ThemeAdapter moves its selection mark. A theme is identified by its list position, which
 * must equal its ThemeUtil key. A consent listener shows or hides the ad settings button.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import admost.sdk.base.AdMost;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.adapter.ThemeAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.admost.AdMostConsent;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.models.Theme;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.Prefs;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.SharedPrefUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.ThemeUtil;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymScreenUtils;
import com.github.angads25.toggle.widget.LabeledSwitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingsActivity extends BaseActivity {

    private LabeledSwitch notify;
    private Prefs pref;
    private ThemeAdapter adapter;
    private TextView title;

    /**
     * Looks up the theme by index and applies its colorA resource, resolved with no theme, to the
     * page title; only the title is recoloured here.
     */
    private void _setTheme(int theme) {

        Theme t = ThemeUtil.getTheme(theme);

        int colorA = ResourcesCompat.getColor(getResources(), t.getColorA(), null);

        title.setTextColor(colorA);
    }

    public void onAdsClick(View view) {
        AdMostConsent.showGDPRDialog(this, true, null);
    }

    /**
     * Records the back tap in shared preferences before closing the screen.
     */
    public void onBackClick(View v) {
        SharedPrefUtils.setBackClick(this, true);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        MymScreenUtils.setLightStatusBar(this);
        title = findViewById(R.id.txtWhichPage);

        findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);

        pref = Prefs.with(this);
        RecyclerView rv = findViewById(R.id.themesRv);

        // Walks keys 0 to size-1 in order, so list position i holds theme key i, which is what
        // lets a tapped position be stored as the theme id; a map whose keys skip a number would
        // put null into the list.
        List<Theme> mData = new ArrayList<>();
        HashMap<Integer, Theme> allThemes = ThemeUtil.getAllThemes();
        for (int i = 0; i < allThemes.size(); i++) {
            mData.add(allThemes.get(i));
        }

        adapter = new ThemeAdapter(this);
        rv.setAdapter(adapter);
        adapter.setData(mData);

        // Saving the position before notifyDataSetChanged matters, because each row's bindTo
        // re-reads Prefs to decide whether it shows the selected mark.
        adapter.setClickListener((theme, pos) -> {
            _setTheme(pos);
            pref.setTheme(pos);
            adapter.notifyDataSetChanged();
        });

        int theme = pref.getTheme();
        _setTheme(theme);

        loadNative();

        // A null or "None" consent status hides the ad settings button; any other status shows it
        // only when remote config reports ads enabled.
        AdMost.getInstance().setPrivacyConsentListener(this, consentStatus -> {
            if (consentStatus == null || consentStatus.equals("None")) {
                findViewById(R.id.btn_adSettings).setVisibility(View.GONE);
            } else {
                findViewById(R.id.btn_adSettings).setVisibility(RemoteConfigHelper.areAdsEnabled() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
