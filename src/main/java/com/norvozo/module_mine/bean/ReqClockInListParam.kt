/*
 * Builds the clock-in list request, whose audit, create_time and keyword filters start null.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class ReqClockInListParam : ProguardKeep, Serializable {
    var audit: List<Int>?=null
    var create_time: List<String>?=null
    var keyword: List<String>?=null
    /**
     * Paging defaults to page 1 with 50 items, and auth defaults to 1.
     */
    var page_size: Int = 50
    var page: Int = 1
    var auth: Int = 1
}
