/*
 * Binds a list of FriendAccRelation rows. Each row shows its label plus a background, an icon and
 * a description read from JSON stored in the item's note field. Rows are built with view binding
 * instead of a layout id, and each holder is a BaseItemHolder, which decodes the note and loads
 * the images.
 */
package com.norvozo.module_mine.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.databinding.FriendAccRelationItemBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.FriendAccRelation
import com.tool.common.entity.ProguardKeep
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.GsonUtils

class FriendAccRelationAdapter(data: MutableList<FriendAccRelation>?) :
    BaseQuickAdapter<FriendAccRelation, BaseViewHolder>(-1, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = FriendAccRelationItemBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return BaseItemHolder(binding)
    }

    /**
     * The cast holds because onCreateDefViewHolder only ever creates BaseItemHolder.
     */
    override fun convert(holder: BaseViewHolder, item: FriendAccRelation) {
        (holder as BaseItemHolder).setData(item)
    }

    class BaseItemHolder(private val binding: FriendAccRelationItemBinding) :
        BaseViewHolder(binding.root) {
        private val screenWidth = DisplayUtil.getScreenWidth()

        fun setData(item: FriendAccRelation) {
            binding.tvRelation.text = item.label
            val config = GsonUtils.fromJson(item.note, Config::class.java)
            // The parsed redirect_url is written back onto the item and replaces any earlier
            // value. It becomes null when parsing the note yields no config.
            item.redirect_url = config?.redirect_url
            // The background spans the screen width at a height of width divided by 4.4, so a 1080
            // px screen gives 245 px after truncation.
            LoadPicUtils.loadPortraitWithPx(
                binding.ivBg,
                config?.backgroundImage,
                screenWidth,
                (screenWidth / 4.4).toInt()
            )
            LoadPicUtils.loadPortraitWithDp(binding.ivIcon, config?.icon, 25f, 25f)
            binding.tvDes.text = config?.description
            if (config?.description.isNullOrEmpty()) {
                binding.tvDes.gone()
            } else {
                binding.tvDes.visible()
            }
        }
    }

    class Config : ProguardKeep {
        var backgroundImage: String? = null
        var icon: String? = null
        var description: String? = null
        var redirect_url: String? = null

    }
}
