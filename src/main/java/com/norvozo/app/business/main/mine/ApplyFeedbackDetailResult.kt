package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.GPBaseModel

/**
 * One feedback message or the feedback on one application; data may be null.
 */
data class ApplyFeedbackDetailResult(
    var data: FeedbackDetail?
) : GPBaseModel()
