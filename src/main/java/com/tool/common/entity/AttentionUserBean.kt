/*
 * Pairs a user IM id with its follow flag in a Serializable bean. Both fields are nullable.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 * 关注用户
 */
class AttentionUserBean : Serializable {
    var userImId: String? = null
    var isAttention: Boolean? = null
}
