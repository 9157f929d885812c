/*
 * Binds each collected-topic row. The title comes straight from the bean, and the view count is
 * formatted by DynamicUtils with the browse label appended. Tapping anywhere on the row opens that
 * topic's page through PageJumpManager.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.DynamicTopicCollectionBean
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.util_base_module.utils.OnClickNoFastListener
import com.tool.common.manager.PageJumpManager

/**
 * 动态收藏话题Adapter
 */
class DynamicTopicCollectionAdapter(context: Context) :
    BaseQuickAdapter<DynamicTopicCollectionBean, BaseViewHolder>(R.layout.community_layout_item_dynamic_topic_collection) {


    override fun convert(holder: BaseViewHolder, item: DynamicTopicCollectionBean) {
        val clItem = holder.getView<ConstraintLayout>(R.id.cl_item)
        val tvTopicTitle = holder.getView<TextView>(R.id.tv_topic_title)
        val tvScanCount = holder.getView<TextView>(R.id.tv_scan_count)
        tvTopicTitle.text = item.topicName
        tvScanCount.text =
            DynamicUtils.getBeyondNumResult(item.viewCount, "0") + "次浏览"
        // A new listener is attached on every bind, so a recycled row opens the topic it currently
        // shows rather than the one it was first bound to.
        clItem.setOnClickListener(object : OnClickNoFastListener() {
            override fun onNoFastClick(v: View?) {
                PageJumpManager.Community.openDynamicTopicPage(item.topicId)
            }
        })

    }
}
