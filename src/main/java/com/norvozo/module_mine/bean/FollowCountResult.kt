/*
 * Response wrapper with a FollowCount in data, null until it is set.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.BaseModel

class FollowCountResult: BaseModel() {
    var data:FollowCount? = null
}
