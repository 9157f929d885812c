// Stand-in for XUI (com.xuexiang.xui), which no registry serves:
// the tags of a FlowTagLayout and which of them are selected; subclasses name the tag layout,
// make a holder for it and fill it.
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseTagAdapter<T, H> extends BaseAdapter {
    protected final Context mContext;
    private final List<T> mItems = new ArrayList<>();
    private final List<Integer> mSelected = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        mContext = context;
    }

    /** The layout of one tag; 0 makes each tag a plain TextView. */
    protected abstract int getLayoutId();

    protected abstract H newViewHolder(View convertView);

    protected abstract void convert(H holder, T item, int position);

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        H holder;
        if (view == null) {
            view = getLayoutId() != 0 ? LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false)
                    : new TextView(parent.getContext());
            holder = newViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (H) view.getTag();
        }
        convert(holder, getItem(position), position);
        view.setSelected(isSelected(position));
        return view;
    }

    public List<T> getItems() {
        return mItems;
    }

    public void addTag(T item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    public void addTags(List<T> items) {
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Removes every tag and every selection. */
    public void clearData() {
        mItems.clear();
        mSelected.clear();
        notifyDataSetChanged();
    }

    public boolean isSelected(int position) {
        return mSelected.contains(position);
    }

    /** A copy of the selected positions, in the order they were selected. */
    public List<Integer> getSelectedIndexs() {
        return new ArrayList<>(mSelected);
    }

    public List<T> getSelectedItems() {
        List<T> result = new ArrayList<>();
        for (int position : mSelected) {
            if (position >= 0 && position < mItems.size()) {
                result.add(mItems.get(position));
            }
        }
        return result;
    }

    public void setSelectedPositions(List<Integer> positions) {
        List<Integer> copy = positions != null ? new ArrayList<>(positions) : Collections.<Integer>emptyList();
        mSelected.clear();
        mSelected.addAll(copy);
        notifyDataSetChanged();
    }

    /** Selects the tags equal to the given items. */
    public void setSelectedItems(List<T> items) {
        List<Integer> positions = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                int index = mItems.indexOf(item);
                if (index >= 0 && !positions.contains(index)) {
                    positions.add(index);
                }
            }
        }
        setSelectedPositions(positions);
    }

    public void clearSelection() {
        mSelected.clear();
        notifyDataSetChanged();
    }
}
