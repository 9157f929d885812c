/*
 * Response wrapper with a FollowType in data, null until it is set.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.BaseModel

class FollowTypeResult: BaseModel() {
    var data:FollowType? = null
}
