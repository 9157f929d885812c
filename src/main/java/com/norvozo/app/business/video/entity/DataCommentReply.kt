/*
 * Describes one page of comment replies with its paging counters and flags; the reply items arrive
 * in list.
 */
package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

data class DataCommentReply(
    var endRow: Int,
    var firstPage: Int,
    var hasNextPage: Boolean?,
    var hasPreviousPage: Boolean?,
    var isFirstPage: Boolean?,
    var isLastPage: Boolean?,
    var lastPage: Int,
    var list: List<CommentReplayResForm>?,
    var navigateFirstPage: Int,
    var navigateLastPage: Int,
    var navigatePages: Int,
    var navigatepageNums: List<Int>?,
    var nextPage: Int,
    var pageNum: Int,
    var pageSize: Int,
    var pages: Int,
    var prePage: Int,
    var size: Int,
    var startRow: Int,
    var total: Int
) : ProguardKeep {
    /**
     * Declared outside the constructor, so this data class's equals, hashCode, copy and toString
     * ignore it.
     */
    var commentList: List<Comment>? = null
}
