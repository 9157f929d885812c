/*
 * Matches a DynamicRecommendBean to the item a SetPrivateOrPublicModel refers to by comparing
 * their trendsId values.
 */
package com.norvozo.module_community.fragment

import android.text.TextUtils
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.ui_base_module.helper.ItemHelper
import com.tool.common.model.SetPrivateOrPublicModel

class SetPrivateOrPublicCondition(private val model: SetPrivateOrPublicModel) : ItemHelper.ICondition<DynamicRecommendBean> {
    override fun getCondition(t:DynamicRecommendBean): Boolean {
        // The model's trendsId is read on each call, and two null ids match.
        return TextUtils.equals(t.trendsId, model.trendsId)
    }
}
