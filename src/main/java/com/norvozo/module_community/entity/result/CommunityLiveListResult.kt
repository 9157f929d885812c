package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse

/**
 * The all, audience and attention live lists inside the shared BaseResponse envelope.
 */
class CommunityLiveListResult : BaseResponse<CommunityLiveListData>()
