/*
 * A RecyclerView adapter over RevenueCat Package items, built on BaseAdapter with an activity and
 * span count. setData hands the list to the base class, keeps its own reference and triggers a
 * full refresh. Each row is a SubsViewHolder wrapped around the view BaseAdapter supplies.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorredor.soundbooster.colorfuleqapp21.recyclerview.BaseAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.recyclerview.BindableViewHolder;
import com.revenuecat.purchases.Package;

import java.util.ArrayList;
import java.util.List;

public class SubsAdapter extends BaseAdapter<Package, SubsAdapter.SubsViewHolder> {
    private List<Package> list = new ArrayList<>();

    public SubsAdapter(Activity activity, int spanCount) {
        super(activity, spanCount);
    }

    @Override
    public void setData(List<Package> list) {
        super.setData(list);
        this.list.clear();
        this.list = list;
        // Refreshes every row rather than diffing the old and new lists.
        notifyDataSetChanged();
    }

    @Override
    public SubsViewHolder createViewHolder(ViewGroup parent, int viewType, View view) {
        return new SubsViewHolder(view);
    }

    public static class SubsViewHolder extends BindableViewHolder<Package> {
        public SubsViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Activity activity, Package item, int position) {

        }
    }
}
