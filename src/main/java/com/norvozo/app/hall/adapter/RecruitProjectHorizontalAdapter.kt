/*
 * Binds recruit project beans to a horizontal item layout that shows only the project name, with
 * no selection display; it starts with no data.
 */
package com.norvozo.app.hall.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.tool.common.entity.RecruitProjectBean

class RecruitProjectHorizontalAdapter(context: Context) : BaseQuickAdapter<RecruitProjectBean, BaseViewHolder>(
    R.layout.layout_item_recruit_project_horizontal,
    null
) {
    override fun convert(holder: BaseViewHolder, item: RecruitProjectBean) {
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        // Only the name is bound, so changes to isSelected are not reflected here.
        tvContent.text = item.project_name
    }
}
