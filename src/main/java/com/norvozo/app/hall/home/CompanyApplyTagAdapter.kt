/*
 * Shows ApplyTag items as labels in two layouts. getDefItemViewType picks the match-icon type when
 * a tag's value is person_post_matching and the plain type otherwise, onCreateDefViewHolder
 * inflates the matching holder, and convert forwards each item to that holder's setData. Only
 * ItemHolder draws anything: it colors the text and background from the tag and falls back to
 * fixed styles when those colors cannot be applied.
 */
package com.norvozo.app.hall.home

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.entity.ApplyTag
import com.tool.common.util.BgUtil

class CompanyApplyTagAdapter(
    data: MutableList<ApplyTag>?
) : BaseQuickAdapter<ApplyTag, BaseViewHolder>(-1, data) {

    /**
     * Any view type other than 10 gets the plain tag holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == matchIconViewType) {
            MatchIconHolder(parent.getItemView(R.layout.apply_item_icon_tag))
        } else {
            ItemHolder(parent.getItemView(R.layout.apply_item_tag))
        }

    override fun convert(holder: BaseViewHolder, item: ApplyTag) {
        (holder as BaseItemHolder).setData(item)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? BaseItemHolder)?.onAttached()
    }

    /**
     * Example: a tag whose value is person_post_matching returns 10, and every other value,
     * including null, returns 1.
     */
    override fun getDefItemViewType(position: Int): Int {
        getItem(position).run {
            if (value == "person_post_matching") {
                return matchIconViewType
            }
        }
        return tagViewType
    }

    open class BaseItemHolder(view: View) : BaseViewHolder(view) {
        open fun setData(value: ApplyTag) {}
        open fun onAttached() {}
    }

    class ItemHolder(view: View) : BaseItemHolder(view) {

        private val tvTag by lazy { getView<TextView>(R.id.tvTag) }
        private val llView by lazy { getView<LinearLayout>(R.id.llView) }

        override fun setData(item: ApplyTag) {
            tvTag.text = item.label
            try {
                // A null color or bg_color falls back to gray text on a #f6f6f6 background. Any
                // exception thrown in this block, such as from an unparseable color string, lands
                // in the catch.
                tvTag.setTextColor(Color.parseColor(item.color ?: "#808080"))
                llView.background = BgUtil.roundBg(
                    item.bg_color ?: "#f6f6f6",
                    2f,
                    item.bg_color ?: "#f6f6f6",
                    0f,
                    itemView.context
                )
            } catch (e: Exception) {
                // The fallback styles by value: has_refund gets blue text on the f0f5ff drawable,
                // and every other tag gets gray on f6f6f6.
                when (item.value) {
                    "has_refund" -> {
                        tvTag.setTextColor(Color.parseColor("#3B5CA0"))
                        llView.setBackgroundResource(R.drawable.bg_round_rect_f0f5ff_2radius)
                    }

                    else -> {
                        tvTag.setTextColor(Color.parseColor("#808080"))
                        llView.setBackgroundResource(R.drawable.bg_round_rect_f6f6f6_2radius)
                    }
                }
            }
        }

    }

    /**
     * Its setData stays the empty base version, so convert leaves this layout as inflated.
     */
    class MatchIconHolder(view: View) : BaseItemHolder(view) {

    }


    companion object {

        private const val tagViewType = 1   //普通tag
        private const val matchIconViewType = 10   //匹配度的tag

    }
}
