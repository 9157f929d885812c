/*
 * Shows posts from a caller-owned list, binding each into a DynamicRow. A delete tap is handed to
 * the delete listener. A tap on the like count sends a like or unlike through DynamicRow.sendStore
 * and, only once that succeeds, flips the item's like flag, adjusts its count, redraws the row and
 * tells the update listener. A tap on the sound toggles playback and redraws the whole list.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.NewDynamicBean;
import com.norvozo.app.beans.ParentBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of a topic or group. The list is the screen's, which fills it and notifies. Delete
 * asks the delete listener; a like (StoreReply reads the reply) or a like taken
 * back (CancelStoreReply) tells the item-update listener.
 */
public class DynamicRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnDeleteListener {
        void onDelete(NewDynamicBean.NewDynamicData listBean);
    }

    public interface OnItemUpdateListener {
        void onItemUpdate(NewDynamicBean.NewDynamicData listBean, int position);
    }

    private final Context context;
    /**
     * The caller's list itself; the adapter reads it and, on a like, edits its items in place.
     */
    private final List<NewDynamicBean.NewDynamicData> dataList;
    private OnDeleteListener deleteListener;
    private OnItemUpdateListener updateListener;

    public DynamicRecycleViewAdapter(Context context, List<NewDynamicBean.NewDynamicData> dataList, Handler handler,
                                     int type, EventBus eventBus, String showTopic, String showGroup, String groupId,
                                     String showMusic) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    public void setOnItemUpdateListener(OnItemUpdateListener listener) {
        updateListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        DynamicRow row = (DynamicRow) h;
        NewDynamicBean.NewDynamicData item = dataList.get(position);
        // Turns the image entries into plain addresses; a null image list gives an empty list,
        // which hides the picture grid.
        List<String> pictures = new ArrayList<>();
        if (item.getImageList() != null) {
            for (NewDynamicBean.NewDynamicData.ImageItem image : item.getImageList()) {
                pictures.add(image.getImage());
            }
        }
        // Only the string "1" counts as liked; null or any other value is unliked.
        boolean stored = "1".equals(item.getIsStore());
        row.bind(item.getId(), item.getMemberId(), item.getMemPhoto(), item.getNickname(), item.getCreatetime(),
                item.getContent(), pictures, item.getAudioUrl(), item.getAudioTime(), item.getStore(), stored,
                item.getComment());
        row.delete.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(item);
            }
        });
        // The reply bean follows the like state at bind time, as does the endpoint sendStore
        // chooses from the same flag.
        Object replyBean = stored ? new CancelStoreReply(this) : new StoreReply(this);
        // stored is captured at bind time; after success notifyItemChanged rebinds the row, so the
        // next tap uses the new state.
        row.store.setOnClickListener(v -> DynamicRow.sendStore(context, item.getId(), stored, replyBean, () -> {
            item.setIsStore(stored ? "0" : "1");
            // Example: count "5" while liked becomes "4"; count "0" or unparsable text while liked
            // gives max(0, -1) = 0, so the count never goes below zero.
            item.setStore(String.valueOf(Math.max(0, DynamicRow.count(item.getStore()) + (stored ? -1 : 1))));
            notifyItemChanged(position);
            if (updateListener != null) {
                updateListener.onItemUpdate(item, position);
            }
        }));
        row.audio.setOnClickListener(v -> {
            row.toggleAudio(item.getId(), item.getAudioUrl());
            // Every row is redrawn because the post that was playing before may sit in another
            // row, whose mark must go back to play.
            notifyDataSetChanged();
        });
    }

    /**
     * The adapter argument is not stored; only ParentBean's no-argument constructor runs.
     */
    static class StoreReply extends ParentBean {
        StoreReply(DynamicRecycleViewAdapter adapter) {
            super();
        }
    }

    /**
     * The adapter argument is not stored; only ParentBean's no-argument constructor runs.
     */
    static class CancelStoreReply extends ParentBean {
        CancelStoreReply(DynamicRecycleViewAdapter adapter) {
            super();
        }
    }
}
