/*
 * Shows recordings as rows with title and formatted duration, highlights one row as playing, and
 * passes row taps back to a listener. The adapter keeps its own copy of the list. setData replaces
 * that copy wholesale, and update swaps a single entry. The playing position is held in a static
 * field, so every adapter instance reads and writes the same value. Changing it rebinds all rows.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.model.AdmFile;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.R;
import com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.utilities.VRUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every position reports this single view type, so onCreateViewHolder ignores viewType and
     * always inflates the same row layout.
     */
    private static final int CONTENT_TYPE = 0;

    private List<AdmFile> rowItems;
    private final RecordsClickListener listener;
    /**
     * At -1 no position matches, so no row is highlighted until setPlayingIndex sets one.
     */
    private static int playingIndex = -1;

    public RecordsAdapter(List<AdmFile> rowItems, RecordsClickListener listener) {
        // Because of the copy, later changes to the caller's list do not reach the adapter unless
        // they come through setData or update.
        this.rowItems = new ArrayList<>(rowItems);
        this.listener = listener;
    }

    public AdmFile getItem(int index) {
        return rowItems.get(index);
    }

    @Override
    public int getItemCount() {
        return rowItems.size();
    }

    public int getItemMusicCount(){
        return rowItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return CONTENT_TYPE;
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        AdmFile rowItem = getItem(i);
        ((ViewHolder) holder).txtText.setText(rowItem.getTitle());
        ((ViewHolder) holder).txtTotalMsec.setText(VRUtils.getTimeWithFormat(rowItem.getDuration()));

        // Both branches set the image and both text colours, because a recycled holder still
        // carries the styling of the row it last showed.
        if (i == playingIndex){
            ((ViewHolder) holder).imagePlay.setImageResource(R.drawable.bo_vr_track_placeholder_active);
            ((ViewHolder) holder).txtText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.bo_vr_text_3));
            ((ViewHolder) holder).txtTotalMsec.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.bo_vr_text_3));
        }else{
            ((ViewHolder) holder).imagePlay.setImageResource(R.drawable.bo_vr_track_placeholder_passive);
            ((ViewHolder) holder).txtText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.bo_vr_text));
            ((ViewHolder) holder).txtTotalMsec.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.bo_vr_text_2));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.bo_layout_item_records, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public void setData(List<AdmFile> musicFiles) {
        this.rowItems = new ArrayList<>(musicFiles);
        notifyDataSetChanged();
    }

    public void setPlayingIndex(int index) {
        playingIndex = index;
        // The previous index is not kept, so the old row cannot be targeted alone; a full refresh
        // un-highlights it and highlights the new one.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtText;
        private final ImageView imagePlay;
        private final TextView txtTotalMsec;
        public ViewHolder(View itemView) {
            super(itemView);
            View layout = itemView.findViewById(R.id.mlLayout);
            txtText = itemView.findViewById(R.id.mlText);
            imagePlay = itemView.findViewById(R.id.mlPlayImage);
            txtTotalMsec = itemView.findViewById(R.id.mlTotalMsec);
            layout.setOnClickListener(view -> {
                // The position is read at tap time, not captured at creation, because the same
                // holder is reused for different rows.
                listener.onItemClick(view, getAdapterPosition());
            });
        }
    }

    public void update(int position, AdmFile item) {
        // The position must be within the current list, or List.set throws
        // IndexOutOfBoundsException.
        rowItems.set(position, item);
        notifyItemChanged(position);
    }
}
