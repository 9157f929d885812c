/*
 * Lists friend-account permission switches, each built from one FAConfigItem whose note holds JSON
 * text for its title and description. grantIsSelf chooses between the granter's and the receiver's
 * wording. It is read at bind time, so it must be set before rows bind or be followed by a
 * refresh. Toggling a switch writes straight back into the item, so the adapter's data always
 * holds the current choices.
 */
package com.norvozo.module_mine.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.databinding.FriendAccPermissonListItemBinding
import com.tool.common.entity.FAConfigItem
import com.tool.common.entity.ProguardKeep
import com.tool.common.util.GsonUtils

class FriendAccPermissionAdapter(data: List<FAConfigItem>?) :
    BaseQuickAdapter<FAConfigItem, BaseViewHolder>(
        -1,
        data as MutableList<FAConfigItem>?
    ) {

    //是否为授权人
    var grantIsSelf = true

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(
            FriendAccPermissonListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun convert(holder: BaseViewHolder, item: FAConfigItem) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(
        private val binding: FriendAccPermissonListItemBinding
    ) : BaseViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun setData(item: FAConfigItem) {
            // The note is parsed on every bind, and a null result leaves both text views as they
            // were.
            val config = GsonUtils.fromJson(item.note, TextConfig::class.java)
            config?.let {
                binding.tvTitle.text =
                    if (grantIsSelf) it.open_title else it.receive_title
                binding.tvDes.text =
                    if (grantIsSelf) it.open_desc else it.receive_desc
            }
            // The old listener is cleared and the checked state is set before the new listener is
            // attached. Otherwise the recycled holder's old listener would write this state into the previous item.
            binding.switchBtn.setOnCheckedChangeListener(null)
            // A null default_checked shows the switch as off, and a null allow_edit below disables
            // it.
            binding.switchBtn.isChecked = item.default_checked == true
            binding.switchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckedChange(item, buttonView, isChecked)
            }
            binding.switchBtn.isEnabled = item.allow_edit == true
        }

        /**
         * 切换开关
         */
        private fun onCheckedChange(item: FAConfigItem, buttonView: CompoundButton, isChecked: Boolean) {
            // Only this item's flag changes; nothing is redrawn and no other item is touched.
            item.default_checked = isChecked
        }
    }

    /**
     * Gson parses the note JSON into this class, and its four fields are the keys read in setData.
     */
    class TextConfig : ProguardKeep {
        //赋权者文字描述
        var open_title: String? = null
        var open_desc: String? = null

        //被授权者文字描述
        var receive_title: String? = null
        var receive_desc: String? = null

    }
}
