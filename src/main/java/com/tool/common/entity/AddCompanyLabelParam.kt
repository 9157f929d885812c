package com.tool.common.entity

/**
 *
 * company_id
 * name 标签名称
 * sort	排序值
 * 企业标签
 */
class AddCompanyLabelParam() : ProguardKeep{
    var company_id : String? = null
    var name : String? = null
    /**
     * Nullable with no default value, so sort stays unset unless assigned.
     */
    var sort : Int? = null
}
