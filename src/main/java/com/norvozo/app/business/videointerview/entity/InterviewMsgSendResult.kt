/*
 * Wraps an InterviewMsgList in a BaseModel response; data may be null.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.BaseModel

class InterviewMsgSendResult : BaseModel() {
    var data: InterviewMsgList? = null
}
