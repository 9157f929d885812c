/*
 * Paging request for comments, defaulting to page 1, 20 items per page and asc false.
 */
package com.norvozo.module_community.entity.param

import com.tool.common.entity.ProguardKeep

class ReqCommentListParam : ProguardKeep {
    var trendsId: String? = null
    var commentsId: String? = null
    var pageNum: Int = 1
    var pageSize: Int = 20
    var asc = false
}
