/*
 * Website holds nullable string fields for one entry; equality and hashing depend only on id, and
 * the picker label is the title, shortened when long.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem

/**
 * 公司官网
 */
class Website : ProguardKeep, IPickerViewItem {
    var bannerMobile: String? = null
    var beginTime: String? = null
    var createTime: String? = null
    var endTime: String? = null
    var id: String? = null
    var key: String? = null
    var status: String? = null
    var title: String? = null
    var updateTime: String? = null
    var url: String? = null
    var companyId: String? = null

    /**
     * Two instances with the same id, including both null, are equal whatever their other fields
     * hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Website

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun getPickerViewText(): String {
        var title = this.title ?: ""
        // A title longer than 20 characters keeps its first 19 and gains "...", so 25 characters
        // become 22; a null title gives an empty label.
        if (title.length > 20) {
            title = title.substring(0, 19) + "..."
        }
        return title
    }
}
