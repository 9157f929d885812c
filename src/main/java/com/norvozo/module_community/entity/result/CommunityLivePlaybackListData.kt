/*
 * Serializable page of playbacks; both list and pages stay null until they are set.
 */
package com.norvozo.module_community.entity.result

import java.io.Serializable

/**
 * 回放列表的一页；pages 是总页数。
 */
class CommunityLivePlaybackListData : Serializable {
    var list: List<CommunityLivePlaybackBean>? = null
    var pages: Int? = null
}
