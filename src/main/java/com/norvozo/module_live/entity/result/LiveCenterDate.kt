/*
 * Holds live-center statistics as nullable Long counts. A count that is never set stays null, not
 * zero.
 */
package com.norvozo.module_live.entity.result

import com.tool.common.entity.ProguardKeep

class LiveCenterDate : ProguardKeep {
    var addFans: Long? = null
    var personAvgViewMinutes: Long? = null
    var personAvgViewTimes: Long? = null
    var viewMinutes: Long? = null
    var viewTimes: Long? = null
    var viewers: Long? = null
}
