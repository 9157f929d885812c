/*
 * Wraps a nullable string payload in a BaseModel subclass.
 */
package com.norvozo.app.business.video.entity

import com.tool.common.entity.BaseModel

data class ReplyPubResult(var data: String?) : BaseModel()
