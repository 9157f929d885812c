/*
 * Groups ten non-null Int values about jobs, applications and messages into one data class.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

/**
 * Generated equals and copy cover every field.
 */
data class JobAggregationInfo(
    var apply_jobs_num: Int,
    var apply_notify_num: Int,
    var favorites_jobs_num: Int,
    var fill_in_resume: Int,
    var follow_company_num: Int,
    var get_offer: Int,
    var interview_msg_num: Int,
    var is_apply_resume: Int,
    var open_msg_num: Int,
    var pen_interview: Int,
) : ProguardKeep
