package com.norvozo.app.business.job.entity

import com.norvozo.app.base.entity.GPBaseModel

/**
 * 投递的简历反馈列表
 * @property data List<ApplyFeedbackInfo?>?
 * @constructor
 */
data class JobApplyResult(
    var data: List<ApplyFeedbackInfo?>?
) : GPBaseModel()
