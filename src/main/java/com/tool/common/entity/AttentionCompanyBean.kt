/*
 * Pairs an organization id with its follow flag in a Serializable bean. Both fields are nullable.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 * 关注公司
 */
class AttentionCompanyBean : Serializable {
    var orgId: String? = null
    var isAttention: Boolean? = null
}
