package com.norvozo.app.business.video.entity

import com.norvozo.app.base.entity.BaseModel

/**
 * data is nullable, so readers must handle an absent payload; BaseModel fields are left out of
 * equality.
 */
data class VideoCommentReply(
    var data: DataCommentReply?
) : BaseModel()
