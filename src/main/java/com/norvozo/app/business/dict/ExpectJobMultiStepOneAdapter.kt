/*
 * Lists first-level DictModel entries, each label followed by a red count of the selected entries
 * beneath it, and highlights one row by position. selectPos holds that row: bind compares it with
 * the holder's position, and setSelected moves it while refreshing only the old and new rows.
 */
package com.norvozo.app.business.dict

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.dict.entity.DictModel
import com.tool.common.util.SpanTextUtil

class ExpectJobMultiStepOneAdapter(list: MutableList<DictModel>?)
    : BaseQuickAdapter<DictModel, BaseViewHolder>(-1, list) {
    
    /**
     * Position of the highlighted row; -1 means no row is highlighted.
     */
    private var selectPos = -1//当前选中的第几个，根据这个更新一级的；
    private fun inflateItemView(group: ViewGroup, @LayoutRes layoutResId: Int): View {
        val infalter = LayoutInflater.from(group.context)
        return infalter.inflate(layoutResId, group, false)
    }
    override fun convert(holder: BaseViewHolder, item: DictModel) {
        (holder as BaseItemHolder).bind(item)
    }
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(inflateItemView(parent, R.layout.expect_job_step_one_item))
    }
    /**
     * Counts selected entries on two levels, each entry and its direct children; with children A
     * (selected, having selected child B) and C, it returns 2.
     */
    fun countSelected(list: List<DictModel>?): Int {
        var count = 0
        if (list.isNullOrEmpty()) return 0
        list.forEach {
            // 遍历第一层自身
            if (it.isSelected == true) {
                count++
            }
            it.children?.forEach { i ->
                // 遍历子级
                if (i.isSelected == true) {
                    count++
                }
            }
        }
        return count
    }
    
    inner class BaseItemHolder(view: View)
        : BaseViewHolder(view) {
        private val rootView by lazy { getView<View>(R.id.rootView) }
        private val vSign by lazy { getView<View>(R.id.vSign) }
        private val tvContent by lazy { getView<TextView>(R.id.tvContent) }
        
        
        fun bind(item: DictModel) {
            //绑定item
            val count = countSelected(item.children)
            if (count > 0) {
                val enableText = item.label.toString()
                val countText = "(" + count + ")"
                val appendText = "" + countText
                // Only the "(count)" part is coloured red, e.g. label "Sales" with count 2 shows
                // "Sales(2)".
                val spannable = SpanTextUtil.concat(
                    SpanTextUtil.builder(enableText).create(),
                    SpanTextUtil.builder(appendText).setTextColor(Color.parseColor("#BA0E14")).create()
                )
                tvContent.text = spannable
            } else {
                tvContent.setText(item.label)
            }
            
            // 根据选择情况，决定显隐与色值
            rootView.isSelected = (selectPos == bindingAdapterPosition)
            vSign.visibility = if (rootView.isSelected) View.VISIBLE else View.GONE
        }
    
        
       
    }
    
    /**
     * 当前选中的第几个，根据这个更新一级的；
     */
    fun getSelectPos(): Int {
        return selectPos
    }

    /**
     * Changes the position without notifying, so visible rows keep their old highlight until they
     * are rebound.
     */
    fun setSelectPos(selectPos: Int) {
        this.selectPos = selectPos
    }
    
    /**
     * 仅刷新选中态：旧的刷新、新的刷新。
     */
    fun setSelected(pos: Int) {
        val prev = selectPos
        // The same position needs no refresh; otherwise old and new rows are refreshed only when
        // inside the data range, so -1 is skipped.
        if (pos == prev) return
        selectPos = pos
        if (prev in 0..(data.size - 1)) notifyItemChanged(prev)
        val cur = selectPos
        if (cur in 0..(data.size - 1)) notifyItemChanged(cur)
    }
}
