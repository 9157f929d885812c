package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.ProguardKeep

/**
 * Data class.
 */
data class CommentPublish (
        var positionId : Long?,
        var content: String?,
) : ProguardKeep
