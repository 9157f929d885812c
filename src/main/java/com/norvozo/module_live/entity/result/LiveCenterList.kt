/*
 * Holds one page of CommunityLiveBean sessions with its paging counters. Unlike CreateLiveList,
 * every counter here defaults to null.
 */
package com.norvozo.module_live.entity.result

import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.bean.CommunityLiveBean

class LiveCenterList : ProguardKeep {
    var current: Int? = null
    var list: List<CommunityLiveBean>? = null
    var pages: Int? = null
    var size: Int? = null
    var total: Int? = null
}
