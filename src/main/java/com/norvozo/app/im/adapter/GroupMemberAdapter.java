/*
 * Shows group members in a RecyclerView list under index headers, with role tags, display names,
 * signatures, avatars and an optional multi-select mode. setAllData installs the list and rebuilds
 * a map from each index key to the first position that carries it, so getIndexToPosition can jump
 * to a key's section. onBindViewHolder also writes that map for every header it shows. Selection
 * lives in selectedItems: selectedItem toggles entries, and changeMultiple, removeList and
 * clearSelected drop the selection. Row taps go to the listener set through OnItemClickListener,
 * which has to be set before any row is tapped.
 */
package com.norvozo.app.im.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.util_base_module.utils.StringUtil;
import com.tencent.qcloud.tuicore.util.UserSignatureUtil;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;
import com.tool.common.fresco.util.LoadPicUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.ViewHolder> {

    /**
     * Holds the very list passed to setAllData, so clear and removeList also change the caller's
     * list.
     */
    private List<GroupMemberInfo> items;
    /**
     * Null means nothing is selected; selectedItem creates it on first use.
     */
    private List<GroupMemberInfo> selectedItems = null;

    public void OnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    OnItemClickListener itemClickListener;

    boolean multipleMode = false;

    /**
     * Maps an index key to the adapter position of its first row; a key that is not here yields -1
     * from getIndexToPosition.
     */
    private Map<String, Integer> indexPositions = new HashMap<>();

    /**
     * Walks items in order and keeps only the first position per key: keys A, A, B map A to 0 and
     * B to 2. Each key is expected to form one run, as the header logic also needs.
     */
    private void rebuildIndex() {
        indexPositions.clear();
        if (items != null && items.size() > 0) {
            int i = 0;
            for (GroupMemberInfo item : items) {
                if (!indexPositions.containsKey(item.getIndex())) {
                    indexPositions.put(item.getIndex(), i);
                }
                i++;
            }
        }
    }

    /**
     * Switching mode drops any selection, so every row redraws with an unticked icon.
     */
    public void changeMultiple(boolean mode) {
        multipleMode = mode;
        selectedItems = null;
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place and resets the index map; does nothing when no list has
     * been set.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            rebuildIndex();
            notifyDataSetChanged();
        }
    }

    public void clearSelected() {
        selectedItems = null;
    }

    /**
     * Returns -1 for a key that never appeared, for example a letter with no members.
     */
    public int getIndexToPosition(String key) {
        return indexPositions.containsKey(key) ? indexPositions.get(key) : -1;
    }

    /**
     * Returns null when no list is set or pos is at or past the end.
     */
    public GroupMemberInfo getItem(int pos) {
        if (items != null && items.size() > pos) {
            return items.get(pos);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    public boolean getMultiple() {
        return multipleMode;
    }

    /**
     * May return null when nothing has been selected since the last reset; the list is the
     * adapter's own, so later toggles show through it.
     */
    public List<GroupMemberInfo> getSelectedList() {

        return selectedItems;
    }

    /**
     * Removes rows by equals, then rebuilds the index because later rows shift up, and clears the
     * selection. setAllData must have run first, since items is used without a null check.
     */
    public void removeList(List<GroupMemberInfo> myList) {
        if (myList != null && myList.size() > 0) {
            items.removeAll(myList);
            rebuildIndex();
            selectedItems = null;
            notifyDataSetChanged();
        }

    }

    /**
     * A member already in the selection is removed, otherwise added; every row redraws to refresh
     * its check icon.
     */
    public void selectedItem(GroupMemberInfo item) {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }

        notifyDataSetChanged();
    }

    public void setAllData(List<GroupMemberInfo> list) {
        this.items = list;
        rebuildIndex();
        notifyDataSetChanged();
    }

    /**
     * A header shows when the row is first or its key differs from the previous row's key: keys A,
     * A, B show headers at rows 0 and 2.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        if (viewHolder != null) {
                viewHolder.titleView.setText(items.get(i).getIndex());
                if (i == 0) {
                    viewHolder.titleView.setVisibility(View.VISIBLE);
                } else if (items.get(i).getIndex().equals(items.get(i - 1).getIndex())) {
                    viewHolder.titleView.setVisibility(View.GONE);
                } else {
                    viewHolder.titleView.setVisibility(View.VISIBLE);
                }
            // Each visible header also rewrites the index map, so a key maps to the position of
            // its most recently bound header row.
            if (viewHolder.titleView.getVisibility() == View.VISIBLE) {
                indexPositions.put(items.get(i).getIndex(), i);
            }

            GroupMemberInfo groupMemberInfo = items.get(i);

            // Member types 400 and 300 each get a tag with their own text, color and background
            // drawable. Any other type hides the tag, which keeps a reused holder from showing an
            // old tag.
            if (400 == groupMemberInfo.getMemberType()) {
                viewHolder.tagView.setVisibility(View.VISIBLE);
                viewHolder.tagView.setText("群主");

                viewHolder.tagView.setTextColor(Color.parseColor("#EC6E65"));
                viewHolder.tagView.setBackgroundResource(R.drawable.group_owner_tag_bg);
            } else if (300 == groupMemberInfo.getMemberType()) {
                viewHolder.tagView.setVisibility(View.VISIBLE);
                viewHolder.tagView.setText("管理员");

                viewHolder.tagView.setTextColor(Color.parseColor("#CC9A60"));
                viewHolder.tagView.setBackgroundResource(R.drawable.group_manager_tag_bg);
            } else {
                viewHolder.tagView.setVisibility(View.GONE);
            }


            // The name falls back from the group name card to the nickname to the account, taking
            // the first that is non-empty.
            String nickName = "";
            if (!TextUtils.isEmpty(groupMemberInfo.getNameCard())) {
                nickName = groupMemberInfo.getNameCard();
            } else {
                if (TextUtils.isEmpty(groupMemberInfo.getNickName())) {
                    nickName = groupMemberInfo.getAccount();
                } else {
                    nickName = groupMemberInfo.getNickName();
                }
            }
            viewHolder.nameView.setText(nickName);

            // In multi-select mode types 400 and 300 get an INVISIBLE icon instead of GONE, so
            // their rows keep the same layout with no icon shown.
            if(multipleMode){


                if( (400 != groupMemberInfo.getMemberType()) && (300 != groupMemberInfo.getMemberType())){
                    viewHolder.multipleIcon.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.multipleIcon.setVisibility(View.INVISIBLE);
                }

            }else{
                viewHolder.multipleIcon.setVisibility(View.GONE);
            }

            // The icon image is set even when the icon is hidden, so a recycled holder never keeps
            // a stale ticked image.
            if(selectedItems !=null && selectedItems.contains(groupMemberInfo)){
                viewHolder.multipleIcon.setImageResource(R.drawable.job_card_selected);
            }else{
                viewHolder.multipleIcon.setImageResource(R.drawable.job_card_select_normal);
            }

            // Signature text and level icon are reset before bindSignature fills them, so a reused
            // holder does not show the previous member's values.
            viewHolder.signatureView.setVisibility(View.VISIBLE);
            viewHolder.signatureView.setText("");
            viewHolder.levelIcon.setVisibility(View.GONE);
            // 个性签名
            UserSignatureUtil.bindSignature(viewHolder.nameView, viewHolder.signatureView, viewHolder.levelIcon, nickName, groupMemberInfo.getAccount());


            // When the member has no icon URL, a default avatar derived from the account is
            // loaded.
            LoadPicUtils.Companion.loadPortraitWithDp(viewHolder.avatarView,
                    TextUtils.isEmpty(groupMemberInfo.getIconUrl()) ? StringUtil.getDefAvatar(groupMemberInfo.getAccount()) : groupMemberInfo.getIconUrl(),
                    40f,
                    40f,
                    R.drawable.core_default_user_icon);

            // The click reports the position captured at bind time, together with the member.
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_group_member_item, viewGroup, false);
        return new ViewHolder(convertView);
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public static int instanceCount = 0;
        SimpleDraweeView avatarView;
        LinearLayout itemLayout;

        ImageView multipleIcon;

        TextView titleView;
        ImageView levelIcon;
        TextView tagView;

        TextView nameView;
        TextView signatureView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            levelIcon = itemView.findViewById(R.id.iv_bole_level);
            tagView = itemView.findViewById(R.id.tvTag);
            nameView = itemView.findViewById(R.id.tvName);
            signatureView = itemView.findViewById(R.id.tvSignature);
            avatarView = itemView.findViewById(R.id.ivLogo);
            itemLayout = itemView.findViewById(R.id.llItem);
            multipleIcon = itemView.findViewById(R.id.ivMultiple);
        }

    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, GroupMemberInfo item);
    }

}
