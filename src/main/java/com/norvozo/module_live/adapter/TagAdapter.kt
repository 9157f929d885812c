/*
 * Shows a list of plain strings as tags, building each row from a view binding instead of the
 * unused layout id -1 and writing the string into its text view.
 */
package com.norvozo.module_live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_live.databinding.CreateLiveListItemTagsItemBinding

class TagAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(-1, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return TagItemHolder(
            CreateLiveListItemTagsItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    /**
     * The cast holds because onCreateDefViewHolder only ever creates TagItemHolder.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder as TagItemHolder).setData(item)
    }

    class TagItemHolder(private val binding: CreateLiveListItemTagsItemBinding) : BaseViewHolder(binding.root) {

        fun setData(item: String) {
            binding.tvContent.text = item
        }
    }
}
