/*
 * Four nullable fields, all null by default: company_id, apply_id, comment_code and is_used.
 */
package com.tool.common.entity

class DelCompanyLabelParam : ProguardKeep {
    var company_id: String? = null
    var apply_id: String? = null
    var comment_code: String? = null
    var is_used: Boolean? = null
}
