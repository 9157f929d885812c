package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

/**
 * Data class.
 */
data class CommentReqBody (
        var positionId: Long?,
        var pageNum: Int,
        var pageSize: Int,
) : ProguardKeep
