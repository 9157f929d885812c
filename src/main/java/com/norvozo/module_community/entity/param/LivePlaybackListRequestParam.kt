/*
 * Paging defaults to page 1 with 20 items, and the nullable member group shadows the top-level
 * group.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 回放列表参数
 */
class LivePlaybackListRequestParam : Serializable {
    var pageNum: Int = 1
    var pageSize: Int = 20
    var group: String? = null
}
