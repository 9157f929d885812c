/*
 * Serializable filter set for a job management list, paged from page 1 with 50 items by default.
 */
package com.tool.common.entity

import java.io.Serializable

class ReqJobManageListParam : ProguardKeep, Serializable {
    var ability: Int? = null
    var audit: MutableList<Int>? = null
    var company_id: MutableList<String?>? = null
    var department: MutableList<Int?>? = null
    var keyword: String? = null
    var nature: MutableList<String?>? = null
    var project_id: MutableList<String?>? = null
    var push_time: Int? = null
    var recruitment_type: String? = null
    /**
     * Unlike department and project_id, the audit and status lists hold non-null Int elements.
     */
    var status: MutableList<Int>? = null
    var page = 1
    var page_size = 50
}
