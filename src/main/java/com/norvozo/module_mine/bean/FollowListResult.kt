/*
 * Response wrapper with one FollowList page in data, null until it is set.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.BaseModel

class FollowListResult: BaseModel() {
    var data:FollowList? = null
}
