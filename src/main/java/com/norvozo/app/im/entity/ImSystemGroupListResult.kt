/*
 * BaseModel response whose data field carries the system group name list.
 */
package com.norvozo.app.im.entity

import com.tool.common.entity.BaseModel

class ImSystemGroupListResult : BaseModel() {
    var data: ImSystemGroupList? = null
}
