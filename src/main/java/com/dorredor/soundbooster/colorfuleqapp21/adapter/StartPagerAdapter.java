/*
 * Provides three start tutorial pages for a ViewPager2, each a PagerFragment with a title, text
 * and image resource, built through the three-argument factory so no layout id is passed.
 */
package com.dorredor.soundbooster.colorfuleqapp21.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.fragments.PagerFragment;

public class StartPagerAdapter extends FragmentStateAdapter {

    public StartPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public int getItemCount() {
        // Must match the three position branches in createFragment.
        return 3;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        if (position == 0) {
            return PagerFragment.newInstance(R.string.tutorial_title_1, R.string.tutorial_text_1, R.drawable.eq_tut_a);
        }
        if (position == 1) {
            return PagerFragment.newInstance(R.string.tutorial_title_2, R.string.tutorial_text_2, R.drawable.eq_tut_b);
        }
        if (position == 2) {
            return PagerFragment.newInstance(R.string.tutorial_title_3, R.string.tutorial_text_3, R.drawable.eq_tut_c);
        }

        // Used only for positions beyond 2, which the pager does not request while the count is 3;
        // every id is passed as -1.
        return PagerFragment.newInstance(-1 , -1, -1);
    }

}
