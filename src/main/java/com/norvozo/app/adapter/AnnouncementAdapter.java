/*
 * Binds each announcement into a shared Holders.Row. The content and creation time go into the
 * row's second and third slots, and null fills the first and last.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.AnnouncementListBean;

/**
 * A group's announcements (AnnouncementListActivity): each with its text and when it was made.
 */
public class AnnouncementAdapter extends BaseListAdapter<AnnouncementListBean.AnnouncementList> {

    public AnnouncementAdapter(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Items come from BaseListAdapter.listData, so the host fills the list through setData,
        // add or addAll, each of which notifies.
        AnnouncementListBean.AnnouncementList notice = listData.get(position);
        ((Holders.Row) holder).bind(null, notice.getContent(), notice.getCreateTime(), null);
    }
}
