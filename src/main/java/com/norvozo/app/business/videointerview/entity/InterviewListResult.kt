/*
 * Wraps an InterviewList page as a BaseModel response; data is nullable.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.BaseModel

data class InterviewListResult(
    var data: InterviewList?
) : BaseModel()
