package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

/**
 * 反馈列表
 */
data class JobApplyFeedbackList(
    var current_page: Int,
    var data: List<JobApplyFeedbackInfo>?,
    var last_page: Int,
    var message_num: Int,
    var notify_num: Int,
    var per_page: Int,
    var total: Int
) : ProguardKeep
