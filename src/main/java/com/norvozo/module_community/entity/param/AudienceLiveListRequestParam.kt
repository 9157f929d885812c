/*
 * Holds only paging values, starting at page 1 with 20 items.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 订阅的直播列表参数
 */
class AudienceLiveListRequestParam: Serializable {
    var pageNum: Int = 1
    var pageSize: Int = 20
}
