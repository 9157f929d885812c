/*
 * Binds each URL in listData to a round picture built in code, with no layout file; the list and
 * its refreshes come from BaseListAdapter.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.utils.ImageLoader;
import com.norvozo.app.widget.CircleImageView;

/**
 * The row of round avatars that the forward and pick-contacts dialogs show for several chosen
 * people: one picture a photo URL.
 */
public class ImageGridAdapter2 extends BaseListAdapter<String> {

    private static final int SIZE_DP = 36;
    private static final int MARGIN_DP = 3;

    private final Context context;

    public ImageGridAdapter2(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sizes are converted from dp to pixels by the screen density and truncated: at density
        // 2.75 the picture is 99 px and the margin 8 px.
        float density = context.getResources().getDisplayMetrics().density;
        ImageView image = new CircleImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (SIZE_DP * density), (int) (SIZE_DP * density));
        int margin = (int) (MARGIN_DP * density);
        params.setMargins(margin, margin, margin, margin);
        image.setLayoutParams(params);
        // Crops the photo to fill the square, so the round shape is fully covered.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageLoader.loadImage(context, listData.get(position), (ImageView) holder.itemView);
    }
}
