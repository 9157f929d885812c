/*
 * Company search request fields: the list filters take several values each, paging defaults to
 * page 1 with 10 items, and search_type starts at 2.
 */
package com.tool.common.entity

import java.io.Serializable

class ReqDualSelectCompanyParam : ProguardKeep, Serializable {
    var company_id: String? = null
    var district: MutableList<String>? = null  // 区域
    var education: MutableList<String>? = null // 学历
    var interchoice_id: Int? = null
    var keyword: String? = null
    var nature: MutableList<String>? = null
    var page = 1
    var page_size = 10
    var search_type = 2
}
