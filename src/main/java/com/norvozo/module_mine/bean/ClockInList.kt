/*
 * One page of clock-in items, with total, page and page_size counters that all default to zero.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class ClockInList : ProguardKeep, Serializable {
    var list:MutableList<ClockInListItem>? = null
    var total: Int = 0
    var page: Int = 0
    var page_size: Int = 0
}
