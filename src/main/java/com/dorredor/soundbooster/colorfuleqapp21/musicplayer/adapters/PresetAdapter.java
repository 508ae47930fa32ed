/*
 * Shows equalizer presets as a list of tiles, each labelled with the preset's name, and reports a
 * tapped preset to the PresetClickListener given to the constructor. The BaseAdapter parent is
 * built with the item_equalizer layout and hands each inflated view to createViewHolder, which
 * wraps it in a PresetViewHolder. bindTo then fills the tile and picks its background by position.
 */
package com.dorredor.soundbooster.colorfuleqapp21.musicplayer.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.models.EqualizerPreset;
import com.dorredor.soundbooster.colorfuleqapp21.recyclerview.BaseAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.recyclerview.BindableViewHolder;

public class PresetAdapter extends BaseAdapter<EqualizerPreset, PresetAdapter.PresetViewHolder> {
    /**
     * Called from every tile's click handler without a null check, so it must be non-null.
     */
    private PresetClickListener listener;

    public PresetAdapter(Activity activity, PresetClickListener listener) {
        super(activity, R.layout.item_equalizer);
        this.listener = listener;
    }

    @Override
    public PresetViewHolder createViewHolder(ViewGroup parent, int viewType, View view) {
        return new PresetViewHolder(view);
    }

    public class PresetViewHolder extends BindableViewHolder<EqualizerPreset> {

        private TextView equalizerTitle;

        public PresetViewHolder(@NonNull View view) {
            super(view);
            equalizerTitle = view.findViewById(R.id.eqoTitle);
        }

        @Override
        public void bindTo(Activity activity, EqualizerPreset preset, int position) {
            equalizerTitle.setText(preset.getPresetName());
            // With three presets, position 0 gets bg_white_left, position 2 gets bg_white_right
            // and position 1 gets plain white. With a single preset, position 0 is also the last
            // position, but the first branch wins and it gets bg_white_left. Every branch sets a
            // background because a recycled holder would otherwise keep the previous tile's
            // background.
            if (position == 0){
                itemView.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_white_left, null));
            }else if (position == getItemCount() - 1){
                itemView.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_white_right, null));

            } else {
                itemView.setBackgroundColor(Color.WHITE);
            }
            // The listener is set again on each bind so a recycled holder reports the preset it
            // now shows, not an earlier one.
            itemView.setOnClickListener(view -> listener.onPresetSelected(preset));
        }
    }

    public interface PresetClickListener {
        void onPresetSelected(EqualizerPreset preset);
    }

}
