/*
 * leaderboardId starts null, and paging defaults to page 1 with 20 results.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 排行榜数据请求参数
 */
class DynamicTopListParam : Serializable {
    var leaderboardId: String? = null
    /** 页码 */
    var pageNum: Int = 1

    /** 分页显示记录数 */
    var pageSize: Int = 20
}
