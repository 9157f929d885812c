/*
 * BaseModel response that adds one ClockInListItem in data, null until assigned.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.BaseModel

class ClockInCheckResult : BaseModel() {
    var data: ClockInListItem? = null
}
