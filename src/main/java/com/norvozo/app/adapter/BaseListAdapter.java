package com.norvozo.app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the older screens' list adapters: the items, and the three kinds of item click
 * listener a list may take (the item and its index; with a kind of click; with the tapped view).
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A tap on an item. */
    public interface OnItemClickListener<T> {
        void onClick(T item, int position);
    }

    /** A tap on a part of an item; {@code type} tells which part. */
    public interface OnItemClickListener2<T> {
        void onItemClick(T item, int position, int type);
    }

    /** A tap on a part of an item, with the tapped view. */
    public interface ItemClickListener<T> {
        void onItemClick(T item, int position, int type, View view);
    }

    protected List<T> listData = new ArrayList<>();
    protected OnItemClickListener<T> onItemClickListener;
    protected OnItemClickListener2<T> onItemClickListener2;
    protected ItemClickListener<T> itemClickListener;

    public List<T> getData() {
        return listData;
    }

    /** Shows these items in place of the ones before. */
    public void setData(List<T> data) {
        listData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void add(T item) {
        listData.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null) {
            listData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        listData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setOnItemClickListenerType(OnItemClickListener2<T> listener) {
        onItemClickListener2 = listener;
    }

    public void setOnItemClickListenerTypeView(ItemClickListener<T> listener) {
        itemClickListener = listener;
    }
}
