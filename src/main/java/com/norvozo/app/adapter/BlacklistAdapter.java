package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.BlackMemberInfoBean;
import com.norvozo.app.utils.AppUtils;

import java.util.List;

/**
 * The members the user blocked (type "0") or whose posts he hides (type "1", BlacklistActivity),
 * each with picture, name and job; a tap opens one's page. The list is the screen's own, which it
 * changes in place.
 */
public class BlacklistAdapter extends BaseListAdapter<BlackMemberInfoBean.BlackMemberInfo> {

    private final Context context;

    public BlacklistAdapter(Context context, List<BlackMemberInfoBean.BlackMemberInfo> members, String type) {
        this.context = context;
        listData = members;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BlackMemberInfoBean.BlackMemberInfo member = listData.get(position);
        ((Holders.Row) holder).bind(member.getPhoto(), member.getNickname(), member.getJob(), null);
        holder.itemView.setOnClickListener(v -> AppUtils.openUserHome(context, member.getMemberId()));
    }
}
