// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// a list adapter over a copy of the given items; subclasses name the row layout and fill rows.
package com.xuexiang.xui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected final List<T> mData = new ArrayList<>();

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Collection<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract void bindData(@NonNull RecyclerViewHolder holder, int position, T item);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindData(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getData() {
        return mData;
    }

    /** Removes the row at position, if there is one. */
    public void delete(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }
}
