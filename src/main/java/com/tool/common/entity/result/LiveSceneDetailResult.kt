package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse

/**
 * 直播间详情
 */
class LiveSceneDetailResult : BaseResponse<LiveSceneDetailData>()
