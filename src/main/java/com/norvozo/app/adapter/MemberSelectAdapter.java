package com.norvozo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.beans.MemberFriend;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import me.keyword.indexablerv.IndexableAdapter;

/**
 * Friends under their first letters, to pick for a group or a call: a tap checks a friend or
 * unchecks him. Friends already in the group (by phone) show checked and cannot be picked when
 * the list is told to lock them.
 */
public class MemberSelectAdapter extends IndexableAdapter<MemberFriend> {

    private final List<MemberFriend> selected = new ArrayList<>();
    private List<String> existing = new ArrayList<>();
    private boolean lockExisting;

    public MemberSelectAdapter(Context context, List<MemberFriend> friends) {
        setDatas(friends);
        setOnItemContentClickListener((v, originalPosition, currentPosition, friend) -> {
            if (isExisting(friend)) {
                return;
            }
            if (!selected.remove(friend)) {
                selected.add(friend);
            }
            notifyDataSetChanged();
        });
    }

    /** The phones of the group's members; lock: they show checked and stay so. */
    public void setExistingMembers(List<String> phones, boolean lock) {
        existing = phones == null ? new ArrayList<>() : phones;
        lockExisting = lock;
    }

    private boolean isExisting(MemberFriend friend) {
        return lockExisting && existing.contains(friend.getPhone());
    }

    /** The picked friends' member ids, for a call to friends. */
    public JSONArray getSelectedFriends() {
        return new JSONArray(getSelectedMemberIds());
    }

    public List<String> getSelectedMemberIds() {
        List<String> ids = new ArrayList<>();
        for (MemberFriend friend : selected) {
            ids.add(friend.getMemberId());
        }
        return ids;
    }

    /** The picked friends' phones, which a group invitation names them by. */
    public List<String> getSelectedGroupInviteIds() {
        List<String> phones = new ArrayList<>();
        for (MemberFriend friend : selected) {
            phones.add(friend.getPhone());
        }
        return phones;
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
        boolean on = isExisting(friend) || selected.contains(friend);
        ((Holders.Row) holder).bind(friend.getPhoto() == null ? "" : friend.getPhoto(), name, null, on ? "✔" : "○");
    }
}
