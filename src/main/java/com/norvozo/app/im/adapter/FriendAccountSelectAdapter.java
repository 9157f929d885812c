/*
 * Shows friend accounts grouped under index headers, with a header only on the first row of each
 * run of equal index values. setAllData stores the list and builds a map from each index value to
 * its first row's position. getIndexToPosition reads that map, so a caller can scroll to a section
 * by its index string. Binding writes visible header positions into the same map. A tap on a row
 * forwards its position and account to the listener.
 */
package com.norvozo.app.im.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.util_base_module.utils.LList;
import com.norvozo.util_base_module.utils.StringUtil;
import com.tool.common.entity.ChatUserForFriendAcc;
import com.tool.common.fresco.util.LoadPicUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 好友账号 选择 Adapter
 * </pre>
 */
public class FriendAccountSelectAdapter extends RecyclerView.Adapter<FriendAccountSelectAdapter.ViewHolder> {
    private List<ChatUserForFriendAcc> accounts;
    /**
     * Maps each index string to a row position; it is cleared and refilled on every setAllData.
     */
    private Map<String,Integer> indexPositions = new HashMap<>();
    /**
     * Keeps the first position for each index: indexes [A, A, B] give A→0 and B→2. Headers only
     * compare a row with its neighbour, so the rows are expected to be ordered by index.
     */
    private void rebuildIndex(){
        indexPositions.clear();
        if(accounts!=null && accounts.size()>0){
            for (int i = 0; i < accounts.size(); i++) {
                ChatUserForFriendAcc account=accounts.get(i);
                if(!indexPositions.containsKey(account.getIndex())) {
                    indexPositions.put(account.getIndex(), i);
                }
            }
        }
    }

    public void OnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    OnItemClickListener itemClickListener;

    /**
     * Returns -1 for an index that has no rows; otherwise it unboxes the stored position.
     */
    public int getIndexToPosition(String indexStr) {
        if (indexPositions.containsKey(indexStr)) {
            return indexPositions.get(indexStr);
        }
        return -1;
    }
    @Override
    public int getItemCount() {
        return LList.getCount(accounts);
    }

    /**
     * Replaces the data and rebuilds the index map from scratch for the new list.
     */
    public void setAllData(List<ChatUserForFriendAcc> accounts) {
        this.accounts = accounts;
        notifyDataSetChanged();
        rebuildIndex();
    }

    @Override
    public void onBindViewHolder(@NonNull FriendAccountSelectAdapter.ViewHolder holder, final int position) {
        if (holder != null) {
            final ChatUserForFriendAcc account = this.accounts.get(position);
            holder.titleView.setText(account.getIndex());

            // Row 0 always shows its header. Later rows show it only when their index differs from
            // the row before, e.g. [A, A, B] shows headers at 0 and 2.
            if (position == 0) {
                holder.titleView.setVisibility(View.VISIBLE);
            } else {
                ChatUserForFriendAcc preAccount=this.accounts.get(position-1);
                if(account.getIndex().equals(preAccount.getIndex())) {
                    holder.titleView.setVisibility(View.GONE);
                }else{
                    holder.titleView.setVisibility(View.VISIBLE);
                }
            }
            // A visible header writes its position into the map. For ordered data this equals the
            // first position rebuildIndex stored.
            if (holder.titleView.getVisibility() == View.VISIBLE) {
                // The header view is tagged with its index string.
                holder.titleView.setTag(this.accounts.get(position).getIndex());
                indexPositions.put(this.accounts.get(position).getIndex(), position);
            }
            holder.nameView.setText(
                    account.getNick_name()
            );
            holder.mobileView.setText(
                    account.getMobile()
            );
            String avatar=account.getAvatar();
            // When there is no avatar URL, a default avatar derived from the account's IM ID is
            // used.
            if(TextUtils.isEmpty(avatar)){
                avatar= StringUtil.getDefAvatar(account.getIm_id());
            }
            LoadPicUtils.Companion.loadPortraitWithDp(holder.logoView, avatar, 40, 40, R.drawable.core_default_user_icon);

            // The whole row is clickable and reports the position and account captured at bind
            // time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position, account);
                }
            });
        }
    }

    @NonNull
    @Override
    public FriendAccountSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.friend_account_select_item, viewGroup, false);
        return new FriendAccountSelectAdapter.ViewHolder(view);
    }

    /**
     * Caches the header, name, mobile and avatar views found once at inflate time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView nameView;
        TextView mobileView;
        SimpleDraweeView logoView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            nameView = itemView.findViewById(R.id.tvName);
            mobileView = itemView.findViewById(R.id.tvMobile);
            logoView = itemView.findViewById(R.id.ivLogo);
        }
    }

    /**
     * Callback that receives the tapped row's position and its account.
     */
    public interface OnItemClickListener<T> {
        /**
         * 列表项点击回调
         *
         * @param position 列表项索引
         */
        void onItemClick(int position, ChatUserForFriendAcc t);
    }
}
