/*
 * Holds one calendar entry. today defaults to true, so an entry that never sets it counts as
 * today.
 */
package com.norvozo.module_live.entity.result

import java.io.Serializable

class LiveCalendarBean : Serializable {
    var time: String? = null
    var total: Int? = null
    var week: String? = null
    var today: Boolean? = true
}
