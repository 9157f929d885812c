/*
 * Lists topics in a RecyclerView, each as a shared row with the image, the title wrapped in "#"
 * marks, and the content as the line. Taps go to an optional listener. The caller's list is read
 * by reference, so the caller notifies after changing it; a null list shows nothing.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.TopicListBean;

import java.util.List;

/**
 * Topics found by name: picture, "#title#" and what it is about; a tap picks one. The list is the
 * screen's, which fills it and notifies.
 */
public class SearchTopicAdapter extends RecyclerView.Adapter<Holders.Row> {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private final List<TopicListBean> topics;
    private OnItemClickListener listener;

    public SearchTopicAdapter(Context context, List<TopicListBean> topics) {
        this.topics = topics;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return topics == null ? 0 : topics.size();
    }

    @NonNull
    @Override
    public Holders.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        TopicListBean topic = topics.get(position);
        // A title of "travel" shows as "#travel#". Because of string concatenation, a null title
        // shows as "#null#".
        holder.bind(topic.getImage(), "#" + topic.getTitle() + "#", topic.getContent(), null);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it can be -1 while the row is being
                // removed.
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }
}
