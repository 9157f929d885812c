/*
 * BaseModel response carrying a ClockInCount in data, null until assigned.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.BaseModel

class ClockInCountResult : BaseModel() {
    var data: ClockInCount? = null
}
