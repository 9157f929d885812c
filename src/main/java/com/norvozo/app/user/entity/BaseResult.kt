/*
 * BaseModel subclass whose data field holds a BaseData, null until assigned.
 */
package com.norvozo.app.user.entity

import com.tool.common.entity.BaseModel

class BaseResult : BaseModel() {
    var data: BaseData? = null
}
