/*
 * One page of MajorForJob entries with page, page_size, total and is_subscribe, all nullable.
 */
package com.tool.common.entity

class MajorListData : ProguardKeep {
    var list: List<MajorForJob>? = null
    var page: Int? = null
    var page_size: Int? = null
    var total: Int? = null
    var is_subscribe: Boolean? = null
}
