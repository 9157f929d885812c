/*
 * List request with a single status defaulting to 0, paged from page 1 with 10 items.
 */
package com.tool.common.entity

class ReqMyDualSelectListParam : ProguardKeep {
    var status: Int = 0
    var title: String? = null
    var page = 1
    var page_size = 10
    var is_split_pages = true
}
