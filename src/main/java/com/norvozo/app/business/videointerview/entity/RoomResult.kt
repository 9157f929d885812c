package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.BaseModel

/**
 * 房间信息
 */
data class RoomResult(

    var data: InterviewRoom?


) : BaseModel()
