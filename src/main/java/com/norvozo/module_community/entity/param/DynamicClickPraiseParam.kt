package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 点赞/取消点赞请求参数
 */
class DynamicClickPraiseParam : Serializable {
    /** 点赞类型 默认是动态 */
    var likeType: String = "TRENDS"
    /** 动态ID */
    var likeId: String? = ""
}
