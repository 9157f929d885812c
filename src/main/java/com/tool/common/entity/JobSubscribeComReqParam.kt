/*
 * Request filters for company subscriptions. page and page_size default to zero, and the other
 * filters default to null.
 */
package com.tool.common.entity

class JobSubscribeComReqParam : ProguardKeep {
    var page = 0

    var page_size = 0

    // 地点
    var area: String? = null

    var company_nature: List<String>? = null

    var job_min_edu: List<String>? = null

    var company_name: String? = null
}
