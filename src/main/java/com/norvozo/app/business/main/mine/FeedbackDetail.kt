/*
 * Holds one feedback record, pairing numeric codes such as response_status with nullable text
 * fields like response_status_text.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

/**
 * No parameter has a default, so every constructor call must pass all fifteen values.
 */
data class FeedbackDetail(
    var biz_title: String?,
    var biz_type: Int,
    var company_name: String?,
    var reapply_url: String?,
    var content: DetailContent?,
    var id: Int,
    var jobs_name: String?,
    var response_status: Int,
    var response_status_text: String?,
    var response_time_text: String?,
    var update_time: String?,
    var user_name: String?,
    var viewed: Int,
    var viewed_text: String?,
    var viewed_time: Int,
) : ProguardKeep
