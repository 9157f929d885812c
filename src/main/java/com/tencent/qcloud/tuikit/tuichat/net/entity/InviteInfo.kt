/*
 * Holds one invitation record with job id, inviting and receiving user ids, expiry time, numeric
 * status and expired flag, all nullable.
 */
package com.tencent.qcloud.tuikit.tuichat.net.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

data class InviteInfo(
    var id: String?,
    var job_id: String?,
    var invite_user_id: String?,
    var receive_user_id: String?,
    var expire_time: String?,
    var status: Int?,
    var is_expired: Boolean?
): ProguardKeep, Serializable
