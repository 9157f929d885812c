package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse

/**
 * A page of live playbacks inside the shared BaseResponse envelope.
 */
class CommunityLivePlaybackListResult : BaseResponse<CommunityLivePlaybackListData>()
