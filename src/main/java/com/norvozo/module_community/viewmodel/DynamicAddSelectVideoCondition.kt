/*
 * ItemHelper condition that matches only DynamicAddItemModel items of itemType 2, a subset of what
 * the media condition accepts.
 */
package com.norvozo.module_community.viewmodel

import com.norvozo.module_community.itemmodel.DynamicAddItemModel
import com.norvozo.ui_base_module.helper.ItemHelper

internal class DynamicAddSelectVideoCondition : ItemHelper.ICondition<DynamicAddItemModel<*>> {
    override fun getCondition(itemModel: DynamicAddItemModel<*>): Boolean {
        return 2 == itemModel.itemType
    }
}
