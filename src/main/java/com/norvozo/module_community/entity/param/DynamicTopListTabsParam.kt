/*
 * Carries only a nullable activityId, which is unset by default.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 排行榜标签请求参数
 */
class DynamicTopListTabsParam : Serializable {
    var activityId: String? = null
}
