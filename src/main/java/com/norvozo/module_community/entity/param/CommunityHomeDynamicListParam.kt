/*
 * Channel, tab and orderRule start null, and paging starts at page 1 with 20 items.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

class CommunityHomeDynamicListParam : Serializable {
    var channelCode: String? = null
    var orderRule: String? = null
    var tabCode: String? = null
    var pageNum: Int = 1
    var pageSize: Int = 20
}
