/*
 * Renders one block per live type. Groups.header builds the type's title with a More link and
 * returns a LinearLayout, and Groups.add appends one entry to it for each live of that type. A tap
 * on More goes to the inherited onItemClickListener with the type and its position. A tap on a
 * live goes to OnVideoClickListener with the live, the type's position and the live's index within
 * that type.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.LiveVideoBean;

import java.util.List;

/**
 * The lives of LiveAndPublicVideoActivity by type: each type's title (a tap opens its More list)
 * over its lives (a tap opens that live).
 */
public class LiveVideoAdapter extends BaseListAdapter<LiveVideoBean.LiveVideoType> {

    /**
     * Receives the tapped live, the position of its type in the list and its index among that
     * type's lives.
     */
    public interface OnVideoClickListener {
        void onVideoClick(LiveVideoBean.LiveVideo liveVideo, int typeIndex, int index);
    }

    private final Context context;
    private OnVideoClickListener onVideoClickListener;

    public LiveVideoAdapter(Context context) {
        this.context = context;
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        onVideoClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return Groups.holder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveVideoBean.LiveVideoType type = listData.get(position);
        // The More action reports the whole type and the adapter position captured at bind time,
        // and does nothing while no listener is set.
        LinearLayout group = Groups.header(holder, type.getTypeTitle(), context.getString(R.string.more_str),
                () -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(type, position);
                    }
                });
        List<LiveVideoBean.LiveVideo> lives = type.getVideoTypeList();
        // A type whose list is null gets only its header.
        for (int i = 0; lives != null && i < lives.size(); i++) {
            LiveVideoBean.LiveVideo live = lives.get(i);
            // i keeps changing as the loop runs, so the lambda needs a final copy. For example,
            // the third live of the second type reports typeIndex 1 and index 2.
            int index = i;
            Groups.add(group, live.getIndeximage(), live.getVideoTitle(), live.getNickname(), live.getReadCount(), () -> {
                if (onVideoClickListener != null) {
                    onVideoClickListener.onVideoClick(live, position, index);
                }
            });
        }
    }
}
