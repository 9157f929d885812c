/*
 * Shows the album photos in Holders.Image tiles, each with a check box overlaid at its top end;
 * any tile past the last photo becomes the add tile. The item count is not the list size but the
 * value setItemCountAndState last set, or the list size at construction. A count one above the
 * photo count therefore gives one add tile, and a count equal to it gives none. A tap on a photo
 * goes to the photo listener, and a tap on the add tile goes to the share listener.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.AlbumListBean;
import com.norvozo.app.utils.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A member's photo album (PhotoAlbum): the photos, then, in the owner's view, a tile that adds
 * photos. While the screen edits (state "cancel") each photo shows its check box, and
 * selectedMap holds what is checked by position; the screen toggles the boxes on a tap.
 */
public class PhotoAlbumAdapter extends RecyclerView.Adapter<Holders.Image> {

    public interface OnShareClickListener {
        void onShareClick(View v);
    }

    public interface OnPhotoClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Keyed by adapter position. Only a TRUE entry shows as checked, so a missing key or FALSE
     * reads as unchecked. The map is public and written from outside this class, and nothing here
     * re-keys it when the list changes.
     */
    public final Map<Integer, Boolean> selectedMap = new HashMap<>();

    private final Context context;
    private final List<AlbumListBean> albums;
    private final OnShareClickListener shareListener;
    private OnPhotoClickListener listener;
    /**
     * Kept apart from albums.size(): every position from albums.size() up to itemCount - 1 draws
     * as the add tile.
     */
    private int itemCount;
    private boolean editing;

    public PhotoAlbumAdapter(Context context, List<AlbumListBean> albums, OnShareClickListener shareListener, String memberId) {
        this.context = context;
        this.albums = albums;
        this.shareListener = shareListener;
        // The list is read by reference at bind time, but its size is captured only here. Photos
        // added later show only after setItemCountAndState raises the count.
        itemCount = albums.size();
    }

    /** The number of tiles (one more than the photos gives the adding tile), and the mode. */
    public void setItemCountAndState(int count, String state) {
        itemCount = count;
        // Compared with the cancel string of the current locale, so the caller must pass that same
        // localized text. Any other value, including null, turns editing off.
        editing = context.getString(R.string.cancel).equals(state);
    }

    public void setOnItemClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public Holders.Image onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holders.Image holder = new Holders.Image(parent);
        // The box can be neither clicked nor focused, so taps go to the tile's own listener
        // instead.
        CheckBox box = new CheckBox(context);
        box.setId(R.id.checkbox);
        box.setClickable(false);
        box.setFocusable(false);
        ((FrameLayout) holder.itemView).addView(box, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Image holder, int position) {
        CheckBox box = holder.itemView.findViewById(R.id.checkbox);
        // Example: with 4 photos and a count of 5, position 4 is the add tile. Its box is hidden,
        // and a tap calls the share listener with the tile's view.
        if (position >= albums.size()) {
            holder.image.setImageResource(R.mipmap.add_vvv);
            box.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> shareListener.onShareClick(v));
            return;
        }
        ImageLoader.loadImage(context, albums.get(position).getImage(), holder.image);
        box.setVisibility(editing ? View.VISIBLE : View.GONE);
        // Example: position 2 with selectedMap {2=true} shows checked. With no key, get returns
        // null, which Boolean.TRUE.equals treats as false. The checked state is set even while the
        // box is hidden.
        box.setChecked(Boolean.TRUE.equals(selectedMap.get(position)));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the photo is tapped and may be -1 while the row is
                // being removed.
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }
}
