/*
 * Serves five fixed comment pages to a ViewPager2, each built from the same index in three
 * parallel arrays holding an author name, a date string and a comment text resource.
 */
package com.dorredor.soundbooster.colorfuleqapp21.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.fragments.CommentPageFragment;

public class CommentPagerAdapter extends FragmentStateAdapter {

    String[] names = {"Anna B.", "Carlos D. r.", "Elif K.", "Mark T.", "Sara L. P."};

    int[] commentRes = {
            R.string.comment1,
            R.string.comment2,
            R.string.comment3,
            R.string.comment4,
            R.string.comment5,
    };

    String[] dates = {"230720221542","280620222315", "080320210544", "270520220417", "270520221227"};



    public CommentPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Indexes all three arrays by position, so every array needs at least getItemCount()
        // entries or this throws ArrayIndexOutOfBoundsException.
        return CommentPageFragment.newInstance(names[position], dates[position], commentRes[position]);
    }

    @Override
    public int getItemCount() {
        // Hard-coded to match the array length, so adding a comment means extending each array and
        // this count together.
        return 5;
    }



}
