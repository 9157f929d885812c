/*
 * Holds a reservation's appointmentStatus as a nullable string, null until set.
 */
package com.tool.common.entity.result

import java.io.Serializable

class ReservationLiveData : Serializable {
    var appointmentStatus: String? = null
}
