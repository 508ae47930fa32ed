package com.dorredor.soundbooster.colorfuleqapp21.recyclerview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each row inflated from one layout and bound by its view holder; a tap on a
 * row reports the item and its position.
 */
public abstract class BaseAdapter<T, VH extends BindableViewHolder<T>> extends RecyclerView.Adapter<VH> {

    public interface ClickListener<T> {
        void onClick(T item, int position);
    }

    protected final Activity activity;
    @LayoutRes
    private final int layoutRes;
    private List<T> data = new ArrayList<>();
    private ClickListener<T> clickListener;

    public BaseAdapter(Activity activity, @LayoutRes int layoutRes) {
        this.activity = activity;
        this.layoutRes = layoutRes;
    }

    public abstract VH createViewHolder(ViewGroup parent, int viewType, View itemView);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType, LayoutInflater.from(activity).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        T item = data.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onClick(item, holder.getAdapterPosition());
        });
        // After the default listener, so a holder that sets its own row listener keeps it.
        holder.bindTo(activity, item, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each row takes one span of a grid.
     */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        };
    }
}
