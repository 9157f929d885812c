/*
 * Holds paging request fields that default to page 1, size 20 and TYPE_NEW; orderRule accepts any
 * String.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.ProguardKeep

class ReqDoingsDynamicParam : ProguardKeep {
    var pageNum = 1
    var pageSize = 20
    var orderRule = TYPE_NEW
    var activityId = ""
    companion object {
        const val TYPE_NEW = "new"
        const val TYPE_HOT = "hot"
    }
}
