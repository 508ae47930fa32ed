/*
 * Shows each Theme as a circle image in an item_color_scheme row and marks the row whose position
 * equals the theme index stored in Prefs. The list position is treated as the theme id, so callers
 * must order the data by theme index, as SettingsActivity does. After the stored theme changes, a
 * full rebind is needed for the mark to move.
 */
package com.dorredor.soundbooster.colorfuleqapp21.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.models.Theme;
import com.dorredor.soundbooster.colorfuleqapp21.musicplayer.utilities.Prefs;
import com.dorredor.soundbooster.colorfuleqapp21.recyclerview.BaseAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.recyclerview.BindableViewHolder;

public class ThemeAdapter extends BaseAdapter<Theme, ThemeAdapter.ViewHolder> {

    public ThemeAdapter(Activity activity) {
        super(activity, R.layout.item_color_scheme);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType, View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends BindableViewHolder<Theme> {

        private ImageView mark;
        private ImageView circle;
        private ImageView selected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            circle = itemView.findViewById(R.id.item_circle);
            selected = itemView.findViewById(R.id.item_selected);
            mark = itemView.findViewById(R.id.item_mark);
        }

        @Override
        public void bindTo(Activity activity, Theme theme, int pos) {

            circle.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), theme.getCircleDrawable(), null));
            selected.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), theme.getSelectedCircle(), null));

            // Read on every bind rather than cached, so calling notifyDataSetChanged after Prefs
            // is updated moves the mark without the adapter holding any selection state.
            int t = Prefs.with(activity).getTheme();

            // Both branches set visibility because holders are recycled, and a row that once
            // showed the mark would otherwise keep it; INVISIBLE keeps the views' space in the
            // layout.
            if (t == pos) {
                selected.setVisibility(View.VISIBLE);
                mark.setVisibility(View.VISIBLE);
            } else {
                selected.setVisibility(View.INVISIBLE);
                mark.setVisibility(View.INVISIBLE);
            }

        }
    }
}
