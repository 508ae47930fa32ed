/*
 * Shows one page of a pager tutorial. The newInstance factories store a title string id, a
 * description string id and an image id, plus an optional layout id, in the arguments.
 * onCreateView copies these into fields and inflates the chosen layout. onViewCreated then fills
 * tvTitle, tvDesc and ivTutorial, but only for ids above zero. The fields must be set in
 * onCreateView first, because onViewCreated reads them.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public class PagerFragment extends Fragment {

    /**
     * Zero means "not set" and causes onViewCreated to skip the matching view.
     */
    private int titleResId = 0;
    private int descResId = 0;
    private int imgResId = 0;
    /**
     * Used when the arguments give no layout id, as with the three-argument newInstance.
     */
    private int layoutResId = R.layout.fragment_pager_start;

    public static PagerFragment newInstance(int titleResId, int descResId, int imgResId) {
        Bundle args = new Bundle();
        args.putInt("titleResId", titleResId);
        args.putInt("descResId", descResId);
        args.putInt("imgResId", imgResId);
        PagerFragment fragment = new PagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The given layout must contain tvTitle, tvDesc or ivTutorial for each non-zero id passed in.
     * Otherwise findViewById returns null and filling that view throws.
     */
    public static PagerFragment newInstance(int titleResId, int descResId, int imgResId, int layoutResId) {
        Bundle args = new Bundle();
        args.putInt("titleResId", titleResId);
        args.putInt("descResId", descResId);
        args.putInt("imgResId", imgResId);
        args.putInt("layoutResId", layoutResId);
        PagerFragment fragment = new PagerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Arguments are read before inflating because the layout id itself may come from them. A
        // missing key keeps 0, or the start layout for layoutResId.
        if (getArguments() != null) {
            titleResId = getArguments().getInt("titleResId", 0);
            descResId = getArguments().getInt("descResId", 0);
            imgResId = getArguments().getInt("imgResId", 0);
            layoutResId = getArguments().getInt("layoutResId", R.layout.fragment_pager_start);
        }

        return inflater.inflate(layoutResId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A zero id leaves the view as the layout defines it. For example, a page made with
        // imgResId 0 keeps the layout's own image.
        if (titleResId > 0) {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText(getString(titleResId));
        }
        if (descResId > 0) {
            TextView tvDesc = view.findViewById(R.id.tvDesc);
            tvDesc.setText(getString(descResId));
        }
        if (imgResId > 0) {
            ImageView ivTutorial = view.findViewById(R.id.ivTutorial);
            ivTutorial.setImageResource(imgResId);
        }
    }
}
