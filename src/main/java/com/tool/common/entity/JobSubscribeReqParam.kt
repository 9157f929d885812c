/*
 * Holds job-subscription filter criteria: nullable lists and strings for the filters, plus paging
 * values.
 */
package com.tool.common.entity

class JobSubscribeReqParam : ProguardKeep {
    var education: List<String?>? = null
    var intention: List<String?>? = null
    var district: List<String?>? = null
    var major: String? = null
    var job_name: String? = null
    var company_name: String? = null
    var industry: String? = null
    var company_nature: List<String?>? = null
    /**
     * page and page_size default to 0 unless assigned.
     */
    var page = 0
    var page_size = 0
}
