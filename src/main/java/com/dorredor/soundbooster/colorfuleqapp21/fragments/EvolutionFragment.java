/*
 * Shows a pager of EvolutionPagerAdapter pages with previous and next buttons. Next on the last
 * page calls MainActivity.navigateBack instead of advancing.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity;
import com.dorredor.soundbooster.colorfuleqapp21.adapter.EvolutionPagerAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils;
import com.dorredor.soundbooster.colorfuleqapp21.databinding.FragmentEvolutionBinding;

public class EvolutionFragment extends Fragment {

    private FragmentEvolutionBinding binding;
    private EvolutionPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEvolutionBinding.inflate(inflater, container, false);
        // Lets data binding expressions follow the view's lifecycle rather than the fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pagerAdapter = new EvolutionPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);

        // Keeps every page alive offscreen, so moving between them does not rebuild pages.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());

        // The pager's first child, when it is a RecyclerView, gets its overscroll effect disabled.
        View v = binding.viewPager.getChildAt(0);
        if (v instanceof RecyclerView) {
            v.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }

        binding.btnPrevious.setOnClickListener(v12 -> {
            int currentPos = binding.viewPager.getCurrentItem();
            // Does nothing on the first page.
            if (currentPos > 0) {
                binding.viewPager.setCurrentItem(currentPos - 1);
            }
        });

        binding.btnNext.setOnClickListener(v1 -> {
            MainActivity mainActivity = (MainActivity) getActivity();

            if (MymUtils.isContextInvalid(mainActivity)) {
                return;
            }

            int currentPos = binding.viewPager.getCurrentItem();
            // With three pages, positions 0 and 1 advance and position 2 navigates back.
            if (currentPos < pagerAdapter.getItemCount() - 1) {
                binding.viewPager.setCurrentItem(currentPos + 1);
            } else {
                mainActivity.navigateBack();
            }
        });
    }
}
