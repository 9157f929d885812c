/*
 * Shows listData's image addresses as fixed-width cells loaded by ImageLoader, and passes a tapped
 * address with its position to the inherited onItemClickListener.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.utils.ImageLoader;

/**
 * The pictures of a group's notice in a row; a tap gives the picture's address.
 */
public class NoticeImageAdapter extends BaseListAdapter<String> {

    private final Context context;

    public NoticeImageAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holders.Image holder = new Holders.Image(parent);
        // Fixes each cell at 96 dp, converted to pixels for this context. The item view must
        // already have layout params, or this line throws.
        holder.itemView.getLayoutParams().width = com.norvozo.app.utils.AppUtils.dp2px(context, 96);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String url = listData.get(position);
        ImageLoader.loadImage(context, url, ((Holders.Image) holder).image);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The listener field is read at tap time, so one set after binding still gets
                // taps, and none set means a tap does nothing.
                onItemClickListener.onClick(url, position);
            }
        });
    }
}
