/*
 * Shows the given list of nearby groups as rows of image, name, description and distance. It holds
 * the caller's list itself, so changes made there show once the adapter is notified. A tap reports
 * the row's position at tap time and its view to the listener, if one is set.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.NearByGroupsBean;

import java.util.List;

/**
 * Groups near the user (NearByGroupListActivity1's search, NearByGroupFragment): picture, name,
 * description and distance. It shows the list it is given, which its screen refills in place.
 */
public class NearByGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final List<NearByGroupsBean> groups;
    private OnItemClickListener listener;

    /**
     * The list is not copied and the context is not kept.
     */
    public NearByGroupAdapter(Context context, List<NearByGroupsBean> groups) {
        this.groups = groups;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NearByGroupsBean group = groups.get(position);
        ((Holders.Row) holder).bind(group.getGroupImage(), group.getGroupName(), group.getGroupDesc(), group.getDistance());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // At tap time this can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed, and the listener receives that value as is.
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return groups == null ? 0 : groups.size();
    }
}
