/*
 * Shows topics as Holders.Label chips. A tap on a chip opens TopicActiveActivity for that topic,
 * passing the fixed "4", the title, the topic id as text and an empty string.
 */
package com.norvozo.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.personalcenter.TopicActiveActivity;
import com.norvozo.app.beans.HotTopicListBean;

/**
 * Hot topics as chips; a tap opens the topic's posts.
 */
public class TopicListAdapter2 extends BaseListAdapter<HotTopicListBean.NewTopicListBean> {

    private final Context context;

    public TopicListAdapter2(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Label(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        Holders.Label holder = (Holders.Label) h;
        HotTopicListBean.NewTopicListBean topic = listData.get(position);
        holder.label.setText(topic.getTitle());
        holder.label.setOnClickListener(v -> {
            // Only an Activity context can start the screen here; with any other context the tap
            // does nothing.
            if (context instanceof Activity) {
                TopicActiveActivity.launch((Activity) context, "4", topic.getTitle(), topic.getTopicId() + "", "");
            }
        });
    }
}
