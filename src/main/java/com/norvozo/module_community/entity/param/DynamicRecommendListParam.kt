package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 动态推荐用户列表
 */
class DynamicRecommendListParam : Serializable {
    /** 推荐查询类型 1-官方 2-优选 3-创作者 */
    var queryType: Int? = null
    /**
     * Optional filters alongside queryType; both stay null unless they are assigned.
     */
    var searchText: String? = null
    var userId: String? = null

    /** 页码 */
    var pageNum: Int = 1

    /** 分页显示记录数 */
    var pageSize: Int = 20


}
