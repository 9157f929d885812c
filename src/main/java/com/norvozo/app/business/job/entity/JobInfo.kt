/*
 * Holds one job posting as a mutable data class, often pairing an integer code with display text,
 * such as education with education_cn or status with status_text.
 */
package com.norvozo.app.business.job.entity

import com.norvozo.app.base.entity.ProguardKeep

/**
 * All properties are vars, so data-class equality and hashCode follow current values; text fields
 * may be null, integer fields never.
 */
data class JobInfo(
    var amount: Int,
    var apply_status: Int,
    var audit_text: String?,
    var category_cn: String?,
    var contents: String?,
    var department: String?,
    var district_cn: String?,
    var education: Int,
    var education_cn: String?,
    var emergency: Int,
    var emergency_text: String?,
    var end_time: Int,
    var end_time_text: String?,
    var favorite_status: Int,
    var hot_text: String?,
    var id: Int,
    var jobs_name: String?,
    var major_cn: String?,
    var nature: Int,
    var nature_cn: String?,
    var negotiable: Int,
    var start_time_text: String?,
    var status: Int,
    var status_text: String?,
    var stick: Int,
    var stick_text: String?,
    var type_text: String?,
    var uid: Int,
    var update_time: String?,
    var user_id: String?,
    var wage_cn: String?,
    var wage_unit_cn: String?,
    var experience_cn: String?,
    var workday_cn: String?,
    var jobs_url: String?
) : ProguardKeep
