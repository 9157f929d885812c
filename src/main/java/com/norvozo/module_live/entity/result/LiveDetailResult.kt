package com.norvozo.module_live.entity.result

import com.tool.common.entity.BaseResponse

/**
 * @description 直播详情
 */
class LiveDetailResult : BaseResponse<LiveDetail>()
