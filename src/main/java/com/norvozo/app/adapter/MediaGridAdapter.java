/*
 * Shows the picked media and, while flag is empty and there are fewer than selectMax items, one
 * add tile at the end that calls AddPicListener. An item counts as a video when its mimeType is
 * "22". Deleting a video empties flag, which brings the add tile back, and sends message 501 to
 * the handler. A tap on an item passes the current position, the item and 0 for a video or 1 for a
 * picture.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.multiphoto.ImageItem;
import com.norvozo.app.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures or the one video picked for a skill, then a tile to add more (up to the maximum;
 * none once a video is in, which the "isFlag" flag tells). A tap gives the item and its kind (0 a
 * video, 1 a picture); deleting a video tells the handler (501) to stop compressing it.
 */
public class MediaGridAdapter extends RecyclerView.Adapter<Holders.Image> {

    public interface AddPicListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object data, int type);
    }

    private final Context context;
    private final AddPicListener addListener;
    private final Handler handler;
    /**
     * This is held by reference. setList does not copy the list, and deletions change the same
     * list that getItems returns.
     */
    private List<ImageItem> items = new ArrayList<>();
    /**
     * Caps the add tile. With 9, eight items still show the add tile (nine cells in all), while
     * nine items show none.
     */
    private int selectMax = 9;
    /**
     * Any non-empty value hides the add tile, whatever the count. Only a video delete sets it back
     * to empty.
     */
    private String flag = "";
    private OnItemClickListener listener;

    public MediaGridAdapter(Context context, AddPicListener addListener, Handler handler) {
        this.context = context;
        this.addListener = addListener;
        this.handler = handler;
    }

    public void setList(List<ImageItem> items) {
        this.items = items;
    }

    public List<ImageItem> getItems() {
        return items;
    }

    public void setSelectMax(int max) {
        selectMax = max;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private boolean showAdd() {
        return TextUtils.isEmpty(flag) && items.size() < selectMax;
    }

    @Override
    public int getItemCount() {
        // One more than the item count while the add tile shows. For example, three pictures with
        // max 9 and an empty flag give 4.
        return items.size() + (showAdd() ? 1 : 0);
    }

    @NonNull
    @Override
    public Holders.Image onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Image(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Image holder, int position) {
        // Any position past the items is the add tile. It gets no delete button, and its click
        // listener replaces any item listener a reused holder had.
        if (position >= items.size()) {
            holder.image.setImageResource(R.mipmap.add_vvv);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> addListener.onAddPicClick());
            return;
        }
        ImageItem item = items.get(position);
        boolean video = "22".equals(item.mimeType);
        // A ready bitmap is used first. Otherwise a video loads its thumbnail and a picture loads
        // its source path.
        if (item.mMap != null) {
            holder.image.setImageBitmap(item.mMap);
        } else {
            ImageLoader.loadImage(context, video ? item.thumbnailPath : item.sourcePath, holder.image);
        }
        holder.delete.setVisibility(View.VISIBLE);
        // Removes by object, not by position, so the captured item goes even if positions shifted
        // after the bind. notifyDataSetChanged then redraws every cell, including the add tile.
        holder.delete.setOnClickListener(v -> {
            items.remove(item);
            if (video) {
                flag = "";
                if (handler != null) {
                    handler.sendEmptyMessage(501);
                }
            }
            notifyDataSetChanged();
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition gives the position at tap time rather than at bind time.
                listener.onItemClick(holder.getAdapterPosition(), item, video ? 0 : 1);
            }
        });
    }
}
