/*
 * Builds a two-page ViewPager2 from caller-supplied arrays of title, description and image
 * resource ids, pairing entries by index and showing each page with the menu tutorial layout.
 */
package com.dorredor.soundbooster.colorfuleqapp21.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.fragments.PagerFragment;

public class MenuTutAdapter extends FragmentStateAdapter {

    /**
     * The arrays are kept by reference, so later changes by the caller show up in pages created
     * afterwards.
     */
    private final int[] images;
    private final int[] title;
    private final int[] descriptions;

    public MenuTutAdapter(FragmentManager fm, Lifecycle lifecycle, int[] images, int[] title, int[] descriptions) {
        super(fm, lifecycle);
        this.images = images;
        this.title = title;
        this.descriptions = descriptions;
    }

    @Override
    public int getItemCount() {
        // Fixed at two, so each array needs at least two entries; entries past index 1 are never
        // shown.
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return PagerFragment.newInstance(title[position], descriptions[position], images[position], R.layout.fragment_menu_tut);
    }
}
