/*
 * Adapter that keeps its rows in an internal list. submitData replaces the whole list and redraws
 * every row, and onCreateViewHolder inflates one binding per holder. onBindViewHolder passes each
 * row's binding, item and position to setData first and then to onClickViews.
 */
package com.evvemex.challenge.views.bases;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter whose rows are data bindings of getItemLayout(). getItemLayout() is read right after
 * getItemViewType() for the same row, so subclasses may pick the layout by view type.
 */
public abstract class BaseRecyclerView<T> extends RecyclerView.Adapter<BaseRecyclerView.ViewHolder> {
    /**
     * submitData copies the elements into this list, so later changes to the caller's list do not
     * reach the adapter.
     */
    protected final List<T> list = new ArrayList<>();
    /**
     * Null until the first holder is created, then taken from the parent's context.
     */
    protected Context context;

    protected abstract int getItemLayout();

    protected abstract void setData(ViewDataBinding binding, T item, int layoutPosition);

    protected void onClickViews(ViewDataBinding binding, T item, int layoutPosition) {
    }

    public void submitData(List<T> newData) {
        list.clear();
        list.addAll(newData);
        // Rebinds every row without item animations.
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), getItemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        setData(holder.binding, list.get(position), position);
        onClickViews(holder.binding, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
