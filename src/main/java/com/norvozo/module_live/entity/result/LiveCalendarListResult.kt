package com.norvozo.module_live.entity.result

import com.tool.common.entity.BaseResponse

/**
 * @description 日历直播展示结果
 */
class LiveCalendarListResult : BaseResponse<LiveCalendarListData>()
