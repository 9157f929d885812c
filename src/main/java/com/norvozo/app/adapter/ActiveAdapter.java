/*
 * Binds each post into a DynamicRow and wires the row's delete, like and audio views back to the
 * host through optional listeners, skipping any listener that is null. Some values may come under
 * either of two bean fields (photo, time, id); the first is used unless it is null. A like goes
 * through DynamicRow.sendStore, and the callback passed to it flips the bean's like flag and
 * count, redraws the row and tells the item-changed listener. An audio tap toggles playback on the
 * row and tells both music listeners, which receive opposite booleans.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.ActiveListBean2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's posts (type 3 one's own, 4 another's). Delete asks the delete listener; a like
 * (ActiveStoreReply reads its reply) tells the item-changed listener; the sound piece of a
 * post tells the music listeners whether it stopped or plays.
 */
public class ActiveAdapter extends BaseListAdapter<ActiveListBean2> {

    public interface OnItemChangedListener {
        void onItemChanged(ActiveListBean2 newItem, String contentStr, int position);
    }

    public interface OnDeleteListener {
        void onDelete(ActiveListBean2 itemBean);
    }

    public interface OnMusicListener {
        void onMusicStateChanged(boolean isStop);
    }

    public interface OnMusicStateListener {
        void onMusicStateChanged(boolean isShow);
    }

    private final Context context;
    /**
     * When false, rows are bound with a null audio URL instead of the post's. A change only shows
     * on the next bind.
     */
    private boolean showMusic;
    private OnItemChangedListener itemChangedListener;
    private OnDeleteListener deleteListener;
    private OnMusicListener musicListener;
    private OnMusicStateListener musicStateListener;

    public ActiveAdapter(Context context, Handler handler, int type, String groupId, EventBus eventBus, String from) {
        this.context = context;
    }

    public void setShowMusic(boolean showMusic) {
        this.showMusic = showMusic;
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        itemChangedListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    public void setOnMusicListener(OnMusicListener listener) {
        musicListener = listener;
    }

    public void setOnMusicStateListener(OnMusicStateListener listener) {
        musicStateListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        DynamicRow row = (DynamicRow) h;
        ActiveListBean2 item = listData.get(position);
        // A null image list becomes an empty list, so the row never gets null pictures.
        List<String> pictures = new ArrayList<>();
        if (item.getImageList() != null) {
            for (ActiveListBean2.ActiveImageList image : item.getImageList()) {
                pictures.add(image.Image);
            }
        }
        String photo = item.getMemPhoto() != null ? item.getMemPhoto() : item.getPhoto();
        String time = item.getCreateTime() != null ? item.getCreateTime() : item.getCreatetime();
        // Only the exact string "1" counts as already liked; null or any other value means not
        // liked.
        boolean stored = "1".equals(item.getIsStore());
        String id = item.getDynamicId() != null ? item.getDynamicId() : item.getActiveId();
        row.bind(id, item.getMemberId(), photo, item.getNickname(), time, item.getContent(), pictures,
                showMusic ? item.getAudioUrl() : null, item.getAudioTime(), item.getStore(), stored, item.getCommentCount());
        row.delete.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(item);
            }
        });
        // stored and position are captured at bind time. notifyItemChanged rebinds the row after a
        // toggle, so the next tap reads the new flag.
        row.store.setOnClickListener(v -> DynamicRow.sendStore(context, id, stored, new ActiveStoreReply(this), () -> {
            item.setIsStore(stored ? "0" : "1");
            // The count is changed locally rather than fetched again. For example, "7" while not
            // liked gives "8". It is clamped at 0, so "0" while liked stays "0".
            item.setStore(String.valueOf(Math.max(0, DynamicRow.count(item.getStore()) + (stored ? -1 : 1))));
            notifyItemChanged(position);
            if (itemChangedListener != null) {
                itemChangedListener.onItemChanged(item, item.getContent(), position);
            }
        }));
        row.audio.setOnClickListener(v -> {
            boolean plays = row.toggleAudio(id, item.getAudioUrl());
            notifyDataSetChanged();
            if (musicListener != null) {
                // OnMusicListener takes isStop, so it gets the inverse of plays, while
                // OnMusicStateListener gets plays itself. When playback starts, the first gets
                // false and the second gets true.
                musicListener.onMusicStateChanged(!plays);
            }
            if (musicStateListener != null) {
                musicStateListener.onMusicStateChanged(plays);
            }
        });
    }
}
