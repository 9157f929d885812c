/*
 * Request parameters pairing comment_code with company_id; unlike its result types, it is not
 * Serializable.
 */
package com.tool.common.entity

/**
 * 检查企业标签是否在使用
 */
class CheckCompanyLabelParam : ProguardKeep {
    var comment_code: String? = null

    var company_id: String? = null
}
