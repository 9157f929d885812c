/*
 * Holds and displays the conversations a user has picked, as 40dp avatars, and lets the caller
 * add, remove or toggle entries. selectedData and removeData merge a whole list by equals, while
 * setData toggles one conversation by user or group ID; each change rebinds. A tap is forwarded to
 * a ConversationAdapter.OnItemClickListener with the row's position and conversation. The items
 * list starts null and is created on demand by getAllList and by the add, remove and toggle
 * methods.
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
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.util.ImageUtil;
import com.tool.common.fresco.util.LoadPicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 会话 已经选中人员 Adapter
 * </pre>
 */
public class ConversationSelectedAdapter extends RecyclerView.Adapter<ConversationSelectedAdapter.ViewHolder> {
    /**
     * Null until set or created on demand; setAllData stores the caller's list by reference.
     */
    private List<V2TIMConversation> items = null;

    public ConversationSelectedAdapter() {
    }

    /**
     * Takes ConversationAdapter's listener type, so one implementation can be registered with both
     * adapters.
     */
    public void OnItemClickListener(ConversationAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    ConversationAdapter.OnItemClickListener itemClickListener;

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Never returns null: on the first call an empty list is created and kept, so callers can add
     * to it directly.
     */
    public List<V2TIMConversation> getAllList() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }

        return 0;
    }

    /**
     * Removes each given conversation that the current list contains by equals. Null or empty
     * input changes nothing and triggers no rebind.
     */
    public void removeData(List<V2TIMConversation> data) {
        // An existing empty list is replaced too, so a list passed earlier to setAllData stops
        // being shared once it is empty.
        if (items == null || items.size() <= 0) {
            items = new ArrayList<>();
        }
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                V2TIMConversation conversation = data.get(i);
                if (items.contains(conversation)) {
                    items.remove(conversation);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends each conversation not already present by equals and keeps the existing order, e.g.
     * current [A, B] plus [B, C] gives [A, B, C]. Null or empty input changes nothing and triggers
     * no rebind.
     */
    public void selectedData(List<V2TIMConversation> data) {
        if (items == null || items.size() <= 0) {
            items = new ArrayList<>();
        }
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                V2TIMConversation conversation = data.get(i);
                if (!items.contains(conversation)) {
                    items.add(conversation);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setAllData(List<V2TIMConversation> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Toggles by ID the same way ConversationAdapter.selectedItem does. A stored entry with the
     * same user ID is removed, or one with the same group ID when the stored entry has no user ID.
     * Otherwise the passed object is appended.
     */
    public void setData(V2TIMConversation conversation) {
        if (items == null) {
            items = new ArrayList<>();
        }
        V2TIMConversation exit = null;
        for (V2TIMConversation c : items) {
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
        // The entry found by ID is removed; otherwise the passed object is added.
        if (exit != null) {
            items.remove(exit);
        } else {
            items.add(conversation);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationSelectedAdapter.ViewHolder holder, final int position) {
        if (holder != null) {
            final V2TIMConversation conversation = items.get(position);
            // An empty user ID marks a group conversation; without a face URL it falls back to a
            // local avatar looked up by group ID.
            if (TextUtils.isEmpty(conversation.getUserID())) {
                String headImageUrl = conversation.getFaceUrl();
                if (TextUtils.isEmpty(headImageUrl)) {
                    headImageUrl = ImageUtil.getLocalGroupAvatar(conversation.getGroupID());
                }
                LoadPicUtils.Companion.loadPortraitWithDp(holder.logoView, headImageUrl,40,40,R.drawable.core_default_user_icon);

            } else {
                String headImageUrl = conversation.getFaceUrl();
                if (TextUtils.isEmpty(headImageUrl)) {
                    // A one-to-one conversation without a face URL gets a default avatar derived
                    // from its user ID.
                    headImageUrl = StringUtil.getDefAvatar(conversation.getUserID());
                }
                LoadPicUtils.Companion.loadPortraitWithDp(holder.logoView, headImageUrl,40,40,R.drawable.core_default_user_icon);

            }


            // The tap only reports the position and conversation captured at bind time; removing
            // the entry is left to the listener.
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
    public ConversationSelectedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_conversation_selected_item, null, false);
        return new ConversationSelectedAdapter.ViewHolder(view);
    }

    /**
     * Caches the avatar and the clickable container found once at inflate time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public static int viewCount = 0;
        SimpleDraweeView logoView;
        LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            logoView = (SimpleDraweeView) itemView.findViewById(R.id.ivLogo);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.llItem);
        }
    }

    public interface OnItemClickListener<T> {
        /**
         * 列表项点击回调
         *
         * @param position 列表项索引
         */
        void onItemClick(int position, V2TIMConversation t);
    }
}
