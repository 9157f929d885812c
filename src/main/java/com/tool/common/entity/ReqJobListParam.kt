/*
 * Job list filters whose list fields accept null elements; paging defaults to page 1 with 10
 * items.
 */
package com.tool.common.entity

class ReqJobListParam : ProguardKeep {
    var ability: Int? = null
    var company_id: MutableList<String?>? = null
    var department: MutableList<Int?>? = null
    var keyword: String? = null
    var nature: MutableList<String?>? = null
    var project_id: String? = null
    var status: MutableList<Int?>? = null
    var page = 1
    var page_size = 10
}
