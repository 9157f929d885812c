package com.norvozo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.beans.MemberFriend;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.DialogItemList;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The user's free-call friends (FreeCallFriendsListActivity): picture, name (the remark when set)
 * and phone; "cancel" on a row takes that friend off the free-call list on the server and out of
 * the list, and when the last one is gone the item listener is told, so the screen shows its
 * empty view. The list is the screen's own.
 */
public class CallFriendsAdapter extends BaseListAdapter<MemberFriend> {

    private final Context context;
    private DialogItemList.OnAdapterItemClickListener emptiedListener;

    public CallFriendsAdapter(List<MemberFriend> friends, Context context) {
        this.context = context;
        listData = friends;
    }

    public void setOnItemClickListener(DialogItemList.OnAdapterItemClickListener listener) {
        emptiedListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders.Row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberFriend friend = listData.get(position);
        String name = TextUtils.isEmpty(friend.getRemarkName()) ? friend.getNickname() : friend.getRemarkName();
        ((Holders.Row) holder).bind(friend.getPhoto(), name, friend.getPhone(), context.getString(R.string.cancel));
        ((Holders.Row) holder).extra.setOnClickListener(v -> cancel(friend, holder));
        holder.itemView.setOnClickListener(v -> AppUtils.openUserHome(context, friend.getMemberId()));
    }

    private void cancel(MemberFriend friend, RecyclerView.ViewHolder holder) {
        JSONArray ids = new JSONArray();
        try {
            ids.put(new JSONObject().put("callMemberId", friend.getMemberId()));
        } catch (org.json.JSONException ignored) {
        }
        UserApi.cancelCallFriends(context, AppUtils.getToken(), ids.toString(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String content, String code, String msg) {
                listData.remove(friend);
                notifyDataSetChanged();
                if (listData.isEmpty() && emptiedListener != null) {
                    emptiedListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }

            @Override
            public void onFailure(Exception e, String code, String msg) {
                ToastUtils.show(context, "" + msg);
            }
        });
    }
}
