/*
 * Each item of listData is a video type, drawn as one group by the Groups helpers: a header with
 * the type's title and a More label, then one entry per video in that type. A tap on the header
 * passes the type and its position to the inherited onItemClickListener. A tap on a video passes
 * the video, the type's position, and the video's index within that type to onVideoClickListener.
 * Both listeners are read when tapped, so they may be set after binding.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.PublicVideoBean;

import java.util.List;

/**
 * The public classes of LiveAndPublicVideoActivity by type: each type's title (a tap opens its
 * More list) over its videos (a tap opens that class).
 */
public class PublicVideoAdapter extends BaseListAdapter<PublicVideoBean.PublicVideoType> {

    public interface OnVideoClickListener {
        void onVideoClick(PublicVideoBean.PublicVideo publicVideo, int typeIndex, int index);
    }

    private final Context context;
    private OnVideoClickListener onVideoClickListener;

    public PublicVideoAdapter(Context context) {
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
        PublicVideoBean.PublicVideoType type = listData.get(position);
        LinearLayout group = Groups.header(holder, type.getVideoTitle(), context.getString(R.string.more_str),
                () -> {
                    if (onItemClickListener != null) {
                        // position is the type's position at bind time.
                        onItemClickListener.onClick(type, position);
                    }
                });
        List<PublicVideoBean.PublicVideo> videos = type.getVideoResultList();
        // The null check sits in the loop condition, so a type with no video list shows just its
        // header.
        for (int i = 0; videos != null && i < videos.size(); i++) {
            PublicVideoBean.PublicVideo video = videos.get(i);
            // Java lambdas need effectively final locals, so i is copied. Example: the third video
            // of the type at position 2 reports (video, 2, 2).
            int index = i;
            Groups.add(group, video.getVideoImage(), video.getVideoTitle(), video.getVideoDuration(), video.getReadCount(), () -> {
                if (onVideoClickListener != null) {
                    onVideoClickListener.onVideoClick(video, position, index);
                }
            });
        }
    }
}
