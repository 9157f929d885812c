/*
 * Wraps a BaseModel response whose data holds a ClockInList, null until set.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.BaseModel

class ClockInListResult : BaseModel() {
    var data: ClockInList? = null
}
