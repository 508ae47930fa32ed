/*
 * Shows a list of MedCategory items as one text label per row, with the label looked up through
 * MedUtils.getMusicName from the category name. The adapter keeps its own copy of the list it is
 * given in the constructor or in setData, so later edits to the caller's list only appear after
 * another setData call. Each row's layout passes clicks to the shared listener along with the
 * holder's current adapter position. update swaps a single item and refreshes just that row.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredor.soundbooster.colorfuleqapp21.meditation.R;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.listeners.MedCustomItemClickListener;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.models.MedCategory;
import com.dorredor.soundbooster.colorfuleqapp21.meditation.utilities.MedUtils;

import java.util.ArrayList;
import java.util.List;

public class MedCustomCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int CONTENT_TYPE = 0;

    private final MedCustomItemClickListener listener;

    private List<MedCategory> rowItems;

    private Context context;

    public MedCustomCategoryListAdapter(Context context, List<MedCategory> rowItems, MedCustomItemClickListener listener) {
        this.context = context;
        // A copy is kept so the caller's list can change without the adapter seeing it between
        // notify calls; a null list throws here.
        this.rowItems = new ArrayList<>(rowItems);
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtText;

        public ViewHolder(View view) {
            super(view);

            View rowLayout = view.findViewById(R.id.mlLayout);
            txtText = (TextView) view.findViewById(R.id.categoryText);

            // getAdapterPosition can be NO_POSITION (-1) while the row is being removed or
            // rebound, and the listener receives that value unchanged.
            rowLayout.setOnClickListener(view1 -> listener.onItemClick(view1, getAdapterPosition()));
        }

    }

    public MedCategory getItem(int position) {
        return this.rowItems.get(position);
    }

    @Override
    public int getItemCount() {
        return this.rowItems.size();
    }

    /**
     * Returns the same value as getItemCount.
     */
    public int getItemMusicCount() {
        return this.rowItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has one type, so onCreateViewHolder never needs to check viewType.
        return CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        MedCategory rowItem = getItem(position);
        // When context is null the text is left alone, so a recycled row keeps the label it showed
        // before.
        if (context != null) {
            ((ViewHolder) holder).txtText.setText(MedUtils.getMusicName(context, rowItem.getCategoryName()));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.med_list_adm_category, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<MedCategory> rowItems) {
        this.rowItems = new ArrayList<>(rowItems);

        notifyDataSetChanged();
    }

    public void update(int position, MedCategory rowItem) {
        // position must be within the current list or set throws IndexOutOfBoundsException.
        rowItems.set(position, rowItem);

        notifyItemChanged(position);
    }
}
