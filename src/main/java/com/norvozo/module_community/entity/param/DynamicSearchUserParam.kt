/*
 * searchText starts null, and paging defaults to page 1 with 20 items.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 搜索用户参数
 */
class DynamicSearchUserParam : Serializable {
    var searchText: String? = null
    /** 页码 */
    var pageNum: Int = 1

    /** 分页显示记录数 */
    var pageSize: Int = 20
}
