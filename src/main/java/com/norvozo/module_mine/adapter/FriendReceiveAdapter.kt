/*
 * Keeps the parent adapter's data handling for received friend accounts and changes only the rows:
 * onCreateDefViewHolder picks a holder by view type, and each holder's setData fills its own
 * binding.
 */
package com.norvozo.module_mine.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.databinding.FriendAccReceiveListAddItemBinding
import com.norvozo.module_mine.databinding.FriendAccReceiveListEmptyItemBinding
import com.norvozo.module_mine.databinding.FriendAccReceiveListItemBinding
import com.tool.common.entity.FriendAccount

class FriendReceiveAdapter(data: MutableList<FriendAccount>?) :
    FriendAccGrantAdapter(data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // View type 2 inflates the add layout and 3 the empty layout; every other value falls to
        // the normal row.
        return when (viewType) {
            2 -> {
                ReceiveAddItemHolder(
                    FriendAccReceiveListAddItemBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }

            3 -> {
                ReceiveEmptyItemHolder(
                    FriendAccReceiveListEmptyItemBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }

            else -> {
                ReceiveNormalItemHolder(
                    FriendAccReceiveListItemBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }
        }
    }

    /**
     * Neither this holder nor the empty holder overrides setData, so both keep the inherited
     * binding behaviour and do not store their binding.
     */
    class ReceiveAddItemHolder(binding: FriendAccReceiveListAddItemBinding) :
        BaseItemHolder(binding.root)

    class ReceiveEmptyItemHolder(binding: FriendAccReceiveListEmptyItemBinding) :
        BaseItemHolder(binding.root)

    class ReceiveNormalItemHolder(private val binding: FriendAccReceiveListItemBinding) :
        BaseItemHolder(binding.root) {

        /**
         * The lint warning is suppressed because the name and time lines join item text with fixed
         * suffixes.
         */
        @SuppressLint("SetTextI18n")
        override fun setData(item: FriendAccount) {
            binding.tvRelation.text = item.friend_type_cn
            binding.tvName.text = item.nick_name + "为我开通的"
            binding.tvTime.text = item.create_time + "开通"
        }
    }
}
