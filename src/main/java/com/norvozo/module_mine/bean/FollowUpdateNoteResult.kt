/*
 * Response wrapper that returns the updated FollowListItem in data, or null.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.BaseModel

class FollowUpdateNoteResult: BaseModel() {
    var data:FollowListItem? = null
}
