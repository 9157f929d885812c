package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

/**
 * Data class.
 */
data class CommentReplyReqBody (
        var commentId: Long?, // 评论ID
        var pageNum: Int,
        var pageSize: Int,
) : ProguardKeep
