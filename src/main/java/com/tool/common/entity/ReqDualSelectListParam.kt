/*
 * Paged list request filters, defaulting to page 1, 10 items, and is_split_pages set to true.
 */
package com.tool.common.entity

class ReqDualSelectListParam : ProguardKeep {
    var district: String? = null
    var hoding_type: Int? = null
    var holding_time: String? = null
    var status: MutableList<Int>? = null
    var title: String? = null
    var type: String? = null
    var page = 1
    var page_size = 10
    var is_split_pages = true
}
