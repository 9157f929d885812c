/*
 * Shows one row per session of a LiveDataBean, with no picture, the title, then its time and total
 * time as the lower texts.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.LiveDataBean;

/**
 * The sessions of a live room's figures (LiveDataActivity): each one's title, when and how long.
 */
public class LiveDataAdapter extends BaseListAdapter<LiveDataBean.LiveDataLists> {

    /**
     * Takes the session list from the bean once, at construction. The context is not stored, and a
     * null bean makes this call throw.
     */
    public LiveDataAdapter(Context context, LiveDataBean data) {
        setData(data.getChatroomDataLists());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveDataBean.LiveDataLists session = listData.get(position);
        ((Holders.Row) holder).bind(null, session.getTitle(), session.getTime(), session.getTimeTotle());
    }
}
