package com.tool.common.entity.result

import com.tool.common.entity.BaseResponse
import com.tool.common.entity.bean.CommunityLiveBean

/**
 * 过客预览直播详情
 */

class LivePreviewDetailResult : BaseResponse<CommunityLiveBean>()
