/*
 * Specializes BaseResponse with LiveRoomMountProductList as its payload type; adds no members.
 */
package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

class LiveRoomMountProductListResult : BaseResponse<LiveRoomMountProductList>()
