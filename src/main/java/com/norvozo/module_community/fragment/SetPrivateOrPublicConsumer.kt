/*
 * Copies a SetPrivateOrPublicModel's privacySetting onto one list item and has the fragment's
 * adapter redraw that position.
 */
package com.norvozo.module_community.fragment

import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.util_base_module.func.Consumer2
import com.tool.common.model.SetPrivateOrPublicModel

class SetPrivateOrPublicConsumer(private val model: SetPrivateOrPublicModel, private val fragment: CommunityListFragment) : Consumer2<Int, DynamicRecommendBean> {
    override fun accept(position: Int?, itemBean: DynamicRecommendBean?) {
        // Only refresh the item when its privacy setting actually changed
        if (position != null && position >= 0 && itemBean != null && itemBean.privacySetting != model.privacySetting) {
            // The bean is updated before the notify call so that the rebind shows the new setting.
            itemBean.privacySetting = model.privacySetting
            // With a null adapter, the bean still changes but nothing is redrawn.
            fragment.adapter?.notifyItemChanged(position)
        }
    }
}
