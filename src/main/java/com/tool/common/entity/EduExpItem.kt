/*
 * Carries one education-history entry. Each education, school and major value is paired with a _cn
 * counterpart, alongside timestamps, an edit URL and period bounds. Every field is nullable, so
 * readers must handle missing values. The class is Serializable, so the whole entry can be passed
 * along in one piece.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 * Describe: 教育经历list中的一项
 *
 */
class EduExpItem : ProguardKeep, Serializable {
    var card_merge_text: String? = null
    var create_time: String? = null
    var update_time: String? = null
    var edit_education_url: String? = null
    var id: Int? = null
    var user_id: String? = null
    var education: String? = null
    var education_cn: String? = null
    var school: String? = null
    var school_cn: String? = null
    var major: String? = null
    var major_cn: String? = null
    var period_start: String? = null
    var period_end: String? = null
    var period_date_format: String? = null
}
