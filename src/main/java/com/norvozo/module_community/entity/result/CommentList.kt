/*
 * Holds one page of comments with paging counts; total is a Long, the counts are Int, and all
 * fields start null.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.ProguardKeep

class CommentList : ProguardKeep {
    var current: Int? = null
    var list: List<Comment>? = null
    var pages: Int? = null
    var size: Int? = null
    var total: Long? = null
}
