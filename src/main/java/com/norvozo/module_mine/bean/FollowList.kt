/*
 * One page of follow entries with its page number, page size and total count.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.ProguardKeep

import java.io.Serializable

class FollowList: ProguardKeep, Serializable {
    var page = 0
    var page_size = 0
    var total = 0
    var list:List<FollowListItem>? = null
}
