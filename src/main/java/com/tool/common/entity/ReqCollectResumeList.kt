/*
 * Request filters for collected resumes, paged from page 1, 20 per page.
 */
package com.tool.common.entity

class ReqCollectResumeList : ProguardKeep {
    var keyword: String? = null
    var star_time: MutableList<String>? = null
    var page = 1
    var page_size = 20
}
