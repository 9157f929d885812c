/*
 * Paging starts at page 1 with 20 items, and orderRule stays null unless set.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 全部直播列表参数
 */
class AllLivingListRequestParam: Serializable {
    var pageNum: Int = 1
    var pageSize: Int = 20
    var orderRule: String? = null
}
