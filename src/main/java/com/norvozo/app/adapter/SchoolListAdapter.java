/*
 * Lists schools in a RecyclerView, one name per shared row with no picture, line or note, and
 * reports taps to an optional listener. It reads the caller's list by reference, so the caller
 * changes that list and notifies the adapter; a null list shows nothing.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.SearchSchoolBean;

import java.util.List;

/**
 * Schools found by name; a tap picks one. The list is the screen's, which fills it and notifies.
 */
public class SchoolListAdapter extends RecyclerView.Adapter<Holders.Row> {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private final List<SearchSchoolBean> schools;
    private OnItemClickListener listener;

    public SchoolListAdapter(Context context, List<SearchSchoolBean> schools) {
        this.schools = schools;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return schools == null ? 0 : schools.size();
    }

    @NonNull
    @Override
    public Holders.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        // Only the title part is filled; the picture, line and note are passed as null.
        holder.bind(null, schools.get(position).getSchoolname(), null, null);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the tap happens, not when the row was bound, so it
                // stays right after items move. It is -1 (NO_POSITION) while the row is being
                // removed.
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }
}
