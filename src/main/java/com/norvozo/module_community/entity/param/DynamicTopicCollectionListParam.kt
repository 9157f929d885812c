package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 动态话题收藏列表请求参数
 */
class DynamicTopicCollectionListParam : Serializable {
    /** 页码 */
    var pageNum: Int = 1

    /** 分页显示记录数 */
    var pageSize: Int = 20
}
