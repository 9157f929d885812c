/*
 * BaseModel response whose data holds one ClockInListItem, null until assigned.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.BaseModel

class ClockInDetailResult : BaseModel() {
    var data: ClockInListItem? = null
}
