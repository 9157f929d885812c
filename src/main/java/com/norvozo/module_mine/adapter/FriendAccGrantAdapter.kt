/*
 * Lists the friend accounts the user has opened, where each FriendAccount's own type field picks
 * the kind of row. Rows of TYPE_ADD get the add-button layout, while every other type,
 * TYPE_EMPTY_TIP included, gets the normal account layout. Binding always goes through
 * BaseItemHolder.setData, which does nothing for the add row.
 */
package com.norvozo.module_mine.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.databinding.FriendAccGrantListAddItemBinding
import com.norvozo.module_mine.databinding.FriendAccGrantListItemBinding
import com.tool.common.entity.FriendAccount

open class FriendAccGrantAdapter(data: List<FriendAccount>?) : BaseQuickAdapter<FriendAccount, BaseViewHolder>(
    -1,
    data as MutableList<FriendAccount>?
) {

    companion object {
        /**
         * 正常账号item
         */
        const val TYPE_NORMAL = 1

        /**
         * 添加item按钮
         */
        const val TYPE_ADD = 2

        /**
         * 账号为空提示item
         */
        const val TYPE_EMPTY_TIP = 3
    }

    /**
     * Returns the item's type unchanged, so the data list alone decides how many add and account
     * rows appear and in what order.
     */
    override fun getDefItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = if (viewType == TYPE_ADD) {
            AddItemHolder(
                FriendAccGrantListAddItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        } else {
            NormalItemHolder(
                FriendAccGrantListItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
        return holder
    }

    /**
     * Both holder classes extend BaseItemHolder, so the cast holds for every row this adapter
     * creates.
     */
    override fun convert(holder: BaseViewHolder, item: FriendAccount) {
        (holder as BaseItemHolder).setData(item)
    }

    open class BaseItemHolder(view: View) : BaseViewHolder(view) {
        open fun setData(item: FriendAccount) {
            //nothing
        }
    }

    class NormalItemHolder(private val binding: FriendAccGrantListItemBinding) :
        BaseItemHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        override fun setData(item: FriendAccount) {
            // The name and time are wrapped in fixed text; for example, nick_name A and
            // create_time T give "我为A开通的" and "T开通".
            binding.tvRelation.text = item.friend_type_cn
            binding.tvName.text = "我为${item.nick_name}开通的"
            binding.tvTime.text = "${item.create_time}开通"
        }
    }

    class AddItemHolder(
        binding: FriendAccGrantListAddItemBinding
    ) : BaseItemHolder(binding.root)


}
