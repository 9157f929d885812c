/*
 * Renders topic search results as a multi-select list and keeps a caller-supplied list of chosen
 * topics in step with taps. Each accepted tap flips the search bean's isSelected flag and
 * refreshes that row. It then adds or removes a matching TopicBean in selectList and fires
 * selectAction. The row icon is drawn from isSelected, not from selectList, so the two must stay
 * consistent.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.constant.CommunityConstant
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.result.TopicListResult.TopicBean
import com.tool.common.entity.result.TopicSearchResult
import com.tool.common.util.ToastUtils

/**
 * 动态-选择话题页面Adapter
 */
class DynamicTopicSelectAdapter(context: Context, val selectList: ArrayList<TopicBean>) :
    BaseQuickAdapter<TopicSearchResult.TopicSearchBean, BaseViewHolder>(R.layout.dynamic_item_dynamic_topic_select) {

    /**
     * Optional callback, run after every accepted select or deselect, once selectList has already
     * been updated.
     */
    var selectAction: Action0? = null
    override fun convert(
        holder: BaseViewHolder,
        item: TopicSearchResult.TopicSearchBean
    ) {
        val tvTopicTitle = holder.getView<TextView>(R.id.tv_topic_title)
        val ivSelectIcon = holder.getView<ImageView>(R.id.iv_select_icon)
        val tvScanCount = holder.getView<TextView>(R.id.tv_scan_count)
        tvTopicTitle.text = "#" + item.topicName
        ivSelectIcon.setImageResource(if (item.isSelected == true) R.mipmap.dynamic_icon_topic_select_true else R.mipmap.dynamic_icon_topic_select_false)
        // Topics whose topicSource is "1" and that are flagged newTopic show the new-topic label
        // instead of a view count.
        tvScanCount.text =
            if (TextUtils.equals(item.topicSource, "1") && item.newTopic == true) {
                "新话题"
            } else DynamicUtils.getBeyondNumResult(item.viewNum) + "浏览"

        holder.itemView.setOnClickListener {
            val count: Int = LList.getCount(selectList)
            // The limit only blocks selecting. When selectList already holds
            // MAX_SELECT_TOPIC_COUNT entries, tapping an unselected topic just shows a toast,
            // while tapping a selected one still goes on to deselect it.
            if (count >= CommunityConstant.MAX_SELECT_TOPIC_COUNT && item.isSelected != true) {
                ToastUtils.show("最多添加" + CommunityConstant.MAX_SELECT_TOPIC_COUNT + "个话题")
            } else {
                // A disabled topic cannot be newly selected, but one that is already selected can
                // still be removed.
                if (item.isSelected != true && item.disabled == true) {
                    ToastUtils.show("该话题已被禁用")
                } else {
                    item.isSelected = !(item.isSelected == true)
                    this.notifyItemChanged(holder.getBindingAdapterPosition())
                    if (item.isSelected == true) {
                        val bean = TopicBean()
                        bean.paramId = item.topicCode
                        bean.paramName = item.topicName
                        bean.isSelected = item.isSelected
                        selectList.add(bean)
                    } else {
                        // Removal compares paramId against topicCode and drops every entry with
                        // that code, not just the first one.
                        selectList.removeAll {
                            TextUtils.equals(
                                it.paramId,
                                item.topicCode
                            )
                        }
                    }
                    selectAction?.call()
                }


            }
        }
    }
}
