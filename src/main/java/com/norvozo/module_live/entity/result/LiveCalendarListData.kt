/*
 * Pairs the calendar dates in times with the live sessions in sessions, and nothing here links the
 * entries of the two lists.
 */
package com.norvozo.module_live.entity.result

import com.tool.common.entity.bean.CommunityLiveBean
import java.io.Serializable

class LiveCalendarListData : Serializable {
    var sessions: List<CommunityLiveBean>? = null
    var times: List<LiveCalendarBean>? = null
}
