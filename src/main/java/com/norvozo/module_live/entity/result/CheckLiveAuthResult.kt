package com.norvozo.module_live.entity.result

import com.tool.common.entity.BaseResponse

/**
 * 校验直播身份
 */
class CheckLiveAuthResult : BaseResponse<CheckLiveAuthData>()
