/*
 * Main music-library screen that hosts four list tabs (tracks, recent, favorites, albums), a
 * search bar, a navigation drawer and a mini player bar whose buttons go through the base
 * activity's playback helpers. A typed search string is stored in query, and each time the text or
 * the selected tab changes, the visible fragment is refreshed with it. On creation the screen
 * binds to and starts the media player service, loads the library on first launch, and may play a
 * track passed in through the launching intent. The current queue is saved on pause and destroy.
 * Drawer picks navigate, switch tabs or open dialogs, and most of them also trigger an
 * interstitial ad that pauses and later resumes playback.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.alert.AlertCreateAlbum;
import com.dorredor.soundbooster.colorfuleqapp21.config.RemoteConfigHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.AdHelper;
import com.dorredor.soundbooster.colorfuleqapp21.core.ShareUtils;
import com.dorredor.soundbooster.colorfuleqapp21.models.Theme;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.fragments.AlbumFragment;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.fragments.FavoriteFragment;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.fragments.RecentFragment;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.fragments.TracksFragment;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.models.Track;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.services.MediaPlayerService;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.tasks.GetTracks;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.ContextUtils;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.Prefs;
import com.dorredor.soundbooster.colorfuleqapp21.popuprate.dialog.RateDialog;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.SharedPrefUtils;
import com.dorredor.soundbooster.colorfuleqapp21.utilities.ThemeUtil;
import com.dorredor.soundbooster.colorfuleqapp21.utils.MymScreenUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;

public class MPHomeActivity extends MPBaseMusicActivity implements RateDialog.RateDialogListener,
        RecentFragment.OnFragmentInteractionListener, TracksFragment.OnFragmentInteractionListener,
        FavoriteFragment.OnFragmentInteractionListener, AlbumFragment.OnFragmentInteractionListener,
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * Request code checked in onActivityResult; only a result carrying this code and RESULT_OK
     * refreshes the track state and the current list.
     */
    private static final int MUSIC_ACTIVITY_REQUEST_CODE = 1;

    private View toolbar;
    private View toolbarSearch;
    private SearchView searchView;
    private ViewPager viewPager;
    /**
     * Current search filter, shared by the pager adapter and refreshFragment, so every tab is
     * built or refreshed with the same text; empty means no filter.
     */
    private String query = "";
    /**
     * Static, so it stays true for the whole process and the extra touch focus in
     * showSearchToolbar runs once, not once per activity instance.
     */
    private static boolean firstShow = false;
    private NavigationView nav_view;
    private DrawerLayout drawer_layout;

    private AdHelper menuAdHelper;

    /**
     * Maps pager positions to the four list fragments; positions 0 to 3 are Tracks, Recent,
     * Favorites and Albums, the same order refreshFragment and the drawer's setCurrentItem calls
     * rely on.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        int[] tabTitles = new int[]{R.string.tracks, R.string.recent, R.string.favorites, R.string.albums};

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A new fragment takes the query current at creation time; later filter changes reach
            // it through refreshFragment instead.
            if (position == 0)
                return TracksFragment.newInstance(query);
            else if (position == 1)
                return RecentFragment.newInstance(query);
            else if (position == 2)
                return FavoriteFragment.newInstance(query);
            else if (position == 3)
                return AlbumFragment.newInstance(query);

            // Fallback for any position outside 0 to 3; getCount limits the pager to four pages.
            return TracksFragment.newInstance(query);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(tabTitles[position]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mp_activity_main);
        MymScreenUtils.setLightStatusBar(this);
        initView();
        initNavigationView();

        // Click wiring happens after initView, because drawer_layout and searchView must already
        // be looked up when these listeners fire or are set.
        findViewById(R.id.nav_menu_btn).setOnClickListener(v -> drawer_layout.openDrawer(GravityCompat.START));
        findViewById(R.id.btn_search).setOnClickListener(v -> showSearchToolbar());
        findViewById(R.id.maTitleArtistLayout).setOnClickListener(view -> goPlayerActivity());
        findViewById(R.id.maPlayImage).setOnClickListener(view -> playOrPause());
        findViewById(R.id.maPlayPreviousImage).setOnClickListener(view -> playPrevious());
        findViewById(R.id.maPlayNextImage).setOnClickListener(view -> playNext());

        // Binds to the player service; until the bind completes mediaPlayerService may be null,
        // which is why every later use is null-checked.
        doBindService();

        findViewById(R.id.maCloseSearch).setOnClickListener(view -> showToolbar());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                hideKeyboard();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An emptied box also goes through the submit path to hide the keyboard, then
                // falls through so search("") clears the filter.
                if (TextUtils.isEmpty(s))
                    onQueryTextSubmit("");

                search(s);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

        SectionsPagerAdapter sectionsPagerAdapter =  new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs reapplies the current query, so a filter typed on one tab also
                // filters the tab the user moves to.
                if (viewPager.getAdapter() != null)
                    refreshFragment(position);
            }
        });
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Also starts the service with this action, in addition to binding, so it is not tied only
        // to the binding's lifetime.
        Intent intent = new Intent(this, MediaPlayerService.class);
        intent.setAction("ACTION_START_FOREGROUND_SERVICE");
        startService(intent);


        // One-time library scan: the flag is cleared before refreshDatas runs, so later launches
        // skip it even if the scan fails.
        if (com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.SharedPrefUtils.getFirstStarted(this)) {
            com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.SharedPrefUtils.setFirstStarted(this, false);
            GetTracks.refreshDatas(this);
        }

        // The flag is cleared only when a track is found for action_uri and playTrack returns
        // true; otherwise the attempt repeats on the next creation.
        if (com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.SharedPrefUtils.getFirstActionView(this)) {
            actionUri = getIntent().getParcelableExtra("action_uri");
            Track track = GetTracks.getTrack(this, actionUri);
            if (track != null && playTrack(track))
                com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.SharedPrefUtils.setFirstActionView(this, false);
        }

        if (getIntent() != null) {
            // Tab to open comes from the currentTab extra and defaults to 0 (Tracks); the 500 ms
            // delay posts the switch to the main looper after setup, so e.g. currentTab=2 opens
            // Favorites half a second later.
            int position = getIntent().getIntExtra("currentTab", 0);
            new Handler(Looper.getMainLooper()).postDelayed(() -> viewPager.setCurrentItem(position), 500);
        }

        configureAds();
        applyTheme();
    }

    @Override
    public void onBackPressed() {
        // Records the back press in shared prefs before finishing, so other code can read that the
        // screen was left this way.
        SharedPrefUtils.setBackClick(this, true);
        finishActivityWithResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MUSIC_ACTIVITY_REQUEST_CODE
                && resultCode == Activity.RESULT_OK
        ) {
            controlTrack();
            refreshCurrentFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service may be unbound or not yet connected, so the queue is saved only when a
        // reference exists.
        if (mediaPlayerService != null)
            mediaPlayerService.saveToCurrentQueue();
    }

    @Override
    public void onClosed(float finalStars, String mail, String feedback) {
    }

    private void initNavigationView() {
        // The dimension is used as a corner radius, not an elevation; only the right-hand corners
        // are rounded, matching a drawer that slides in from the start edge.
        float elevation = getResources().getDimension(R.dimen.radius_corner_nav_view);
        // Cast requires the NavigationView background to be a MaterialShapeDrawable, otherwise a
        // ClassCastException is thrown.
        MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) nav_view.getBackground();
        materialShapeDrawable.setShapeAppearanceModel(materialShapeDrawable.getShapeAppearanceModel().toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, elevation)
                .setBottomRightCorner(CornerFamily.ROUNDED, elevation)
                .build());

        ImageView btnClose = nav_view.getHeaderView(0).findViewById(R.id.btnCloseDrawer);
        btnClose.setOnClickListener(v -> drawer_layout.closeDrawer(GravityCompat.START));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Most items end with a tagged interstitial; album, share and rate clear this flag because
        // they open their own UI, and album shows an ad in its callback instead.
        boolean showAd = true;
        if (menuItem.getItemId() == R.id.nav_booster) {
            gotoEqoActivity(1);
            sendLogEvent("drawer_menu_item_booster_click");
        } else if (menuItem.getItemId() == R.id.nav_eqo) {
            gotoEqoActivity(0);
            sendLogEvent("drawer_menu_item_equalizer_click");
        } else if (menuItem.getItemId() == R.id.nav_player) {
            goPlayerActivity();
            sendLogEvent("drawer_menu_item_player_click");
        } else if (menuItem.getItemId() == R.id.nav_fav) {
            viewPager.setCurrentItem(2);
        } else if (menuItem.getItemId() == R.id.nav_recent) {
            viewPager.setCurrentItem(1);
        } else if (menuItem.getItemId() == R.id.nav_tracks) {
            viewPager.setCurrentItem(0);
        } else if (menuItem.getItemId() == R.id.nav_album) {
            showAd = false;
            // Callback after an album is created: if the Albums tab (3) is already visible its
            // registered listener reloads it, otherwise switching to tab 3 triggers
            // onPageSelected, which refreshes it with the current query.
            new AlertCreateAlbum(this, () -> runOnUiThread(() -> {
                // Copied to a local so the null check and the call use the same reference.
                RefreshListener rl = listener;
                if (viewPager.getCurrentItem() == 3) {
                    if (rl != null)
                        rl.onRefresh();
                } else
                    viewPager.setCurrentItem(3);

                // Untagged ad: showAd() passes null, so menuAdHelper.showOne is used rather than a
                // tag lookup.
                showAd();
            })).show();
        } else if (menuItem.getItemId() == R.id.nav_share) {
            showAd = false;
            ShareUtils.shareApp(this, getString(R.string.shareBody) + " " + getString(R.string.app_name));
        } else if (menuItem.getItemId() == R.id.nav_rate) {
            showAd = false;
            new RateDialog(this, this).show(true);
        } else if (menuItem.getItemId() == R.id.nav_settings) {
            goLocalActivity(SettingsActivity.class);
        }

        if (showAd)
            showAd("FREQUENCY_MENU_INTERS");

        // The drawer closes for every item; returning false stops NavigationView from marking the
        // tapped item as selected.
        drawer_layout.closeDrawer(GravityCompat.START);
        return false;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayerService != null)
            mediaPlayerService.saveToCurrentQueue();
    }

    /**
     * Hook for a fragment to be told to reload; used only after album creation when the Albums tab
     * is already showing.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Holds one listener at a time; setListener replaces any earlier one, and it stays null until
     * set.
     */
    private RefreshListener listener;

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    private void initView() {
        // maPlayImage, maTrackImage and maTitle are inherited fields, filled here for the base
        // activity's mini player updates.
        maPlayImage = findViewById(R.id.maPlayImage);
        toolbar = findViewById(R.id.toolbar);
        searchView = findViewById(R.id.maSearchView);
        viewPager = findViewById(R.id.container);
        nav_view = findViewById(R.id.nav_view);
        drawer_layout = findViewById(R.id.drawer_layout);
        toolbarSearch = findViewById(R.id.mptoolbarSearch);
        maTrackImage = findViewById(R.id.maTrackImage);
        maTitle = findViewById(R.id.maTitle);

        nav_view.setNavigationItemSelectedListener(this);
        // Null tint keeps the icons' own colors, so the theme color filter in applyTheme is what
        // tints them.
        nav_view.setItemIconTintList(null);
    }

    private void showSearchToolbar() {
        toolbar.setVisibility(View.GONE);
        toolbarSearch.setVisibility(View.VISIBLE);
        // Explicit focusable plus touch focus is done only on the first show per process; later
        // shows just request focus again.
        if (!firstShow) {
            searchView.setFocusable(true);
            searchView.requestFocusFromTouch();
            firstShow = true;
        }
        searchView.requestFocus();
    }

    private void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        toolbarSearch.setVisibility(View.GONE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // Both may be null, for example when no view has focus, in which case nothing is hidden.
        if (imm != null && view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void refreshFragment(int position) {
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter != null) {
            // On a FragmentPagerAdapter, instantiateItem returns the fragment already attached for
            // this position or creates it through getItem, so the casts below hold as long as the
            // position order matches getItem.
            Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, position);
            if (position == 0) {
                TracksFragment frg = (TracksFragment) fragment;
                frg.refresh(query);
            } else if (position == 1) {
                RecentFragment frg = (RecentFragment) fragment;
                frg.refresh(query);
            } else if (position == 2) {
                FavoriteFragment frg = (FavoriteFragment) fragment;
                frg.refresh(query);
            } else if (position == 3) {
                AlbumFragment frg = (AlbumFragment) fragment;
                frg.refresh(query);
            }
        }
    }

    private void refreshCurrentFragment() {
        if (viewPager.getAdapter() != null)
            refreshFragment(viewPager.getCurrentItem());
    }

    /**
     * Stores the text first so refreshFragment and any fragment created later use it; e.g. typing
     * "ab" on tab 1 refreshes RecentFragment with "ab".
     */
    private void search(String query) {
        this.query = query;
        refreshCurrentFragment();
    }

    private void goLocalActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Forwards the ads value and, when the service is connected, its audio session id so the
        // opened screen can attach to the same audio output.
        intent.putExtra("ads", ads);
        if (mediaPlayerService != null)
            intent.putExtra("session_id", mediaPlayerService.getAudioSession());
        startActivity(intent);
    }

    private void configureAds() {
        // With ads disabled remotely, the top banner container is hidden instead of left empty.
        if (RemoteConfigHelper.areAdsEnabled()) {
            loadBanners();
        } else
            hideViews();
    }

    private void hideViews() {
        findViewById(R.id.layoutAdTop_1).setVisibility(View.GONE);
    }

    private void applyTheme() {
        // The theme's colorA tints every drawer icon, using SRC_IN so only the icon's shape keeps
        // the color; items without an icon are skipped.
        Theme theme = ThemeUtil.getTheme(Prefs.with(this).getTheme());
        int color = ResourcesCompat.getColor(getResources(), theme.getColorA(), null);
        Menu menu = nav_view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                menu.getItem(i).setIcon(drawable);
            }
        }

        // The player bar background changes only when that view exists in the current layout.
        if (findViewById(R.id.maTitleArtistLayout) != null)
            findViewById(R.id.maTitleArtistLayout).setBackground(ResourcesCompat.getDrawable(getResources(), theme.getPlayerBG(), null));

        ((TextView) findViewById(R.id.txtWhichPage)).setTextColor(color);
    }

    private void refreshDatas() {
        GetTracks.refreshDatas(this);
        // Toast only while the activity context is still usable, e.g. not after it has finished.
        if (ContextUtils.isContextValid(this))
            Toast.makeText(this, getString(R.string.music_list_refreshed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs nextAction through the helper's tagged ad; if music is playing it is paused first and
     * the action is wrapped so nextAction runs and then playback resumes.
     */
    private void showAd(String adValue, Runnable nextAction) {
        Runnable innerAction = nextAction;

        // pause playback while the ad shows and resume it afterwards
        if (mediaPlayerService != null && mediaPlayerService.isPlaying()) {
            mediaPlayerService.pause();
            // A separate final copy is needed because innerAction is reassigned and the lambda can
            // only capture effectively final values.
            Runnable finalInnerAction = nextAction;
            innerAction = () -> {
                finalInnerAction.run();
                mediaPlayerService.play();
            };
        }

        if (menuAdHelper != null)
            menuAdHelper.showOneByTag(adValue, innerAction);
    }

    public void showAd() {
        showAd(null);
    }

    /**
     * A null tag shows any ad through showOne, otherwise the tagged one; without a helper the
     * continuation runs at once, so paused playback resumes immediately.
     */
    private void showAd(String adValue) {
        Runnable innerAction = () -> {};

        // Playback is paused for the ad, and the continuation is set to restart it; if nothing was
        // playing the continuation does nothing.
        if (mediaPlayerService != null && mediaPlayerService.isPlaying()) {
            mediaPlayerService.pause();
            innerAction = () -> mediaPlayerService.play();
        }

        if (menuAdHelper != null) {
            if (adValue != null)
                menuAdHelper.showOneByTag(adValue, innerAction);
            else
                menuAdHelper.showOne(innerAction);
        } else
            innerAction.run();
    }
}
