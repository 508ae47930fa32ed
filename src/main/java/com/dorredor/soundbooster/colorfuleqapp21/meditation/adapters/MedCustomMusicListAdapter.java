/*
 * Shows a list of MedMusic tracks, one row per track, with its name, a play-state image and its
 * total-time text. The adapter holds its own copy of the list from the constructor or from
 * setData. Clicks on a row's layout go to the shared listener with the holder's adapter position.
 * update replaces one track, for example to change its playing flag or fill in its time, and
 * redraws only that row.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.meditation.R;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.listeners.MedCustomItemClickListener;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.models.MedMusic;

import java.util.ArrayList;
import java.util.List;

public class MedCustomMusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int CONTENT_TYPE = 0;

    private final MedCustomItemClickListener listener;

    private List<MedMusic> rowItems;

    public MedCustomMusicListAdapter(List<MedMusic> rowItems, MedCustomItemClickListener listener) {
        // Copying the list detaches the adapter from changes the caller makes afterwards; a null
        // list throws here.
        this.rowItems = new ArrayList<>(rowItems);
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtText;
        private final ImageView imagePlay;
        private final TextView txtTotalMsec;

        public ViewHolder(View view) {
            super(view);

            View rowLayout = view.findViewById(R.id.mlLayout);
            txtText = (TextView) view.findViewById(R.id.mlText);
            imagePlay = (ImageView) view.findViewById(R.id.mlPlayImage);
            txtTotalMsec = (TextView) view.findViewById(R.id.mlTotalMsec);

            // The position is read when the click happens, not when the row is bound, so it
            // follows moves; it can be NO_POSITION (-1) during removal.
            rowLayout.setOnClickListener(view1 -> listener.onItemClick(view1, getAdapterPosition()));
        }

    }

    public MedMusic getItem(int position) {
        return this.rowItems.get(position);
    }

    @Override
    public int getItemCount() {
        return this.rowItems.size();
    }

    public int getItemMusicCount() {
        return this.rowItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        MedMusic rowItem = getItem(position);
        ((ViewHolder) holder).txtText.setText(rowItem.getName());

        // Both branches set an image because holders are recycled, and a row that showed the
        // active image must be reset when it is bound to a track that is not playing.
        if (rowItem.isPlaying()) {
            ((ViewHolder) holder).imagePlay.setImageResource(R.drawable.bo_ms_track_placeholder_active);
        } else {
            ((ViewHolder) holder).imagePlay.setImageResource(R.drawable.bo_ms_track_placeholder_passive);
        }

        ((ViewHolder) holder).txtTotalMsec.setText(rowItem.getTotalMsec());
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.med_list_adm_music, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<MedMusic> rowItems) {
        this.rowItems = new ArrayList<>(rowItems);

        notifyDataSetChanged();
    }

    public void update(int position, MedMusic rowItem) {
        // The list is never null after construction, but position must be in range or set throws.
        rowItems.set(position, rowItem);

        notifyItemChanged(position);
    }
}
