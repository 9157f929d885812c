package com.norvozo.module_community.entity.result

import com.tool.common.entity.bean.CommunityLiveBean

/**
 * 一场直播的回放：与直播场次同样的字段。
 */
class CommunityLivePlaybackBean : CommunityLiveBean()
