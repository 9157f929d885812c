/*
 * type starts null, and paging defaults to page 1 with 20 items.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 我的动态、用户动态请求参数
 */
class OrgnizationDynamicListParam : Serializable {
    var type: Int? = null
    var pageNum: Int = 1
    var pageSize: Int = 20
}
