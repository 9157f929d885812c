/*
 * ItemHelper condition that accepts a DynamicAddItemModel whose itemType is 1 or 2 and rejects
 * every other type.
 */
package com.norvozo.module_community.viewmodel

import com.norvozo.module_community.itemmodel.DynamicAddItemModel
import com.norvozo.ui_base_module.helper.ItemHelper

internal class DynamicAddSelectMediaCondition : ItemHelper.ICondition<DynamicAddItemModel<*>> {
    override fun getCondition(itemModel: DynamicAddItemModel<*>): Boolean {
        return 1 == itemModel.itemType || 2 == itemModel.itemType
    }
}
