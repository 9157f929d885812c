/*
 * Wraps a nullable DataCommentReply payload in a BaseModel subclass.
 */
package com.norvozo.app.business.video.entity

import com.tool.common.entity.BaseModel

data class VideoCommentReply(
    var data: DataCommentReply?
) : BaseModel()
