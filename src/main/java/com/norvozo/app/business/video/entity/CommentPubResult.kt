package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.BaseModel

/**
 * Data class.
 */
data class CommentPubResult (
        var data: String?=null
) : BaseModel()
