/*
 * Pairs a data item with a view type for a multi-type list, using the constants for add, image and
 * video entries.
 */
package com.norvozo.module_community.itemmodel

import com.norvozo.ui_base_module.bean.BaseMultiItemEntity

class DynamicAddItemModel<T>(itemType: Int, data: T) : BaseMultiItemEntity<T>(itemType, data) {
    companion object{

        /**  默认或上传图片*/
        const val ITEM_TYPE_IMAGE = 1
        /**  添加图片或视频*/
        const val ITEM_TYPE_ADD = 0
        /**  上传视频*/
        const val ITEM_TYPE_VIDEO = 2
    }
}
