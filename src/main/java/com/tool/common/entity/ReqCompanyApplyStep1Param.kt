/*
 * Request filters with paging defaults of page 1 and 10 items; marked Serializable so whole
 * instances can be serialized.
 */
package com.tool.common.entity

import java.io.Serializable

class ReqCompanyApplyStep1Param : ProguardKeep, Serializable {
    var interchoice_id: Int? = null
    var job_ids: MutableList<String>? = null
    var keyword: String? = null
    var nature: MutableList<String>? = null
    var page = 1
    var page_size = 10
}
