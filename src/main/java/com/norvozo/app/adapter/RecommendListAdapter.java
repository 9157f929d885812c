package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.RecommendUserAndGroupBean;

/**
 * The members (type 0) or groups (type 1) recommended in InterestLabelActivity: picture, name and
 * job, and a button to follow the member or to ask to join the group; a tap on the button tells
 * the listener, which follows or applies and turns the button over.
 */
public class RecommendListAdapter extends BaseListAdapter<RecommendUserAndGroupBean.RecommendListData> {

    private final Context context;
    private int type;

    public RecommendListAdapter(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendUserAndGroupBean.RecommendListData data = listData.get(position);
        int button = data.getIsFollow() == 1 ? (type == 0 ? R.string.followed : R.string.applied)
                : (type == 0 ? R.string.recommend_follow : R.string.join_group);
        Holders.Row row = ((Holders.Row) holder).bind(data.getPhoto(), data.getShowName(), data.getJob(), context.getString(button));
        row.extra.setOnClickListener(v -> {
            if (itemClickListener != null && !(type == 1 && data.getIsFollow() == 1)) {
                itemClickListener.onItemClick(data, holder.getAdapterPosition(), type, v);
            }
        });
    }
}
