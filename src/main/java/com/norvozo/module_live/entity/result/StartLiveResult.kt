package com.norvozo.module_live.entity.result

import com.tool.common.entity.BaseResponse

/**
 * @description 开启直播数据
 */
class StartLiveResult : BaseResponse<StartLiveData>()
