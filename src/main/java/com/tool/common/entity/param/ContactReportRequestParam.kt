/*
 * Serializable report body with snake_case field names; only report_type has a default, and every
 * other field starts null.
 */
package com.tool.common.entity.param

import java.io.Serializable

class ContactReportRequestParam : Serializable {
    var report_type: String? = "user_report"
    var reporter_contact: String? = null
    var reported_user_im_id: String? = null
    var description: String? = null
    var attachments: List<String>? = null
}
