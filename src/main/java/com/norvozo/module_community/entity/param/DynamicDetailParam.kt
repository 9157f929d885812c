/*
 * Holds a single nullable trendsId, unset until a caller assigns it.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 动态详情请求参数
 */
class DynamicDetailParam : Serializable {
    var trendsId: String? = null
}
