package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.GPBaseModel

/**
 * 反馈列表结果
 */
data class JobApplyFeedbackResult(
    var data: JobApplyFeedbackList?
) : GPBaseModel()
