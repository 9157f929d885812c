/*
 * Shows the currently chosen group members as a row of avatars. setAllData or setData fill
 * selectedItems, setData toggling one member in or out. Tapping an avatar passes its position and
 * member to the listener, which has to be set before rows are tapped. getAllList hands out the
 * adapter's own list.
 */
package com.norvozo.app.im.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.util_base_module.utils.StringUtil;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tool.common.fresco.util.LoadPicUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberSelectedAdapter extends RecyclerView.Adapter<GroupMemberSelectedAdapter.ViewHolder> {

    /**
     * Null until setAllData or setData runs; after setAllData it is the caller's list, so clear
     * empties that list too.
     */
    private List<GroupMemberInfo> selectedItems = null;

    public void OnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    OnItemClickListener itemClickListener;


    public void clear() {
        if (selectedItems != null) {
            selectedItems.clear();
            notifyDataSetChanged();
        }
    }

    public List<GroupMemberInfo> getAllList() {

        return selectedItems;
    }

    @Override
    public int getItemCount() {
        if (selectedItems != null && selectedItems.size() > 0) {
            return selectedItems.size();
        }
        return 0;
    }

    public void setAllData(List<GroupMemberInfo> list) {
        this.selectedItems = list;
        notifyDataSetChanged();
    }

    /**
     * The remove call inside the condition takes the member out when present. Otherwise the member
     * is appended, and the list is created first if needed. Example: [a, b] with setData(b) gives
     * [a], then setData(c) gives [a, c].
     */
    public void setData(GroupMemberInfo item) {

        if (selectedItems != null && selectedItems.size() > 0 && selectedItems.remove(item)) {
            selectedItems.remove(item);
        } else {
            if(selectedItems == null ){
                selectedItems = new ArrayList<>();
            }
            selectedItems.add(item);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull GroupMemberSelectedAdapter.ViewHolder viewHolder, int i) {
        if (viewHolder != null) {
            // When the member has no icon URL, a default avatar derived from the account is
            // loaded.
            final GroupMemberInfo groupMemberInfo = selectedItems.get(i);
            LoadPicUtils.Companion.loadPortraitWithDp(viewHolder.avatarView,
                    TextUtils.isEmpty(groupMemberInfo.getIconUrl()) ? StringUtil.getDefAvatar(groupMemberInfo.getAccount() ): groupMemberInfo.getIconUrl(),   // 用户ID或者头像
                    40f,
                    40f,
                    R.drawable.core_default_user_icon);
            // The tap reports the position captured at bind time.
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(i, groupMemberInfo);
                }
            });
        }

    }

    @NonNull
    @Override
    public GroupMemberSelectedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_group_member_selected_item, viewGroup, false);
        return new GroupMemberSelectedAdapter.ViewHolder(convertView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public static int instanceCount = 0;
        SimpleDraweeView avatarView;
        LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.ivLogo);
            itemLayout = itemView.findViewById(R.id.llItem);
        }

    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, GroupMemberInfo item);
    }
}
