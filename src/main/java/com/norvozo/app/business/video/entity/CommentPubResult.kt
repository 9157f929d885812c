package com.norvozo.app.business.video.entity

import com.tool.common.entity.BaseModel

/**
 * Data class.
 */
data class CommentPubResult (
        var data: String?=null
) : BaseModel()
