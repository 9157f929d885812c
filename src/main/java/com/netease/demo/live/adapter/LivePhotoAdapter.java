/*
 * Builds one round, fixed-size image view per room member and loads that member's photo into it.
 * Sizes are given in dp and turned into pixels with the screen density, so each avatar is 32 dp
 * square with 2 dp on each side. Taps go out through the click listener inherited from the base
 * adapter, together with the member at the row's current position.
 */
package com.netease.demo.live.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.adapter.BaseListAdapter;
import com.norvozo.app.beans.MemberBean;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.widget.CircleImageView;

/**
 * The row of round avatars of the people in a live room; a tap on one is handed on with that
 * member.
 */
public class LivePhotoAdapter extends BaseListAdapter<MemberBean> {

    private static final int SIZE_DP = 32;
    private static final int MARGIN_DP = 2;

    private final Context context;

    public LivePhotoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        ImageView photo = new CircleImageView(context);
        // At density 3.0 this gives a 96 by 96 pixel view with 6 pixel margins; the int casts
        // truncate, so at density 1.5 the margin is 3.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (SIZE_DP * density), (int) (SIZE_DP * density));
        int margin = (int) (MARGIN_DP * density);
        params.setMargins(margin, 0, margin, 0);
        photo.setLayoutParams(params);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the image
        // view.
        return new RecyclerView.ViewHolder(photo) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberBean member = listData.get(position);
        ImageLoader.loadImage(context, member.getPhoto(), (ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind time, so a row that
            // moved after binding still reports its current member; NO_POSITION, seen while a row
            // is being removed, is ignored.
            int at = holder.getAdapterPosition();
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                onItemClickListener.onClick(listData.get(at), at);
            }
        });
    }
}
