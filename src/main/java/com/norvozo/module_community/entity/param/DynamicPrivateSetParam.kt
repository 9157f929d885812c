/*
 * Pairs a trendsId with a nullable privacySetting code, and both start null.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

class DynamicPrivateSetParam : Serializable {

    /** 状态参数 1:公开 2:私密 */
    var privacySetting: Int? = null

    /** 动态id */
    var trendsId: String? = null
}
