package com.norvozo.app.album;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.beans.AlbumBean;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ImageLoader;

/**
 * A member's album videos as a grid of their covers (VideoResumeActivity: the video resumes);
 * a tap on a cover goes to the item click listener with the video and its index.
 */
public class AlbumVideoAdapter extends BaseListAdapter<AlbumBean.VideoAlbumBean> {

    private final Context context;

    /** memberId: whose videos; type: the kind of album shown (2: the video resumes). */
    public AlbumVideoAdapter(Context context, String memberId, int type) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView cover = new ImageView(parent.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setBackgroundColor(0xFFEEEEEE);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(parent.getContext(), 160));
        int gap = AppUtils.dp2px(parent.getContext(), 3);
        lp.setMargins(gap, gap, gap, gap);
        cover.setLayoutParams(lp);
        return new RecyclerView.ViewHolder(cover) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumBean.VideoAlbumBean video = listData.get(position);
        ImageLoader.loadImage(context, video.Image != null ? video.Image : video.BigImage, (ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(video, position);
            }
        });
    }
}
