/*
 * Shows the topics already attached to a dynamic, each with a delete icon. Tapping the icon
 * removes that topic from the adapter's own list and then calls removeAction, so the owner can
 * react to the shortened list.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.util_base_module.func.Action0
import com.tool.common.entity.result.TopicListResult

/**
 * 已添加 话题适配器
 */
class DynamicAddTopicAdapter(context: Context) :
    BaseQuickAdapter<TopicListResult.TopicBean, BaseViewHolder>(R.layout.dynamic_item_dynamic_topic_add) {

    /**
     * Optional callback that receives no arguments; a null value means nothing else happens after
     * removal.
     */
    var removeAction : Action0? = null

    override fun convert(holder: BaseViewHolder, item: TopicListResult.TopicBean) {
        val tvTopicTitle = holder.getView<TextView>(R.id.tv_topic_title)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
        tvTopicTitle.text = item.paramName

        ivDelete.setOnClickListener {
            // Read at click time rather than bind time, because earlier removals shift rows.
            // NO_POSITION, returned while an update is pending, is ignored.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            this.removeAt(position)
            // Called after removeAt, so the callback already sees the list without the deleted
            // topic.
            removeAction?.call()
        }
    }
}
