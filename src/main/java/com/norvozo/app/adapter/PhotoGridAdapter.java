/*
 * Shows the picked LocalMedia items in Holders.Image tiles, followed by an add tile while fewer
 * than selectMax items are picked. A non-null list is held by reference, so a removal through a
 * tile's delete mark changes the caller's list too. setList and setMediaList only swap the list
 * and do not notify. The add tile calls the add listener, and a tap on a media tile passes its
 * current position and view to the item listener.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.norvozo.app.R;
import com.norvozo.app.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures or videos picked for a post or comment, each with a mark to remove it, then a
 * tile to pick more (up to the maximum). A tap on a picture gives its index.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<Holders.Image> {

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final OnAddPicClickListener addListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The default maximum is 9. setSelectMax and setMaxCount write the same field, and the new
     * value takes effect at the next item count.
     */
    private int selectMax = 9;
    private OnItemClickListener listener;

    public PhotoGridAdapter(Context context, OnAddPicClickListener addListener, String from) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setMediaList(List<LocalMedia> list) {
        setList(list);
    }

    public void setSelectMax(int max) {
        selectMax = max;
    }

    public void setMaxCount(int max) {
        setSelectMax(max);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 picked of a maximum of 9 gives 4 tiles, the last one an add tile. 9 of 9
        // gives 9 tiles and no add tile. A maximum of 0 with an empty list gives no tiles at all.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public Holders.Image onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Image(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Image holder, int position) {
        if (position >= list.size()) {
            holder.image.setImageResource(R.mipmap.add_vvv);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> addListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        ImageLoader.loadImage(context, media.getAvailablePath(), holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read when the mark is tapped, not at bind time, so a tile that moved
            // after an earlier removal still removes its own item. The bounds check ignores a tap
            // on a row that is already gone (-1).
            int index = holder.getAdapterPosition();
            if (index >= 0 && index < list.size()) {
                list.remove(index);
                // A full redraw is needed because removing one item shifts every later tile and
                // may bring back the add tile.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }
}
