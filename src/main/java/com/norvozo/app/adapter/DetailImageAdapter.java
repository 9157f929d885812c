/*
 * Shows pictures appended through addAll, each at the full screen width. A picture's height comes
 * from the entries at its own index in the width and height lists of sizes, with a 16:9 fallback
 * when those entries cannot be used.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.AdvertisingBean;
import com.norvozo.app.beans.JobPageImageWidth;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.widget.banner.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A skill's big pictures one under another, each as tall as its width and height give it at the
 * screen's width; a tap gives the picture and its index.
 */
public class DetailImageAdapter extends RecyclerView.Adapter<Holders.Image> {

    private final Context context;
    private final JobPageImageWidth sizes;
    /**
     * Only addAll changes this list, so pictures accumulate and are never removed.
     */
    private final List<AdvertisingBean> items = new ArrayList<>();
    private OnBannerClickListener listener;

    public DetailImageAdapter(Context context, JobPageImageWidth sizes) {
        this.context = context;
        this.sizes = sizes;
    }

    public void addAll(List<AdvertisingBean> more) {
        items.addAll(more);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holders.Image onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Image(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Image holder, int position) {
        int width = AppUtils.getScreenWidth(context);
        try {
            // With a screen 1080 wide and entries "800" and "600", the height is 1080 * 600 / 800
            // = 810.
            float w = Float.parseFloat(sizes.getWidth().get(position));
            float h = Float.parseFloat(sizes.getHeight().get(position));
            holder.image.getLayoutParams().height = (int) (width * h / w);
        } catch (RuntimeException e) {
            // A missing list or index, or an unparsable entry, falls back to 16:9: 1080 gives 607.
            holder.image.getLayoutParams().height = width * 9 / 16;
        }
        // FIT_XY stretches the image to the computed box, so its shape comes from sizes rather
        // than from the loaded file.
        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadImage(context, items.get(position).getUrl(), holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerClick(items.get(position), position);
            }
        });
    }
}
