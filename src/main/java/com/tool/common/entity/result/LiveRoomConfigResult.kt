/*
 * Specializes BaseResponse with LiveRoomConfig as its payload type; adds no members.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class LiveRoomConfigResult : BaseResponse<LiveRoomConfig>()
