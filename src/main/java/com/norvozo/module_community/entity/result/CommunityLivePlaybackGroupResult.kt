package com.norvozo.module_community.entity.result

import com.tool.common.entity.BaseResponse

/**
 * The playback groups inside the shared BaseResponse envelope.
 */
class CommunityLivePlaybackGroupResult : BaseResponse<CommunityLivePlaybackGroupData>()
