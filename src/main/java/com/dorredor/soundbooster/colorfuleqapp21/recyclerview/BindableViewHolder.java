/*
 * Base view holder for RecyclerView rows: each subclass fills its item view from one item of type
 * T, given the host activity and the row's position.
 */
package com.dorredor.soundbooster.colorfuleqapp21.recyclerview;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {

    public BindableViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindTo(Activity activity, T item, int position);
}
