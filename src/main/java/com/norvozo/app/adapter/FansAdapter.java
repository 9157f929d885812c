/*
 * Lists fans in shared Holders.Row rows with picture, nickname, job and a follow note whose text
 * depends on whether the viewer has favorited the fan. Two listeners are kept apart: a row tap
 * passes its position and view, a tap on the note passes the fan bean; when a listener is unset
 * its taps are dropped.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.MyFansbean;
import com.norvozo.app.widget.ItemClickListener3;

import java.util.List;

/**
 * A member's fans: picture, name, job and distance, and whether the user follows each back. A tap
 * on the row gives its index; a tap on the follow note gives the fan.
 */
public class FansAdapter extends RecyclerView.Adapter<Holders.Row> {

    public interface OnFansItemClickListener {
        void onItemClick(int position, View view);
    }

    private final Context context;
    /**
     * The caller's list, read at bind time; this class never changes it.
     */
    private final List<MyFansbean> items;
    private OnFansItemClickListener itemListener;
    private ItemClickListener3<MyFansbean> followListener;

    public FansAdapter(List<MyFansbean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnFansItemClickListener(OnFansItemClickListener listener) {
        itemListener = listener;
    }

    public void setOnFollowClickListener(ItemClickListener3<MyFansbean> listener) {
        followListener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holders.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Row holder, int position) {
        MyFansbean fan = items.get(position);
        // Only the string "1" reads as followed; null or any other value shows the follow text.
        String follow = context.getString("1".equals(fan.getRequestingUserFavorited()) ? R.string.followed : R.string.follow);
        holder.bind(fan.Photo, fan.Nickname, fan.Job, follow);
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                // The position captured at bind time; FansListAdapter looks the member up in the
                // same list with it.
                itemListener.onItemClick(position, v);
            }
        });
        holder.extra.setOnClickListener(v -> {
            if (followListener != null) {
                // The view comes first here, unlike the row listener, and the fan bean is passed
                // so the caller need not look it up.
                followListener.onItemClick(v, fan, position);
            }
        });
    }
}
