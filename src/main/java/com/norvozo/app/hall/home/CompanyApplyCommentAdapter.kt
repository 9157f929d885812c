/*
 * Binds each ApplyComment to a small rounded label. The adapter always inflates apply_item_comment
 * into an ItemHolder, convert hands the item to that holder's setData, and attaching a view
 * forwards to onAttached. The holder writes the tag name, sets the text color, and builds a
 * rounded background from bg_color, falling back to fixed defaults when a color is null or empty.
 */
package com.norvozo.app.hall.home

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.ApplyComment

class CompanyApplyCommentAdapter(
    data: MutableList<ApplyComment>?
) : BaseQuickAdapter<ApplyComment, BaseViewHolder>(-1, data) {

    private fun getItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = ItemHolder(
        getItemView(parent, R.layout.apply_item_comment)
    )

    /**
     * The cast holds because onCreateDefViewHolder only ever returns an ItemHolder.
     */
    override fun convert(holder: BaseViewHolder, item: ApplyComment) {
        (holder as BaseItemHolder).setData(item)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? BaseItemHolder)?.onAttached()
    }

    open class BaseItemHolder(view: View) : BaseViewHolder(view) {
        open fun setData(value: ApplyComment) {}
        open fun onAttached() {}
    }

    class ItemHolder(view: View) : BaseItemHolder(view) {

        private val llView by lazy { getView<LinearLayout>(R.id.llView) }
        private val tvComment by lazy { getView<TextView>(R.id.tvComment) }

        /**
         * A non-empty color or bg_color must be a string Color.parseColor accepts, such as
         * #RRGGBB, or parsing throws.
         */
        override fun setData(item: ApplyComment) {
            tvComment.text = item.tag_name
            tvComment.setTextColor(Color.parseColor(
                if (item.color.isNullOrEmpty()) {
                    "#F0F5FF"
                } else item.color
            ))
            llView.setBackgroundColor(
                if (item.bg_color.isNullOrEmpty()) {
                    Color.parseColor("#395AA2")
                } else Color.parseColor(item.bg_color)
            )
            // This GradientDrawable replaces the background set just above, giving the same fill
            // with the shared corner radius.
            val drawable = GradientDrawable()
            drawable.setColor(
                if (item.bg_color.isNullOrEmpty()) {
                    Color.parseColor("#395AA2")
                } else Color.parseColor(item.bg_color)
            )
            drawable.cornerRadius = cornerRadius
            llView.background = drawable
        }
    }

    companion object {
        /**
         * Converted from 2dp to pixels once, when the companion is first used, and shared by all
         * holders.
         */
        private val cornerRadius = DisplayUtil.dip2px(2f).toFloat()

    }
}
