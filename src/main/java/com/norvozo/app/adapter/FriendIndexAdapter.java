package com.norvozo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.MemberFriend;

import org.json.JSONArray;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import me.keyword.indexablerv.IndexableAdapter;

/**
 * The friend list under its first letters: each friend's picture, remark name (or nickname) and
 * job; in delete mode a delete mark on the right.
 */
public class FriendIndexAdapter extends IndexableAdapter<MemberFriend> {

    private final Context context;
    private final boolean publishMode;
    private final Set<String> selectedIds = new LinkedHashSet<>();
    private boolean deleteMode;

    public FriendIndexAdapter(Context context, List<MemberFriend> friends, boolean publishMode) {
        this.context = context;
        this.publishMode = publishMode;
        setDatas(friends);
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode && !publishMode;
    }

    /** The member ids of the friends picked for a call; no row of this list offers a pick now. */
    public JSONArray getSelectedFriendIds() {
        return new JSONArray(selectedIds);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return Holders.indexTitle(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextView) holder.itemView).setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, MemberFriend friend) {
        String name = TextUtils.isEmpty(friend.getRemarkName()) ? friend.getNickname() : friend.getRemarkName();
        ((Holders.Row) holder).bind(friend.getPhoto() == null ? "" : friend.getPhoto(), name,
                TextUtils.isEmpty(friend.getJob()) ? null : friend.getJob(),
                deleteMode ? context.getString(R.string.delete) : null);
    }
}
