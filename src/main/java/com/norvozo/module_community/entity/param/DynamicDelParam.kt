/*
 * Carries one trendsId, which is null until the caller sets it.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 删除动态请求参数
 */
class DynamicDelParam : Serializable {
    var trendsId: String? = null
}
