/*
 * Mirrors EduExpItem's id, education, school, major and period fields, and leaves out its
 * timestamps, user_id, URL and formatted texts. Every field is nullable.
 */
package com.tool.common.entity

/**
 * Describe: 教育经历选择参数
 *
 */
class EduExpParam : ProguardKeep {
    var id: Int? = null
    var education: String? = null
    var education_cn: String? = null
    var school: String? = null
    var school_cn: String? = null
    var major: String? = null
    var major_cn: String? = null
    var period_start: String? = null
    var period_end: String? = null
}
