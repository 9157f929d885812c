/*
 * Feeds a grid one round picture per rewarding member: each cell is a CircleImageView wrapped in a
 * Holders.Avatar, and the holder is kept in the view's tag so it can be recycled. The list passed
 * in is kept by reference, and getCount treats a null list as empty.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvozo.app.beans.DynamicRewardListBean;
import com.norvozo.app.widget.CircleImageView;

import java.util.List;

/**
 * The members who rewarded a post, as a grid of small round pictures.
 */
public class RewardAvatarAdapter extends BaseAdapter {

    private final List<DynamicRewardListBean> items;

    public RewardAvatarAdapter(Context context, List<DynamicRewardListBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is built only when the widget has none to reuse. A reused cell carries its
        // holder in the tag that is set just below.
        Holders.Avatar holder = convertView == null ? new Holders.Avatar(new CircleImageView(parent.getContext()))
                : (Holders.Avatar) convertView.getTag();
        holder.itemView.setTag(holder);
        holder.photo.setLayoutParams(new ViewGroup.LayoutParams(holder.photo.getLayoutParams()));
        // The item's photo and member id both come from the same position in the list.
        holder.bind(items.get(position).getPhoto(), items.get(position).getMemberId());
        return holder.itemView;
    }
}
