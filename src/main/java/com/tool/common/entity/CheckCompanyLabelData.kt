/*
 * Payload with one is_used flag, which stays null until it is set.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 * 检查企业标签是否在使用
 */
class CheckCompanyLabelData : ProguardKeep, Serializable {
    var is_used: Boolean? = null
}
