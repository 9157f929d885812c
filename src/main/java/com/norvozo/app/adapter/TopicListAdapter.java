package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.HotTopicListBean;

/**
 * Topics, one a line; a tap tells the type listener with type 1. With a topic type set (a short
 * list of hot or new topics), a last "more" line tells it with type 0 and no topic.
 */
public class TopicListAdapter extends BaseListAdapter<HotTopicListBean.NewTopicListBean> {

    private String topicType;

    public TopicListAdapter(Context context) {
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (topicType == null ? 0 : 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        Holders.Row row = (Holders.Row) h;
        boolean more = position >= listData.size();
        HotTopicListBean.NewTopicListBean topic = more ? null : listData.get(position);
        row.bind(null, more ? row.itemView.getContext().getString(R.string.xui_rmtv_show_more) : topic.getTitle(), null, null);
        row.itemView.setOnClickListener(v -> {
            if (onItemClickListener2 != null) {
                onItemClickListener2.onItemClick(topic, position, more ? 0 : 1);
            }
        });
    }
}
