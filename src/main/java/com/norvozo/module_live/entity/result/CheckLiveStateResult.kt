package com.norvozo.module_live.entity.result

import com.tool.common.entity.BaseResponse

/**
 * 校验直播状态
 */
class CheckLiveStateResult : BaseResponse<CheckLiveStateData>()
