package com.norvozo.module_live.entity.result

import com.tool.common.entity.BaseResponse

/**
 * @description 创建直播返回数据
 */
class CreateLiveListResult : BaseResponse<CreateLiveList>()
