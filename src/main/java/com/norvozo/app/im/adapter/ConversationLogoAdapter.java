/*
 * Shows each conversation in the supplied list as a single 30dp avatar, with no text and no click
 * handling. Data comes in through setAllData. The avatar is the conversation's face URL. Without
 * one, group conversations (empty user ID) fall back to a local group avatar and one-to-one
 * conversations to a default avatar derived from the user ID.
 */
package com.norvozo.app.im.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.util_base_module.utils.StringUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.util.ImageUtil;
import com.tool.common.fresco.util.LoadPicUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 会话 Logo Adapter
 * </pre>
 */
public class ConversationLogoAdapter extends RecyclerView.Adapter<ConversationLogoAdapter.ViewHolder> {
    /**
     * Holds the caller's list by reference, so clear() empties that list in place and then
     * rebinds.
     */
    private List<V2TIMConversation> allList = null;
    private List<V2TIMConversation> selectedList = null;

    public ConversationLogoAdapter() {
    }

    public void clear() {
        if (allList != null) {
            allList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list passed to setAllData, or null if none has been set.
     */
    public List<V2TIMConversation> getAllList() {
        return allList;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero avatars.
        if (allList != null && allList.size() > 0) {
            return allList.size();
        }
        return 0;
    }

    /**
     * 获取选中列表
     *
     * @return checked list
     */
    public List<V2TIMConversation> getSelectedList() {
        return selectedList;
    }

    public void setAllData(List<V2TIMConversation> conversations) {
        this.allList = conversations;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationLogoAdapter.ViewHolder holder, final int position) {
        if (holder != null) {
            final V2TIMConversation conversation = allList.get(position);
            // An empty user ID marks a group conversation, whose fallback avatar is looked up by
            // group ID.
            if (TextUtils.isEmpty(conversation.getUserID())) {
                String headImageUrl = conversation.getFaceUrl();
                if (TextUtils.isEmpty(headImageUrl)) {
                    headImageUrl = ImageUtil.getLocalGroupAvatar(conversation.getGroupID());
                }
                // The avatar is loaded at 30x30 dp with the default user icon as placeholder,
                // smaller than the 40dp avatars in the conversation rows.
                LoadPicUtils.Companion.loadPortraitWithDp(holder.logoView, headImageUrl,30,30,R.drawable.core_default_user_icon);

            } else {
                String headImageUrl = conversation.getFaceUrl();
                if (TextUtils.isEmpty(headImageUrl)) {
                    // A one-to-one conversation without a face URL gets a default avatar derived
                    // from its user ID.
                    headImageUrl = StringUtil.getDefAvatar(conversation.getUserID());
                }
                LoadPicUtils.Companion.loadPortraitWithDp(holder.logoView, headImageUrl,30,30,R.drawable.core_default_user_icon);

            }
        }
    }

    @NonNull
    @Override
    public ConversationLogoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.share_conversation_logo_item, null, false);
        return new ConversationLogoAdapter.ViewHolder(view);
    }

    /**
     * Caches the single avatar view found once at inflate time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public static int viewCount = 0;
        SimpleDraweeView logoView;

        public ViewHolder(View itemView) {
            super(itemView);
            logoView = (SimpleDraweeView) itemView.findViewById(R.id.ivLogo);
        }
    }
}
