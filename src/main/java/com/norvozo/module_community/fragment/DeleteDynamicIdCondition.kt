/*
 * Matches a DynamicRecommendBean whose trendsId equals the id passed at construction.
 */
package com.norvozo.module_community.fragment

import android.text.TextUtils
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.ui_base_module.helper.ItemHelper

class DeleteDynamicIdCondition(private val trendsId: String) : ItemHelper.ICondition<DynamicRecommendBean> {
    override fun getCondition(bean: DynamicRecommendBean): Boolean {
        // TextUtils.equals also counts two nulls as equal.
        return TextUtils.equals(bean.trendsId, trendsId)
    }
}
