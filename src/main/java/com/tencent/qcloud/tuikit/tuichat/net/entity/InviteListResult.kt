/*
 * Response model extending BaseModel whose nullable data field carries the InviteList payload.
 */
package com.tencent.qcloud.tuikit.tuichat.net.entity

import com.tool.common.entity.BaseModel

data class InviteListResult(var data: InviteList?) : BaseModel()
