/*
 * Binds recruit project beans to rows that show the project name and mark selected entries with a
 * selected state and a tick icon; the adapter starts with no data.
 */
package com.norvozo.app.hall.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.entity.RecruitProjectBean

class RecruitProjectAdapter(context: Context) : BaseQuickAdapter<RecruitProjectBean, BaseViewHolder>(
    R.layout.layout_item_recruit_project,
    null
) {
    override fun convert(holder: BaseViewHolder, item: RecruitProjectBean) {
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val ivTick = holder.getView<ImageView>(R.id.iv_tick)
        tvContent.text = item.project_name
        // Comparing with true makes a null isSelected count as not selected, both here and for the
        // tick below.
        holder.itemView.isSelected = item.isSelected == true
        ivTick.visibility = if (item.isSelected == true) View.VISIBLE else View.GONE
    }
}
