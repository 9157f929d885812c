/*
 * Holds a nullable list of InterviewMsg entries, carried by InterviewMsgSendResult.
 */
package com.norvozo.app.business.videointerview.entity

import com.tool.common.entity.ProguardKeep

class InterviewMsgList : ProguardKeep {
    var list: List<InterviewMsg>? = null
}
