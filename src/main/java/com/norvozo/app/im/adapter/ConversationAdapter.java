/*
 * Shows a list of IM conversations as rows with a name and an avatar. One-to-one rows also get a
 * signature and a level badge, and the adapter can switch into a multi-select mode that shows a
 * check icon on each row. The caller supplies data through setAllData and receives row taps
 * through the item-click listener. A tap does not change the selection on its own, so the caller
 * toggles an entry by passing the conversation to selectedItem. The selection lives in
 * selectedList, which starts null, is built on the first toggle, and goes back to null when the
 * mode changes or clearSelected runs.
 */
package com.norvozo.app.im.adapter;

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
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.util.ImageUtil;
import com.tencent.qcloud.tuicore.util.UserSignatureUtil;
import com.tool.common.fresco.util.LoadPicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 会话 Adapter
 * </pre>
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {

    /**
     * The adapter holds the caller's list by reference, so clear() empties that same list object
     * in place.
     */
    private List<V2TIMConversation> conversations;
    /**
     * Null means nothing is selected; onBindViewHolder treats null the same as an empty list and
     * shows every row unchecked.
     */
    private List<V2TIMConversation> selectedList = null;

    /**
     * Only decides whether the check icon is visible; the checked or unchecked image is still set
     * in both modes.
     */
    private boolean multiple = false;

    public ConversationAdapter(boolean multiple) {
        this.multiple = multiple;
    }

    /**
     * Stores the callback that each bound row's click handler forwards its position and
     * conversation to.
     */
    public void OnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    OnItemClickListener itemClickListener;

    /**
     * Switching mode also drops the current selection, so every row is unchecked when the new mode
     * starts.
     */
    public void changeMultiple(boolean multiple) {
        this.multiple=multiple;
        selectedList = null;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when no data has been set; otherwise it empties the caller's list and rebinds.
     */
    public void clear() {
        if (conversations != null) {
            conversations.clear();
            notifyDataSetChanged();
        }
    }

    public void clearSelected() {
        selectedList = null;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it show on the next rebind.
     */
    public List<V2TIMConversation> getData() {
        return conversations;
    }


    /**
     * Returns null when no data is set or the position is at or past the end, e.g. position 5 on a
     * 5-item list.
     */
    public V2TIMConversation getItem(int position) {
        if (conversations != null && conversations.size() > position) {
            return conversations.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        if (conversations != null && conversations.size() > 0) {
            return conversations.size();
        }

        return 0;
    }

    /**
     * 是否为多选模式
     *
     * @return multiple mode
     */
    public boolean getMultiple() {
        return multiple;
    }

    /**
     * 获取选中列表
     *
     * @return checked list
     */
    public List<V2TIMConversation> getSelectedList() {
        // May be null until the first toggle or a call to setAllSelected or setSelectedList.
        return selectedList;
    }

    /**
     * Toggles selection by ID, not by object. If an entry with user ID "u1" is already selected,
     * passing any conversation with user ID "u1" removes that stored entry. Otherwise the passed
     * object is appended.
     */
    public void selectedItem(V2TIMConversation conversation) {
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        V2TIMConversation exit = null;
        for (V2TIMConversation c : selectedList) {
            // An empty user ID on the stored entry marks a group conversation, so the match falls
            // back to the group ID.
            if (TextUtils.isEmpty(c.getUserID())) {
                if (c.getGroupID().equals(conversation.getGroupID())) {
                    exit = c;
                    break;
                }
            } else {
                if (c.getUserID().equals(conversation.getUserID())) {
                    exit = c;
                    break;
                }
            }
        }
        // The entry found by ID is the one removed; otherwise the passed object is added.
        if (exit != null) {
            selectedList.remove(exit);
        } else {
            selectedList.add(conversation);
        }
        notifyDataSetChanged();
    }

    public void setAllData(List<V2TIMConversation> conversations) {
        this.conversations = conversations;
        notifyDataSetChanged();
    }
    /**
     * Replaces the selection with the caller's list and rebinds; later toggles then modify that
     * same list.
     */
    public void setAllSelected(List<V2TIMConversation> selected) {
        this.selectedList = selected;
        notifyDataSetChanged();
    }

    /**
     * Unlike setAllSelected, this does not request a rebind, so rows already shown keep their old
     * check icons until the next refresh.
     */
    public void setSelectedList(List<V2TIMConversation> selectedList) {
        this.selectedList = selectedList;
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationAdapter.ViewHolder holder, final int position) {
        if (holder != null) {
            final V2TIMConversation conversation = conversations.get(position);
            String name = conversation.getShowName();

            holder.nameView.setText(name);
            if (multiple) {
                holder.multipleView.setVisibility(View.VISIBLE);
            } else {
                holder.multipleView.setVisibility(View.GONE);
            }
            // The checked state is decided with contains, which uses equals on the conversation
            // objects, while selectedItem matches by ID.
            if (selectedList != null && selectedList.contains(conversation)) {
                holder.multipleView.setImageResource(R.drawable.job_card_selected);
            } else {
                holder.multipleView.setImageResource(R.drawable.job_card_select_normal);
            }



            // Group rows hide the signature and badge. When there is no face URL, they use a local
            // avatar derived from the group ID.
            if (TextUtils.isEmpty(conversation.getUserID())) {
                holder.levelView.setVisibility(View.GONE);
                holder.signatureView.setVisibility(View.GONE);
                String headImageUrl = conversation.getFaceUrl();
                if (TextUtils.isEmpty(headImageUrl)) {
                    headImageUrl = ImageUtil.getLocalGroupAvatar(conversation.getGroupID());
                }
                LoadPicUtils.Companion.loadPortraitWithDp(holder.logoView, headImageUrl,40,40,R.drawable.core_default_user_icon);

            } else {
                // The signature is blanked and the badge hidden first, so a recycled row starts
                // empty. bindSignature then gets the name, signature and badge views together with
                // the user ID.
                holder.signatureView.setVisibility(View.VISIBLE);
                holder.signatureView.setText("");
                holder.levelView.setVisibility(View.GONE);
                UserSignatureUtil.bindSignature(holder.nameView, holder.signatureView, holder.levelView, name, conversation.getUserID());

                String headImageUrl = conversation.getFaceUrl();
                if (TextUtils.isEmpty(headImageUrl)) {
                    // When there is no face URL, a default avatar derived from the user ID is
                    // used.
                    headImageUrl = StringUtil.getDefAvatar(conversation.getUserID());
                }
                LoadPicUtils.Companion.loadPortraitWithDp(holder.logoView, headImageUrl,40,40,R.drawable.core_default_user_icon);

            }
            // The handler captures the position and conversation as they were at bind time.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position, conversation);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_conversation_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's subviews once, when the row is inflated, and reuses them on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public static int viewCount = 0;
        TextView nameView;
        ImageView levelView;
        TextView signatureView;
        SimpleDraweeView logoView;
        LinearLayout itemLayout;
        ImageView multipleView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView=(TextView) itemView.findViewById(R.id.tvName);
            levelView=(ImageView) itemView.findViewById(R.id.iv_bole_level);
            signatureView=(TextView) itemView.findViewById(R.id.tvSignature);
            logoView = (SimpleDraweeView) itemView.findViewById(R.id.ivLogo);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.llItem);
            multipleView=(ImageView) itemView.findViewById(R.id.ivMultiple);
        }
    }

    /**
     * Callback that receives the tapped row's position and its conversation.
     */
    public interface OnItemClickListener<T> {
        /**
         * 列表项点击回调
         *
         * @param position 列表项索引
         */
        void onItemClick(int position, V2TIMConversation t);
    }
}
