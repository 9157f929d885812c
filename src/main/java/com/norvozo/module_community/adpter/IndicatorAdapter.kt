/*
 * Draws a row of page-indicator dots in which only the adapter position matters. The dot at
 * currentSelectPosition becomes a 13dp-wide red rounded bar, and every other dot becomes a 3dp
 * grey oval. The item of type T is never read, so the list only needs one entry per page.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.util_base_module.utils.DisplayUtil

/**
 * 指示器
 */
class IndicatorAdapter<T>(context: Context) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.dynamic_detail_item_banner_indicator) {

    /**
     * Setting this refreshes the whole list, because both the newly selected dot and the
     * previously selected one have to be redrawn.
     */
    var currentSelectPosition: Int = 0
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: T) {
        val view = holder.getView<View>(R.id.view_dot)
        val bindingAdapterPosition = holder.getBindingAdapterPosition()
        if (currentSelectPosition == bindingAdapterPosition) {
            val layoutParams = view.layoutParams
            // The width only changes when the dot's parent is a ConstraintLayout; otherwise only
            // the background switches.
            if (view.layoutParams is ConstraintLayout.LayoutParams) {
                (layoutParams as ConstraintLayout.LayoutParams).width = DisplayUtil.dip2px(13f)
                view.layoutParams = layoutParams
            }
            view.setBackgroundResource(R.drawable.bg_1_round_rect_color_e01616)
        } else {

            val layoutParams = view.layoutParams
            if (view.layoutParams is ConstraintLayout.LayoutParams) {
                (layoutParams as ConstraintLayout.LayoutParams).width = DisplayUtil.dip2px(3f)
                view.layoutParams = layoutParams
            }
            view.setBackgroundResource(R.drawable.bg_oval_color_dddddd)
        }
    }
}
