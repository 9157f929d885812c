/*
 * Shows a list of IM conversations with a selection kept in selectedConversations, separate from
 * the adapter's data. Each selection method changes that list and then calls notifyDataSetChanged,
 * so every row is rebound through convert into RankHolder.setData. A conversation counts as
 * selected when the selection list contains it, by V2TIMConversation equality.
 */
package com.norvozo.app.im.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.ImConversationItemBinding
import com.norvozo.util_base_module.utils.StringUtil
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.util.ImageUtil
import com.tencent.qcloud.tuicore.util.UserSignatureUtil
import com.tool.common.fresco.util.LoadPicUtils

/**
  * @Description    选择会话/选择分组
  */
class SelectConversationAndGroupAdapter(data: MutableList<V2TIMConversation>?) :
    BaseQuickAdapter<V2TIMConversation, BaseViewHolder>(-1, data) {

    /**
     * Only shows or hides each row's check icon; the selection methods work the same either way.
     */
    private var multiple = false

    /**
     * setSelectedData swaps in a new list, while setAllSelected hands this very instance to its
     * caller.
     */
    private var selectedConversations = ArrayList<V2TIMConversation>()

    /**
     * Builds each holder from the view binding, so the -1 layout id given to the super constructor
     * is not inflated here.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return RankHolder(
            ImConversationItemBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    /**
     * Drops each given conversation from the selection only if it is also in the adapter's data;
     * null or empty input just rebinds all rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeData(it: List<V2TIMConversation>?) {
        if (!it.isNullOrEmpty()) {
            for (conversation in it) {
                if (data.contains(conversation)) {
                    selectedConversations.remove(conversation)
                }
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedData(it: List<V2TIMConversation>?) {
        // A fresh list, so earlier selections are discarded; given entries absent from data are
        // skipped, e.g. three given with one missing leaves two selected.
        selectedConversations = arrayListOf()
        if (!it.isNullOrEmpty()) {
            for (conversation in it) {
                if (data.contains(conversation)) {
                    selectedConversations.add(conversation)
                }
            }
        }
        notifyDataSetChanged()
    }
    /**
     * Copies the selection before clearing it, so the caller gets what was selected; an empty
     * selection returns an empty list.
     */
    fun clearSelected(): List<V2TIMConversation> {
        val list = mutableListOf<V2TIMConversation>()
        if (selectedConversations.isNotEmpty()) {
            for (v2TIMConversation in selectedConversations) {
                list.add(v2TIMConversation)
            }
        }
        selectedConversations.clear()
        notifyDataSetChanged()
        return list
    }

    /**
     * Selects every conversation in data and returns the internal selection list itself, not a
     * copy.
     */
    fun setAllSelected():List<V2TIMConversation>{
        selectedConversations.clear()
        selectedConversations.addAll(data)
        notifyDataSetChanged()
        return selectedConversations
    }

    /**
     * Toggles one conversation: returns true when it was just added, false when it was removed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemClick(item: V2TIMConversation):Boolean {
        var isSelected = false
        if (selectedConversations.contains(item)) {
            selectedConversations.remove(item)
        } else {
            selectedConversations.add(item)
            isSelected = true
        }
        notifyDataSetChanged()
        return isSelected
    }

    fun checkItemIsSelected(item: V2TIMConversation):Boolean {
       return selectedConversations.contains(item)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMultiple(multiple: Boolean) {
        this.multiple = multiple
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: V2TIMConversation) {
        if (holder is RankHolder) {
            holder.setData(item, multiple, selectedConversations)
        }
    }

    class RankHolder(val binding: ImConversationItemBinding) : BaseViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun setData(
            item: V2TIMConversation,
            multiple: Boolean,
            selectedList: List<V2TIMConversation>
        ) {
            // Rows are recycled, so each view changed in one branch below is also set in the
            // other.
            val showName = item.showName
            binding.tvName.text = showName
            binding.ivMultiple.visibility = if (multiple) View.VISIBLE else View.GONE
            // The icon image is set even while hidden, so turning multiple on shows the right
            // state at once.
            if (selectedList.isNotEmpty() && selectedList.contains(item)) {
                binding.ivMultiple.setImageResource(R.drawable.job_card_selected)
            } else {
                binding.ivMultiple.setImageResource(R.drawable.job_card_select_normal)
            }
            // An empty userID marks a group conversation: no signature or level, and a missing
            // faceUrl falls back to ImageUtil's local avatar for the groupID.
            if (TextUtils.isEmpty(item.userID)) {
                // 群头像
                binding.ivBoleLevel.visibility = View.GONE
                binding.tvSignature.visibility = View.GONE
                var avatar = item.faceUrl
                if (avatar.isNullOrEmpty()) {
                    avatar = ImageUtil.getLocalGroupAvatar(item.groupID)
                }
                LoadPicUtils.loadPortraitWithDp(
                    binding.ivLogo,
                    avatar,
                    40f,
                    40f,
                    R.drawable.core_default_user_icon
                )
            } else {
                // Clears the previous row's signature and hides the level before bindSignature is
                // handed these views with this userID.
                binding.tvSignature.visibility = View.VISIBLE
                binding.tvSignature.text = ""
                binding.ivBoleLevel.visibility = View.GONE
                UserSignatureUtil.bindSignature(
                    binding.tvName,
                    binding.tvSignature,
                    binding.ivBoleLevel,
                    showName,
                    item.userID
                )
                // A user without a faceUrl gets StringUtil.getDefAvatar for their userID.
                LoadPicUtils.loadPortraitWithDp(
                    binding.ivLogo,
                    if (item.faceUrl.isNullOrEmpty()) StringUtil.getDefAvatar(item.userID) else item.faceUrl,
                    40f,
                    40f,
                    R.drawable.core_default_user_icon
                )
            }
        }
    }
}
