/*
 * Pairs list data with a view type, either a live item or a check-more item.
 */
package com.norvozo.module_community.itemmodel

import com.norvozo.ui_base_module.bean.BaseMultiItemEntity

class LiveHorizontalItemModel<T>(itemType: Int, data: T) : BaseMultiItemEntity<T>(itemType, data) {
    companion object {
        const val ITEM_TYPE_LIVING = 1
        const val ITEM_TYPE_CHECK_MORE = 2
    }
}
