/*
 * Gives every RecyclerView item the same left and right inset, read once in pixels from a
 * dimension resource.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final float horizontalMarginInPx;

    public HorizontalItemDecoration(Context context, @DimenRes int vertical_gap) {
        horizontalMarginInPx = context.getResources().getDimension(vertical_gap);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast drops the fraction, so 12.75 px becomes 12. Each item adds its own side, so
        // neighbours end up 24 px apart.
        outRect.right = (int) horizontalMarginInPx;
        outRect.left = (int) horizontalMarginInPx;
    }
}
