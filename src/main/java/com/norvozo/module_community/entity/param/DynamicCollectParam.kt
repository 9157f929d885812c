package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 动态收藏或者取消收藏参数
 */
class DynamicCollectParam : Serializable {
    /** 收藏类型 默认是动态*/
    var collectType: String = "TRENDS"
    /** id */
    var collectId: String? = ""
}
