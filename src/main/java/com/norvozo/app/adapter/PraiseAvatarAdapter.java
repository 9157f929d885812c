/*
 * Binds each liker's photo and member id to a Holders.Avatar, in list order. The list passed in is
 * held by reference, so the caller changes it and then notifies. A null list shows nothing.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.DynamicPraiseListBean;

import java.util.List;

/**
 * The members who liked a post, as a row of small round pictures.
 */
public class PraiseAvatarAdapter extends RecyclerView.Adapter<Holders.Avatar> {

    private final List<DynamicPraiseListBean> items;

    public PraiseAvatarAdapter(Context context, List<DynamicPraiseListBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holders.Avatar onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Avatar(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders.Avatar holder, int position) {
        // Only the photo and the member id of each entry are passed on, and no click listener is
        // set here.
        holder.bind(items.get(position).getPhoto(), items.get(position).getMemberId());
    }
}
