/*
 * Response wrapper whose data field carries the hall payload; it stays null until set.
 */
package com.norvozo.app.hall.home

import com.tool.common.entity.BaseModel

class HallResult : BaseModel() {
    var data: HallEntity? = null
}
