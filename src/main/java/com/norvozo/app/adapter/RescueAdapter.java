/*
 * Draws each Rescue of the inherited listData in a Holders.Row: the asker's photo and nickname,
 * the request text, and the address on the right. A tap opens the asker's page through
 * AppUtils.openUserHome, using the constructor's context and the rescue's member id.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.Rescue;
import com.norvozo.app.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The calls for help near the user (RescueActiviy): who asks, what and where; a tap opens the
 * asker's page.
 */
public class RescueAdapter extends BaseListAdapter<Rescue> {

    private final Context context;

    public RescueAdapter(Context context, EventBus eventBus) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Rescue rescue = listData.get(position);
        ((Holders.Row) holder).bind(rescue.getPhoto(), rescue.getNickname(), rescue.getContent(), rescue.getAddress());
        holder.itemView.setOnClickListener(v -> AppUtils.openUserHome(context, rescue.getMemberId()));
    }
}
