/*
 * Adapts a list to a RecyclerView in which every row inflates one data-binding layout. Each row's
 * binding gets its item under the caller's variable id and one shared object under variable id 9.
 * setItems replaces the whole list and redraws every row, so there is no per-item change tracking.
 */
package com.galvatro.phonerecycling.app.ui.mine;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Rows of one bound layout: each gets its item under itemId and the view model under id 9.
 */
public class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.Holder> {

    private final int layoutId;
    private final int itemId;
    private final Object viewModel;
    /**
     * Starts empty, so getItemCount is 0 before the first setItems. setItems must get a non-null
     * list, because getItemCount calls size on it.
     */
    private List<T> items = Collections.emptyList();

    public RowAdapter(int layoutId, int itemId, Object viewModel) {
        this.layoutId = layoutId;
        this.itemId = itemId;
        this.viewModel = viewModel;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.setVariable(itemId, items.get(position));
        holder.binding.setVariable(9, viewModel);
        // Applies both variables now rather than on the next frame, so a recycled row never draws
        // its previous item.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
