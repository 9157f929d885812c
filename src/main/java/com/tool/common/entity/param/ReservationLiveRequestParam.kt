/*
 * Serializable request body with a status string and a session number, both nullable.
 */
package com.tool.common.entity.param

import java.io.Serializable

class ReservationLiveRequestParam : Serializable {
    // 预约或者取消
    var appointmentStatus: String? = null
    var liveSessionNo: String? = null
}
