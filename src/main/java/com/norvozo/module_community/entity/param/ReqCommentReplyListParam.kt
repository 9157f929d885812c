/*
 * Paging request for replies under a comment, defaulting to page 1, 20 items per page and asc
 * false.
 */
package com.norvozo.module_community.entity.param

import com.tool.common.entity.ProguardKeep

class ReqCommentReplyListParam : ProguardKeep {
    var commentsId: String? = null
    var replyId: String? = null
    var pageNum: Int = 1
    var pageSize: Int = 20
    var asc = false
}
